/*
 * Static provider entry that passes the AppDatabase to RepositoryModule.provideNewsRepository and
 * returns the resulting RouteRepository; Dagger's check throws NullPointerException if it is null.
 */
package com.welviria.public_transport.di;

import javax.inject.Provider;

import com.welviria.public_transport.persistence.AppDatabase;
import com.welviria.public_transport.repository.RouteRepository;

public abstract class RepositoryModule_ProvideNewsRepositoryFactory implements Provider<RouteRepository> {
    public static RouteRepository provideNewsRepository(RepositoryModule repositoryModule, AppDatabase appDatabase) {
        return (RouteRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideNewsRepository(appDatabase));
    }
}
