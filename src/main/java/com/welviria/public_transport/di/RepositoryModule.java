/*
 * Creates repositories over DAOs taken from the given AppDatabase: RouteRepository wraps routeDao
 * and StopRepository wraps stopDao. Each call builds a new repository.
 */
package com.welviria.public_transport.di;

import com.welviria.public_transport.persistence.AppDatabase;
import com.welviria.public_transport.repository.RouteRepository;
import com.welviria.public_transport.repository.StopRepository;

public final class RepositoryModule {
    public final RouteRepository provideNewsRepository(AppDatabase database) {
        return new RouteRepository(database.routeDao());
    }

    public final StopRepository provideTransportRepository(AppDatabase database) {
        return new StopRepository(database.stopDao());
    }
}
