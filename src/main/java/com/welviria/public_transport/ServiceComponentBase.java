package com.welviria.public_transport;

import com.welviria.public_transport.service.ServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Adds ServiceInjector to the Hilt interfaces; it declares no members itself.
 */
public abstract class ServiceComponentBase implements
        ServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent {
}
