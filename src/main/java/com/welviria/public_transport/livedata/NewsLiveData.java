package com.welviria.public_transport.livedata;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.helper.Prefs;
import com.welviria.public_transport.model.News;
import com.welviria.public_transport.network.retrofit.RetrofitClient;

import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

/**
 * Singleton news list for "odessa". Each refresh disposes the request before it, so an older
 * response cannot replace a newer one.
 */
public class NewsLiveData extends LiveData<List<News>> {
    private static final String TAG = "f";

    private static NewsLiveData instance = null;
    private io.reactivex.disposables.Disposable disposable;

    public static NewsLiveData getInstance() {
        if (instance == null) {
            instance = new NewsLiveData();
        }
        return instance;
    }

    @Override
    protected void k() {
        super.k();
        refresh();
    }

    @Override
    protected void l() {
        super.l();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void refresh() {

        if (disposable != null) {
            disposable.dispose();
        }

        // keep only fresh news
        disposable = RetrofitClient.getApiService()
                .getNews("odessa")
                .s()
                .o(NewsLiveData::toIterable)
                .k(News::isFresh)
                .L()
                .p(Schedulers.b())
                .n(this::postNews,
                        NewsLiveData::logError);
    }

    /**
     * Marks every held item dismissed in Prefs, empties the held list in place, then republishes
     * that same list object.
     */
    public void dismissAll() {
        List<News> news = f();
        if (news == null) {
            return;
        }
        final Iterator<News> iterator = news.iterator();
        while (iterator.hasNext()) {
            final News next = iterator.next();
            Prefs.putBoolean2(next.getId(), true);
            iterator.remove();
        }
        postNews(news);
    }

    /**
     * The flag is stored even when no list is held or no item matches. Only the first
     * case-insensitive id match is removed.
     */
    public void dismiss(String id) {
        Prefs.putBoolean2(id, true);

        List<News> news = f();
        if (news == null) {
            return;
        }
        final Iterator<News> iterator = news.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equalsIgnoreCase(id)) {
                iterator.remove();
                break;
            }
        }
        postNews(news);
    }


    /**
     * Returns the same list, typed as Iterable for the chain in refresh.
     */
    private static Iterable<News> toIterable(List<News> news) {
        return news;
    }

    private static void logError(Throwable throwable) {
        Log.e(TAG, "Error loading fresh news", throwable);
    }

    /**
     * Routed through postNews so every update, from any caller, reaches super.m the same way.
     */
    @Override
    public void m(List<News> news) {
        postNews(news);
    }

    public void postNews(List<News> news) {
        super.m(news);
    }
}
