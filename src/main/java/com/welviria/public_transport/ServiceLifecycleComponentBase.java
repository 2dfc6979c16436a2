package com.welviria.public_transport;

import dagger.hilt.internal.a;

/**
 * Joins two Hilt interfaces; no members of its own are declared.
 */
public abstract class ServiceLifecycleComponentBase implements
        dagger.hilt.android.components.g,
        a {
}
