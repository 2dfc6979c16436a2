/*
 * Static helpers that read fields from an Android Bluetooth LE ScanResult and return boxed
 * objects. getTimestampMillis converts the scan's nanosecond time since boot to milliseconds and
 * adds the lazily computed boot offset from ElapsedTimeHolder. The first timestamp call therefore
 * triggers computing that offset.
 */
package io.bravovia.lib.storage2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import io.bravovia.lib.boot.time.ElapsedTimeHolder;

import java.util.concurrent.TimeUnit;

public abstract class ScanResults {
    public static final Long getTimestampMillis(ScanResult scanResult) {
        Number timestampNanos = scanResult.getTimestampNanos();
        Long timestampMillis = null;
        if (timestampNanos != null) {
            long longValue = timestampNanos.longValue();
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            // toMillis truncates, so 1,999,999 ns becomes 1 ms. For example, 5,000,000,000 ns
            // becomes 5,000 ms before the offset is added.
            timestampMillis = Long.valueOf(timeUnit.toMillis(longValue) + ((Number) ElapsedTimeHolder.bootOffset.getValue()).longValue());
        }
        return timestampMillis;
    }

    public static final BluetoothDevice getDevice(ScanResult scanResult) {
        return scanResult.getDevice();
    }

    /**
     * getRssi returns a primitive int, which is boxed here to match the other helpers.
     */
    public static final Integer getRssi(ScanResult scanResult) {
        return Integer.valueOf(scanResult.getRssi());
    }

    public static final ScanRecord getScanRecord(ScanResult scanResult) {
        return scanResult.getScanRecord();
    }
}
