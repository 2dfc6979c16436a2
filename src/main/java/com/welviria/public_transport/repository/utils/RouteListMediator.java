/*
 * Feeds a LiveData of route lists into this MediatorLiveData through a RouteListObserver, which
 * drops repeated lists.
 */
package com.welviria.public_transport.repository.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class RouteListMediator extends MediatorLiveData {

    public RouteListMediator(LiveData routesLiveData) {
        addSource(routesLiveData, new RouteListObserver(this));
    }

}
