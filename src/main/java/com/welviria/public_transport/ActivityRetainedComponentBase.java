package com.welviria.public_transport;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Has no members of its own; it only combines the interfaces listed.
 */
public abstract class ActivityRetainedComponentBase implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
