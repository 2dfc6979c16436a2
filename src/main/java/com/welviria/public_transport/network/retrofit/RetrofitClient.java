/*
 * Builds the shared networking stack: createGson and createHttpClient supply the converter and the
 * OkHttp setup, and createRetrofit combines them for each service interface. The two getters cache
 * one ApiService and one TranspodApi after their first use. Every client built here reports
 * download progress to the single static ProgressRelay, so observers of that relay see downloads
 * from both services.
 */
package com.welviria.public_transport.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draredex.downloadprogressinterceptor.DownloadProgressInterceptor;
import com.draredex.downloadprogressinterceptor.ProgressRelay;
import com.welviria.public_transport.network.converter.DateTimeTypeConverter;
import com.welviria.public_transport.network.converter.LocalDateTypeConverter;
import com.welviria.public_transport.network.retrofit.interceptor.RequestHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClient {
    public static final ProgressRelay progressInterceptor = new ProgressRelay();
    private static ApiService apiService = null;
    private static TranspodApi transpodService = null;

    public static Gson createGson() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Keeps characters like <, > and = literal in the JSON instead of writing them as unicode
        // escapes.
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        gsonBuilder.registerTypeAdapter(LocalDate.class, new LocalDateTypeConverter());
        return gsonBuilder.create();
    }

    public static OkHttpClient.Builder createHttpClient() {

        try {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // A connect or read that takes longer than 30 seconds raises SocketTimeoutException,
            // which ErrorMessages.messageFor maps to the internet-connection message.
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            // On the way out, interceptors run in the order they were added, so the logger sees
            // the request after the header interceptor has changed it; responses pass back through
            // them in reverse order.
            clientBuilder.addInterceptor(new RequestHeaderInterceptor());
            clientBuilder.addInterceptor(new DownloadProgressInterceptor(progressInterceptor));
            clientBuilder.addInterceptor(logging);

            // The builder is returned unbuilt so that a caller can add settings before calling
            // build().
            return clientBuilder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = (ApiService) createRetrofit(ApiService.class, getBaseUrl());
        }
        return apiService;
    }



    /**
     * Each call builds a fresh OkHttpClient, so ApiService and TranspodApi hold separate
     * connection pools and dispatchers while sharing the progress relay.
     */
    private static Object createRetrofit(Class serviceClass, String url) {

        return new Retrofit.Builder()
                .baseUrl(url)
                .client(RetrofitClient.createHttpClient().build())
                .addConverterFactory(GsonConverterFactory.create(RetrofitClient.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(serviceClass);
    }

    public static TranspodApi getTranspodService() {

        if (transpodService == null) {
            // Uses its own host instead of getBaseUrl(); -Dtracker.base.url points it elsewhere (stub server).
            transpodService = (TranspodApi) createRetrofit(TranspodApi.class, System.getProperty("tracker.base.url", "https://transpod.net/"));
        }
        return transpodService;
    }

    public static String getBaseUrl() {
        // The trailing slash is needed so relative paths like v2/stops resolve under this base.
        // -Dapi.base.url points the app elsewhere (stub server).
        return System.getProperty("api.base.url", "https://api.transit-app.example/");

    }
}
