/*
 * Static provider entry that hands the AppDatabase to RepositoryModule.provideTransportRepository
 * and returns its StopRepository; Dagger's check turns a null result into a NullPointerException.
 */
package com.welviria.public_transport.di;

import javax.inject.Provider;

import com.welviria.public_transport.persistence.AppDatabase;
import com.welviria.public_transport.repository.StopRepository;

public abstract class RepositoryModule_ProvideTransportRepositoryFactory implements Provider<StopRepository> {
    public static StopRepository provideTransportRepository(RepositoryModule repositoryModule, AppDatabase appDatabase) {
        return (StopRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideTransportRepository(appDatabase));
    }
}
