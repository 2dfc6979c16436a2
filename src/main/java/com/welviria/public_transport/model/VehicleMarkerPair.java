/*
 * Binds a vehicle to its two map markers, a background and a number, so they can be found, updated
 * and removed together. Equality and hash come from the vehicle id alone.
 */
package com.welviria.public_transport.model;

import com.google.android.gms.maps.model.Marker;

public class VehicleMarkerPair {

    private Vehicle mVehicle;
    private Marker mBackground;
    private Marker mNumber;

    public VehicleMarkerPair(Vehicle vehicle, Marker background, Marker number) {
        mVehicle = vehicle;
        mBackground = background;
        mNumber = number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehicleMarkerPair that = (VehicleMarkerPair) o;

        return mVehicle.getId() == that.getVehicle().getId();

    }

    public void remove() {
        // Takes both markers off the map together.
        mBackground.remove();
        mNumber.remove();
    }

    public Marker getBackground() {
        return mBackground;
    }

    public Marker getNumber() {
        return mNumber;
    }

    public Vehicle getVehicle() {
        return mVehicle;
    }

    @Override
    public int hashCode() {
        return (int) (mVehicle.getId() ^ (mVehicle.getId() >>> 32));
    }

    /**
     * The hash depends on the vehicle id, so while the pair sits in a hash collection only a
     * vehicle with the same id may be set.
     */
    public void setVehicle(Vehicle vehicle) {
        mVehicle = vehicle;
    }
}
