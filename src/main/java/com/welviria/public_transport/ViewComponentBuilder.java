package com.welviria.public_transport;

import android.view.View;

/**
 * Builder of the component of a view attached directly to an activity.
 */
public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    @Override
    ViewComponentBuilder view(View view);

    @Override
    ViewComponentBase build();
}
