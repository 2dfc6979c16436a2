package io.bravovia.lib.location;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationClientHolder {
    public final FusedLocationProviderClient locationClient;

    public LocationClientHolder(FusedLocationProviderClient locationClient) {
        this.locationClient = locationClient;
    }

}
