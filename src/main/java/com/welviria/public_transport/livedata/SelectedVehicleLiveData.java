/*
 * Holds the selected vehicle as a pair of the previous and the current selection. While it has
 * observers, it also observes VehicleSetLiveData and RouteSetLiveData forever. Each incoming set
 * is scanned for a vehicle with the selected id, and that vehicle is selected again so the pair
 * carries the newer object. The static members read and write the instance field that getInstance
 * fills.
 */
package com.welviria.public_transport.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welviria.public_transport.model.Vehicle;
import com.welviria.public_transport.utils.SimplePair;

import io.reactivex.Observable;

import java.util.Set;

// the pair holds the previously selected vehicle and the currently selected one
public class SelectedVehicleLiveData extends MutableLiveData<SimplePair<Vehicle, Vehicle>> implements Observer<Set<?>>{

    private static SelectedVehicleLiveData instance = null;

    public static SelectedVehicleLiveData getInstance() {
        if (instance == null) {
            instance = new SelectedVehicleLiveData();
        }
        return instance;
    }

    /**
     * Returns the current selection, which is the pair's second element, or null when nothing has
     * been selected.
     */
    public static Vehicle getSelectedVehicle() {
        final SimplePair<Vehicle, Vehicle> last = instance.getValue();
        if (last == null) {
            return null;
        }
        return last.getSecond();
    }

    public static boolean isSelected(Vehicle vehicle) {
        final Vehicle selectedVehicle = getSelectedVehicle();
        // False when either vehicle is null; otherwise the two vehicles match by id alone.
        return selectedVehicle != null && vehicle != null && selectedVehicle.getId() == vehicle.getId();
    }

    @Override
    public void onChanged(Set<?> vehicles) {
        updateVehicles(vehicles);
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Passes itself to both set holders. onChanged() forwards every set it receives to updateVehicles.
        VehicleSetLiveData.getInstance().observeForever(this);
        RouteSetLiveData.getInstance().observeForever(this);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        VehicleSetLiveData.getInstance().removeObserver(this);
        RouteSetLiveData.getInstance().removeObserver(this);
    }

    public void updateVehicles(Set<?> vehicles) {
        // A null or empty set leaves the selection as it is.
        if (vehicles == null || vehicles.isEmpty()) {
            return;
        }
        final Vehicle selectedVehicle = getSelectedVehicle();
        // map is used only for its side effect, and subscribe runs the scan at once on the calling
        // thread.
        Observable.fromIterable(vehicles)
                .map(vehicle -> updateIfSame(selectedVehicle, (Vehicle) vehicle))
                .subscribe();
    }

    private static Vehicle updateIfSame(Vehicle oldVehicle, Vehicle newVehicle){
        if (oldVehicle != null && oldVehicle.getId() == newVehicle.getId()) {
            selectVehicle(newVehicle);
        }
        return newVehicle;
    }

    /**
     * Reuses the held pair and shifts the current selection into first place: with A selected,
     * selecting B posts the pair (A, B).
     */
    public static void selectVehicle(Vehicle vehicle) {
        SimplePair<Vehicle, Vehicle> simplePair = instance.getValue();
        if (simplePair == null) {
            simplePair = new SimplePair<>();
        }

        simplePair.set(getSelectedVehicle(), vehicle);

        // postValue accepts calls from any thread; observers see the change on the main thread.
        instance.postValue(simplePair);
    }
}
