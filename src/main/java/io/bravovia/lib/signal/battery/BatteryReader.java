/*
 * Reads the battery charge percentage and wraps it in an ArgumentRecord stamped with the current
 * time. readBatteryLevel first asks the lazily obtained BatteryManager for its capacity property.
 * An exception or unusable value falls through to the sticky battery broadcast, and null is
 * returned when neither source yields a level.
 */
package io.bravovia.lib.signal.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import io.bravovia.lib.boot.time.DateFormats;
import io.bravovia.lib.core2.Priority0;
import io.bravovia.lib.runtime.ArgumentRecord;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class BatteryReader {

	public final Context context;

	public final Lazy batteryManager;

	public BatteryReader(Context context) {
		this.context = context;
		batteryManager = LazyKt.lazy(new BatteryManagerProvider(this));
	}

	public final ArgumentRecord readBatteryLevel() {
		Priority0 priority2 = Priority0.instance;

		Integer num;

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            BatteryManager value = (BatteryManager) this.batteryManager.getValue();
            // The broadcast fallback below runs when the manager is missing, reading it throws, or
            // it returns its unsupported value (zero or negative).
            Integer capacity = value != null ? Integer.valueOf(value.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)) : null;
            if (capacity != null && capacity.intValue() <= 0) {
                capacity = null;
            }
            result = capacity;
        } catch (Throwable error) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(error);
        }

        // A thrown error, caught as Result.Failure, counts the same as no value, so the broadcast
        // path still runs.
        num = (Integer) (result instanceof Result.Failure ? null : result);

        // Fall back to the sticky battery broadcast when the manager gives no value
        if (num == null) {
            Object fallbackResult;
            try {
                Result.Companion companion3 = Result.Companion;
                // With a null receiver nothing is registered; the call just returns the last
                // sticky battery intent, or null if there is none.
                Intent registerReceiver = context.getApplicationContext().registerReceiver(
                        null, new IntentFilter("android.intent.action.BATTERY_CHANGED")
                );
				if (registerReceiver == null) {
					fallbackResult = null;
				} else {
					// Level over scale as a rounded percentage: level 45 and scale 50 give 0.9 *
					// 100 = 90.
					fallbackResult = (
						(int) Math.rint(
							(
								(float) registerReceiver.getIntExtra(
									"level",
									Integer.MIN_VALUE
								) / registerReceiver.getIntExtra("scale", Integer.MIN_VALUE)
							) * 100.0F
						)
					);
				}
			} catch (Throwable error2) {
                Result.Companion companion4 = Result.Companion;
                fallbackResult = ResultKt.createFailure(error2);
            }

			Integer fallbackLevel = (Integer) (fallbackResult instanceof Result.Failure ? null : fallbackResult);
			if (fallbackLevel == null) {
				num = null;
			} else {
				int intValue = fallbackLevel.intValue();
				// Integer.MIN_VALUE, the default for a missing extra, or any negative result is
				// treated as no reading.
				if (intValue == Integer.MIN_VALUE) {
					num = null;
				} else {
					num = Integer.valueOf(intValue);
					if (num.intValue() < 0) {
						num = null;
					}
				}
			}
		}
		if (num == null) {
			return null;
		}
		int intValue2 = num.intValue();
		// The time is read once so that both time fields and the formatted date agree.
		long currentTimeMillis = System.currentTimeMillis();

		return new ArgumentRecord(0L, intValue2, "permissions", currentTimeMillis, currentTimeMillis,
			DateFormats.formatDate(currentTimeMillis), false, priority2
		);
	}
}
