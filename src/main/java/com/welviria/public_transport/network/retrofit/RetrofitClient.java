package com.welviria.public_transport.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draredex.downloadprogressinterceptor.e;
import com.welviria.public_transport.network.converter.DateTimeTypeConverter;
import com.welviria.public_transport.network.converter.LocalDateTypeConverter;
import com.welviria.public_transport.network.retrofit.interceptor.RequestHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import retrofit2.adapter.rxjava2.h;
import retrofit2.d0;

public abstract class RetrofitClient {
    /**
     * Every client built here shares this one instance, so download progress from all services is
     * reported through it.
     */
    public static final e progressInterceptor = new e();
    private static ApiService apiService = null;
    private static TranspodApi transpodService = null;

    public static Gson createGson() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        gsonBuilder.registerTypeAdapter(LocalDate.class, new LocalDateTypeConverter());
        return gsonBuilder.create();
    }

    public static OkHttpClient.Builder createHttpClient() {

        try {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.d(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.e(30L, TimeUnit.SECONDS);
            clientBuilder.T(30L, TimeUnit.SECONDS);
            clientBuilder.a(new RequestHeaderInterceptor());
            clientBuilder.a(new com.draredex.downloadprogressinterceptor.a(progressInterceptor));
            clientBuilder.a(logging);

            return clientBuilder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static ApiService getApiService() {
        // Built only on the first call and reused after that.
        if (apiService == null) {
            apiService = (ApiService) createRetrofit(ApiService.class, getBaseUrl());
        }
        return apiService;
    }



    /**
     * Each service gets its own OkHttpClient and Gson. The two services share nothing except
     * progressInterceptor.
     */
    private static Object createRetrofit(Class serviceClass, String url) {

        return new d0.b()
                .c(url)
                .g(RetrofitClient.createHttpClient().c())
                .b(retrofit2.converter.gson.a.g(RetrofitClient.createGson()))
                .a(h.d()).e().b(serviceClass);
    }

    public static TranspodApi getTranspodService() {

        if (transpodService == null) {
            // Uses a fixed host instead of getBaseUrl().
            transpodService = (TranspodApi) createRetrofit(TranspodApi.class, "https://transpod.net/");
        }
        return transpodService;
    }

    public static String getBaseUrl() {
        // The trailing slash is needed so relative paths like v2/stops resolve under this base.
        return "https://api.transit-app.example/";

    }
}
