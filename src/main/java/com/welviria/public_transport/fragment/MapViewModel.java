package com.welviria.public_transport.fragment;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.repository.RouteRepository;
import com.welviria.public_transport.repository.StopRepository;
import com.welviria.public_transport.viewmodel.BaseViewModel;

public final class MapViewModel extends BaseViewModel {
    private final RouteRepository stopRepository;

    /**
     * r backs getStops through observeLatest; s backs getLocations through observeAll.
     */
    public MapViewModel(final RouteRepository r, final StopRepository s) {
        super();
        this.stopRepository = r;
        locationRepository = s;
    }

    /**
     * Raw LiveData, so the element type is not checked here.
     */
    public LiveData getStops() {
        return stopRepository.observeLatest();
    }


    private final StopRepository locationRepository;

    public LiveData getLocations() {
        return locationRepository.observeAll();
    }
}
