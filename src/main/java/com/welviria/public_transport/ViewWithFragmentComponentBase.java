package com.welviria.public_transport;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Joins two Hilt interfaces; no members of its own are declared.
 */
public abstract class ViewWithFragmentComponentBase implements
        dagger.hilt.android.components.ViewWithFragmentComponent,
        GeneratedComponent {
}
