/*
 * Static setters that write the package-private database and routeRepository fields of a
 * VehicleStatesSyncService; reaching those fields needs the same package.
 */
package com.welviria.public_transport.service;

import com.welviria.public_transport.persistence.AppDatabase;
import com.welviria.public_transport.repository.RouteRepository;

public abstract class ServiceFieldInjector {

    public static void injectDatabase(VehicleStatesSyncService service, AppDatabase database) {
        service.database = database;
    }

    public static void injectRouteRepository(VehicleStatesSyncService service, RouteRepository routeRepository) {
        service.routeRepository = routeRepository;
    }
}
