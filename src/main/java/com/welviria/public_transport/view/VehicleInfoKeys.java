package com.welviria.public_transport.view;

/**
 * Key of VehicleInfoViewModel in the Hilt view model key set: its fully qualified class name.
 */
public abstract class VehicleInfoKeys {
    public static String getKey() {
        return "com.welviria.public_transport.view.VehicleInfoViewModel";
    }
}
