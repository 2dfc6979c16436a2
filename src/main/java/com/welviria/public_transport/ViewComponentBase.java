package com.welviria.public_transport;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines ViewInjector with Hilt interfaces; it declares no members of its own.
 */
public abstract class ViewComponentBase implements
        com.welviria.public_transport.view.ViewInjector,
        dagger.hilt.android.components.ViewComponent,
        GeneratedComponent {
}
