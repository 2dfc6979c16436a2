package com.welviria.public_transport;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Joins Hilt interfaces into one type; it declares no methods itself.
 */
public abstract class ViewModelLifecycleComponentBase implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
