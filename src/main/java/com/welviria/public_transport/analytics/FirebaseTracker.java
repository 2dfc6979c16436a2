/*
 * Logs a selection event to Firebase Analytics after writing the category and name into the
 * parameter Bundle under the standard item keys.
 */
package com.welviria.public_transport.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class FirebaseTracker {
    private FirebaseTracker() {
    }

    public static final FirebaseTracker instance = new FirebaseTracker();

    public void logItemSelected(String category, String name, Bundle params) {
        // A Bundle passed in by the caller is changed in place, so both item entries stay in it
        // after the call.
        if (params == null) {
            params = new Bundle();
        }
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // The event is named by name alone. The category travels only as a parameter.
        analytics.logEvent(name, params);
    }
}
