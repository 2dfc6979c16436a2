package com.welviria.public_transport;

import android.app.Activity;

/**
 * Builder of the per-activity component, handed out by ActivityComponentManager's entry point.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(Activity activity);

    @Override
    ActivityComponentBase build();
}
