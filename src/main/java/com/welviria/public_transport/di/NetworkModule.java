/*
 * Supplies the two Retrofit service interfaces by delegating to RetrofitClient: ApiService comes
 * from getApiService and TranspodApi from getTranspodService. The module holds no state of its
 * own.
 */
package com.welviria.public_transport.di;

import com.welviria.public_transport.network.retrofit.ApiService;
import com.welviria.public_transport.network.retrofit.RetrofitClient;
import com.welviria.public_transport.network.retrofit.TranspodApi;

public final class NetworkModule {
    public final ApiService provideApiService() {
        return RetrofitClient.getApiService();
    }

    public final TranspodApi provideWeatherService() {
        return RetrofitClient.getTranspodService();
    }
}
