/*
 * Supplies the fully qualified RouteListViewModel class name as a constant string key.
 */
package com.welviria.public_transport.fragment;

public abstract class RouteListViewModelKey {
    public static String key() {
        return "com.welviria.public_transport.fragment.RouteListViewModel";
    }
}
