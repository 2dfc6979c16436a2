package com.welviria.public_transport.fragment;

/**
 * Has one injection method, and its argument is a RouteTabsFragment.
 */
public interface MapFragmentInjector2 {
   void injectMapFragment(RouteTabsFragment fragment);
}
