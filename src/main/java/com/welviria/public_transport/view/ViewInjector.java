package com.welviria.public_transport.view;

/**
 * Implemented through ViewComponentBase; injects a VehicleInfoBottomSheet.
 */
public interface ViewInjector {
    void injectSheet(VehicleInfoBottomSheet sheet);
}
