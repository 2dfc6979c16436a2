package com.welviria.public_transport;

import dagger.hilt.android.internal.managers.a;

/**
 * Has no members of its own; it only combines the interfaces listed.
 */
public abstract class ActivityRetainedComponentBase implements
        dagger.hilt.android.components.b,
        a.a_2,
        dagger.hilt.android.internal.managers.b.d,
        dagger.hilt.internal.a {
}
