package com.welviria.public_transport;

/**
 * Builder of the activity-retained component; Hilt 2.51 also hands it a SavedStateHandleHolder
 * (inherited savedStateHandleHolder).
 */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedComponentBase build();
}
