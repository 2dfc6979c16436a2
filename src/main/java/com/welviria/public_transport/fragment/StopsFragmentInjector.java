package com.welviria.public_transport.fragment;

/**
 * Has one injection method, and its argument is a MapFragment.
 */
public interface StopsFragmentInjector {
   void injectStopsFragment(MapFragment fragment);
}
