/*
 * Shares the device location as one process-wide LiveData. The constructor seeds the value from
 * the last cached fix, and while observers are active a LocationListener posts each new fix. Both
 * paths first need three things: the geolocation setting from SettingsLiveData turned on, fine or
 * coarse location permission, and an enabled provider chosen by fine-accuracy criteria. onInactive
 * unregisters the listener. Provider status, enable and disable events call onActive again, so a
 * provider is picked afresh.
 */
package com.welviria.public_transport.livedata;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.welviria.public_transport.App;

import java.util.concurrent.TimeUnit;

public class LocationLiveData extends LiveData<Location> {

    /**
     * Minimum time between updates, ten seconds, passed to requestLocationUpdates together with a
     * ten metre minimum distance.
     */
    private static final long UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10);

    private static LocationLiveData instance = null;

    public static LocationLiveData getInstance() {
        if (instance == null) {
            instance = new LocationLiveData();
        }
        return instance;
    }

    /**
     * Field initialisers run before the constructor body, so both this manager and the listener
     * exist by the time loadLastKnownLocation runs.
     */
    private final LocationManager locationManager = (LocationManager) App.Companion.getInstance().getSystemService(Context.LOCATION_SERVICE);

    /**
     * Seeds the value from the last known fix, under the same checks as onActive().
     */
    public LocationLiveData() {
        loadLastKnownLocation();
    }

    private void loadLastKnownLocation() {
        if (!SettingsLiveData.getInstance().getValue().isGeoLocation()) {
            return;
        }

        // Either fine or coarse permission is enough; the method stops only when both are denied.
        if (ContextCompat.checkSelfPermission(App.Companion.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(App.Companion.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        final String provider = selectProvider();
        // getBestProvider returns null when no enabled provider matches, and isEmpty treats null
        // as empty.
        if (TextUtils.isEmpty(provider)) {
            return;
        }

        try {
            // Yields null when the provider has no cached fix, and that null is posted as is; any
            // exception, such as a security failure, is swallowed and nothing is posted.
            final Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            postValue(lastKnownLocation);
        } catch (Exception ignored) {

        }
    }

    private String selectProvider() {
        final Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        // The true flag limits the choice to providers that are currently enabled.
        return locationManager.getBestProvider(criteria, true);
    }

    @Override
    protected void onActive() {

        if (!SettingsLiveData.getInstance().getValue().isGeoLocation()) {
            return;
        }

        if (ContextCompat.checkSelfPermission(App.Companion.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(App.Companion.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        final String provider = selectProvider();
        if (TextUtils.isEmpty(provider)) {
            return;
        }

        locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 10f, listener);

    }

    @Override
    protected void onInactive() {
        locationManager.removeUpdates(listener);
    }

    // provider changes re-register the updates
    private final LocationListener listener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            // postValue hands the fix over to the main thread, so this callback may run on any
            // thread.
            postValue(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // onActive() picks the best provider again, so a disabled provider can give way to another
            // enabled one.
            onActive();
        }

        @Override
        public void onProviderEnabled(String provider) {
            onActive();
        }

        @Override
        public void onProviderDisabled(String provider) {
            onActive();
        }
    };
}
