/*
 * Filters route-list updates before they reach a MediatorLiveData. The first list always passes,
 * and each later list passes only if it differs from the last list passed on.
 */
package com.welviria.public_transport.repository.utils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.welviria.public_transport.model.Route;

import java.util.List;

/**
 * Forwards route lists to the mediator through postValue, skipping a list that matches the last
 * forwarded one by id, selected and favorite flags.
 */
public final class RouteListObserver implements Observer {

    private final MediatorLiveData mediator;
    private List lastRoutes;
    private boolean initialized;

    public RouteListObserver(final MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    /**
     * Returns false when either list is null, or when the two lists do not contain each other's
     * elements by equals. Otherwise every route in a must have a route in b with the same id,
     * selected flag and favorite flag.
     */
    private boolean sameRoutes(final List a, final List b) {
        if (a == null || b == null) {
            return false;
        } else if ((a.containsAll(b) && b.containsAll(a)) == false) {
            return false;
        }
        for (final Route routeA : (List<Route>) a) {
            boolean containsA = false;
            for (final Route routeB : (List<Route>) b) {
                if (routeA.getId() == routeB.getId()
                    && routeA.isSelected() == routeB.isSelected()
                    && routeA.isFavorite() == routeB.isFavorite()) {
                    containsA = true;
                }
            }
            if (containsA == false) {
                return false;
            }
        }
        return true;
    }

    public void onChanged(final List routes) {
        // The first call always forwards and stores the list, even a null one. After that, a null
        // stored list means the next list is always forwarded.
        if (!initialized) {
            initialized = true;
            lastRoutes = routes;
            mediator.postValue(routes);
        } else if (lastRoutes != null && sameRoutes(routes, lastRoutes)) {
            // Prevent notifying on routes with same ids and states being received
            return;
        } else {
            lastRoutes = routes;
            mediator.postValue(routes);
        }
    }

    @Override
    public void onChanged(Object o) {
        onChanged((List) o);
    }
}
