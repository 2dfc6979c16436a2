/*
 * Sends an analytics event to the Amplitude client held by App. It copies an optional Bundle into
 * a property map that keeps the Bundle's key order, and joins category and name into one event
 * name.
 */
package com.welviria.public_transport.analytics;

import android.os.Bundle;

import com.welviria.public_transport.App;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AmplitudeTracker {
    private AmplitudeTracker() {
    }

    public static final AmplitudeTracker instance = new AmplitudeTracker();

    public void trackEvent(String category, String name, Bundle params) {
        // A null Bundle leaves properties null instead of giving an empty map.
        Map<String, Object> properties = null;
        if (params != null) {
            properties = new LinkedHashMap<>();
            for (String key : params.keySet()) {
                properties.put(key, params.get(key));
            }
        }
        // For example, category "route" and name "open" give "route_open". A null part appears as
        // "null" through string concatenation.
        String eventName = category + "_" + name;
        App.Companion.getAmplitude().track(eventName, properties, null);
    }
}
