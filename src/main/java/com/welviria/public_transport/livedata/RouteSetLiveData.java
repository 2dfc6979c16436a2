package com.welviria.public_transport.livedata;

import androidx.lifecycle.MutableLiveData;

import com.welviria.public_transport.model.Vehicle;

import java.util.Set;

/**
 * Nearby vehicle set shared across the process. postRoutes creates the instance if it does not
 * exist yet.
 */
public class RouteSetLiveData extends MutableLiveData<Set<Vehicle>> {
    private static RouteSetLiveData instance = null;

    public static RouteSetLiveData getInstance() {
        if (instance == null) {
            instance = new RouteSetLiveData();
        }
        return instance;
    }

    public static void postRoutes(Set<Vehicle> routes) {
        getInstance().postValue(routes);
    }
}
