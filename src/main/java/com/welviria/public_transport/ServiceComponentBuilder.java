package com.welviria.public_transport;

import android.app.Service;

/**
 * Builder of the per-service component, handed out by ServiceComponentManager's entry point.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    @Override
    ServiceComponentBuilder service(Service service);

    @Override
    ServiceComponentBase build();
}
