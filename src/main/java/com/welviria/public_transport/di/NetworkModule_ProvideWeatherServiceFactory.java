/*
 * Static provider entry that returns the TranspodApi from NetworkModule.provideWeatherService and
 * rejects a null result through Dagger's NullPointerException check.
 */
package com.welviria.public_transport.di;

import javax.inject.Provider;

import com.welviria.public_transport.network.retrofit.TranspodApi;

public abstract class NetworkModule_ProvideWeatherServiceFactory implements Provider<TranspodApi> {
    public static TranspodApi provideWeatherService(NetworkModule networkModule) {
        return (TranspodApi) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideWeatherService());
    }
}
