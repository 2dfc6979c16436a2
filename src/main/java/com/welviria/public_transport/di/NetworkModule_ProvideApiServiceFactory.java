/*
 * Static provider entry that returns the module's ApiService, with a Dagger check that throws
 * NullPointerException if the module yields null.
 */
package com.welviria.public_transport.di;

import javax.inject.Provider;

import com.welviria.public_transport.network.retrofit.ApiService;

public abstract class NetworkModule_ProvideApiServiceFactory implements Provider<ApiService> {
    public static ApiService provideApiService(NetworkModule networkModule) {
        return (ApiService) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideApiService());
    }
}
