package com.welviria.public_transport;

import dagger.hilt.internal.a;

/**
 * Joins Hilt interfaces into one type; it declares no methods itself.
 */
public abstract class ViewModelLifecycleComponentBase implements
        dagger.hilt.android.components.f,
        dagger.hilt.android.internal.lifecycle.d.b,
        a {
}
