package com.welviria.public_transport;

import androidx.fragment.app.Fragment;

/**
 * Builder of the per-fragment component, handed out by FragmentComponentManager's entry point.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    @Override
    FragmentComponentBase build();
}
