/*
 * Exposes route and stop LiveData to a map screen by delegating each getter to a repository
 * supplied at construction.
 */
package com.welviria.public_transport.fragment;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.repository.RouteRepository;
import com.welviria.public_transport.repository.StopRepository;
import com.welviria.public_transport.viewmodel.BaseViewModel;

public final class MapViewModel extends BaseViewModel {
    private final RouteRepository routeRepository;

    /**
     * r backs getRoutes through observeLatest; s backs getStops through observeAll.
     */
    public MapViewModel(final RouteRepository r, final StopRepository s) {
        super();
        this.routeRepository = r;
        stopRepository = s;
    }

    /**
     * Returns the raw LiveData from observeLatest, so callers must know the element type
     * themselves.
     */
    public LiveData getRoutes() {
        return routeRepository.observeLatest();
    }


    private final StopRepository stopRepository;

    /**
     * Returns the raw LiveData from observeAll; nothing is cached here, so each call goes back to
     * the repository.
     */
    public LiveData getStops() {
        return stopRepository.observeAll();
    }
}
