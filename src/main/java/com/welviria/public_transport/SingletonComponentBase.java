package com.welviria.public_transport;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Also implements AppInjector, the type BaseApplication casts its component to.
 */
public abstract class SingletonComponentBase implements
        AppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
