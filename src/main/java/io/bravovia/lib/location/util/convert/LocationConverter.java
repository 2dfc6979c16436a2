package io.bravovia.lib.location.util.convert;

import android.location.Location;
import android.os.Build;

import io.bravovia.lib.metrics.event.MetricEvent;
import io.bravovia.lib.boot.time.DateFormats;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LocationConverter {
    public static final List toLocations(List list) {
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList samples = new ArrayList<>();
        for (Location location : (List<Location>) list) {
            MetricEvent sample;
            if (location != null) {
                sample = toLocationSample(location, currentTimeMillis);
            } else {
                sample = null;
            }
            if (sample != null) {
                samples.add(sample);
            }
        }
        return samples;
    }

    public static final MetricEvent toLocationSample(Location location, long timeMillis) {
        MetricEvent sample;
        sample = new MetricEvent(0L, timeMillis, location.getTime(), location.getLatitude(), location.getLongitude(), location.getProvider(),
                location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null,
                location.hasBearing() ? Float.valueOf(location.getBearing()) : null,
                location.hasSpeed() ? Float.valueOf(location.getSpeed()) : null,
                location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null,
                (Build.VERSION.SDK_INT >= 26 ? 1 : 0) != 0 && location.hasVerticalAccuracy()
                ? Float.valueOf(location.getVerticalAccuracyMeters()) : null, false, DateFormats.formatDate(timeMillis));
        return sample;
    }

}
