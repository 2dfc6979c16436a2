package com.welviria.public_transport;

import android.view.View;

/**
 * Builder of the component of a view hosted inside a fragment.
 */
public interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponentBuilder view(View view);

    @Override
    ViewWithFragmentComponentBase build();
}
