package com.welviria.public_transport.livedata;

import androidx.lifecycle.j0;
import androidx.lifecycle.k0;

import com.welviria.public_transport.model.Vehicle;
import com.welviria.public_transport.utils.SimplePair;

import io.reactivex.o;

import java.util.Set;

// the pair holds the previously selected vehicle and the currently selected one
public class SelectedVehicleLiveData extends j0<SimplePair<Vehicle, Vehicle>> implements k0<Set<?>>{

    private static SelectedVehicleLiveData instance = null;

    public static SelectedVehicleLiveData getInstance() {
        if (instance == null) {
            instance = new SelectedVehicleLiveData();
        }
        return instance;
    }

    /**
     * getInstance must have run first, because instance is read directly here. Returns null while
     * nothing is selected.
     */
    public static Vehicle getSelectedVehicle() {
        final SimplePair<Vehicle, Vehicle> last = instance.f();
        if (last == null) {
            return null;
        }
        return last.getSecond();
    }

    public static boolean isSelected(Vehicle vehicle) {
        final Vehicle selectedVehicle = getSelectedVehicle();
        // Vehicles match by id, not by reference.
        return selectedVehicle != null && vehicle != null && selectedVehicle.getId() == vehicle.getId();
    }

    @Override
    public void c(Set<?> vehicles) {
        updateVehicles(vehicles);
    }

    @Override
    protected void k() {
        super.k();
        // Passes itself to both set holders. c() forwards every set it receives to updateVehicles.
        VehicleSetLiveData.getInstance().j(this);
        RouteSetLiveData.getInstance().j(this);
    }

    @Override
    protected void l() {
        super.l();
        VehicleSetLiveData.getInstance().n(this);
        RouteSetLiveData.getInstance().n(this);
    }

    public void updateVehicles(Set<?> vehicles) {
        // A null or empty set leaves the selection untouched.
        if (vehicles == null || vehicles.isEmpty()) {
            return;
        }
        // Read once, so every element is compared with the same vehicle.
        final Vehicle selectedVehicle = getSelectedVehicle();
        o.q(vehicles)
                .v(vehicle -> updateIfSame(selectedVehicle, (Vehicle) vehicle))
                .B();
    }

    /**
     * Reselecting a vehicle with the same id swaps in the newer object. The vehicle is returned
     * unchanged.
     */
    private static Vehicle updateIfSame(Vehicle oldVehicle, Vehicle newVehicle){
        if (oldVehicle != null && oldVehicle.getId() == newVehicle.getId()) {
            selectVehicle(newVehicle);
        }
        return newVehicle;
    }

    public static void selectVehicle(Vehicle vehicle) {
        SimplePair<Vehicle, Vehicle> simplePair = instance.f();
        if (simplePair == null) {
            simplePair = new SimplePair<>();
        }

        // The pair object is reused and overwritten. Selecting A and then B gives (A, B).
        simplePair.set(getSelectedVehicle(), vehicle);

        instance.m(simplePair);
    }
}
