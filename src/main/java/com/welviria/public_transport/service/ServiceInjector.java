/*
 * Component contract that fills a VehicleStatesSyncService's injected fields.
 */
package com.welviria.public_transport.service;

public interface ServiceInjector {
    void injectService(VehicleStatesSyncService service);
}
