/*
 * Process-wide LiveData of the current vehicle set, created lazily by getInstance and fed through
 * postVehicles.
 */
package com.welviria.public_transport.livedata;

import androidx.lifecycle.MutableLiveData;

import com.welviria.public_transport.model.Vehicle;

import java.util.Set;

public class VehicleSetLiveData extends MutableLiveData<Set<Vehicle>> {
    private static VehicleSetLiveData instance = null;

    public static VehicleSetLiveData getInstance() {
        if (instance == null) {
            instance = new VehicleSetLiveData();
        }
        return instance;
    }

    public static void postVehicles(Set<Vehicle> vehicles) {
        // Unlike RouteSetLiveData.postRoutes, this never creates the instance, so sets posted
        // before the first getInstance call are dropped.
        if (instance != null) {
            instance.postValue(vehicles);
        }
    }
}
