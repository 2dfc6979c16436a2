/*
 * Holds the list of fresh news items and loads it from the API each time observers become active
 * or refresh is called. Each load disposes the previous request, flattens the returned list, keeps
 * the items whose isFresh is true and posts the rebuilt list; errors are only logged. dismiss and
 * dismissAll record dismissed ids in Prefs, remove the items from the held list in place and post
 * that list again.
 */
package com.welviria.public_transport.livedata;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.helper.Prefs;
import com.welviria.public_transport.model.News;
import com.welviria.public_transport.network.retrofit.RetrofitClient;

import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class NewsLiveData extends LiveData<List<News>> {
    private static final String TAG = "f";

    private static NewsLiveData instance = null;
    /**
     * Subscription of the latest load; it is disposed on a new refresh and when observers go away,
     * so a stale response is not posted.
     */
    private io.reactivex.disposables.Disposable disposable;

    public static NewsLiveData getInstance() {
        if (instance == null) {
            instance = new NewsLiveData();
        }
        return instance;
    }

    @Override
    protected void onActive() {
        super.onActive();
        refresh();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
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
                .getFreshNews("odessa")
                .toObservable()
                .flatMapIterable(NewsLiveData::toIterable)
                .filter(News::isFresh)
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe(this::postNews,
                        NewsLiveData::logError);
    }

    public void dismissAll() {
        List<News> news = getValue();
        if (news == null) {
            return;
        }
        final Iterator<News> iterator = news.iterator();
        while (iterator.hasNext()) {
            final News next = iterator.next();
            // Each item's id is stored as a true flag in Prefs, the same record that dismiss
            // writes.
            Prefs.putBoolean(next.getId(), true);
            iterator.remove();
        }
        // The same list object, now empty, is posted again so that observers are notified.
        postNews(news);
    }

    public void dismiss(String id) {
        // Recorded before the null check, so the dismissal is saved even when no list has been
        // loaded.
        Prefs.putBoolean(id, true);

        List<News> news = getValue();
        if (news == null) {
            return;
        }
        final Iterator<News> iterator = news.iterator();
        while (iterator.hasNext()) {
            // Ids match ignoring case, and only the first match is removed.
            if (iterator.next().getId().equalsIgnoreCase(id)) {
                iterator.remove();
                break;
            }
        }
        postNews(news);
    }


    /**
     * Identity step that lets flatMapIterable emit the items of a list one by one.
     */
    private static Iterable<News> toIterable(List<News> news) {
        return news;
    }

    private static void logError(Throwable throwable) {
        Log.e(TAG, "Error loading fresh news", throwable);
    }

    /**
     * Routed through postNews so every update, from any caller, reaches super.postValue the same way.
     */
    @Override
    public void postValue(List<News> news) {
        postNews(news);
    }

    /**
     * Calls super directly, because calling postValue here would loop back through the override
     * without end.
     */
    public void postNews(List<News> news) {
        super.postValue(news);
    }
}
