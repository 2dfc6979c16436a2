/*
 * Single-method contract HiltRouteListFragment casts its component to when injecting a
 * RouteListFragment.
 */
package com.welviria.public_transport.fragment;

public interface RouteListFragmentInjector {
    void inject(RouteListFragment routeListFragment);
}
