/*
 * Callbacks for tapping a route, tapping its menu view, and long-pressing it.
 */
package com.welviria.public_transport.adapter;

import android.view.View;

import com.welviria.public_transport.model.Route;

public interface RouteListener {
    void onRouteClick(Route route);

    void onRouteMenuClick(View view, Route route);

    void onRouteLongClick(Route route);
}
