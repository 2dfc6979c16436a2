package com.welviria.public_transport.livedata;

import androidx.lifecycle.j0;

import com.welviria.public_transport.model.Route;

import java.util.Set;

/**
 * Route set shared across the process. postRoutes creates the instance if it does not exist yet.
 */
public class RouteSetLiveData extends j0<Set<Route>> {
    private static RouteSetLiveData instance = null;

    public static RouteSetLiveData getInstance() {
        if (instance == null) {
            instance = new RouteSetLiveData();
        }
        return instance;
    }

    public static void postRoutes(Set<Route> routes) {
        getInstance().m(routes);
    }
}
