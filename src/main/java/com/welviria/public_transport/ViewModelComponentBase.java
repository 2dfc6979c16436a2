package com.welviria.public_transport;

import dagger.hilt.android.flags.a;

/**
 * Also implements AppInjector, the type BaseApplication casts its component to.
 */
public abstract class ViewModelComponentBase implements
        AppInjector,
        a.a_2,
        dagger.hilt.android.internal.managers.b.b_2,
        dagger.hilt.android.internal.managers.g.a,
        dagger.hilt.internal.a {
}
