package com.welviria.public_transport.repository.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0;

public final class RouteListMediator extends h0 {

    public RouteListMediator(LiveData routesLiveData) {
        // Routes reach this instance only through RouteListObserver, which drops a list whose ids
        // and states repeat the last one.
        q(routesLiveData, new RouteListObserver(this));
    }

}
