package com.welviria.public_transport.fragment;

/**
 * Has one injection method, and its argument is a StopsFragment.
 */
public interface VehicleFragmentInjector {
   void injectVehicleFragment(StopsFragment fragment);
}
