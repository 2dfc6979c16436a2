/*
 * Writes a MetricEvent into the paired table as a new row, and leaves the table unchanged when the
 * row would conflict with one already there. Room takes the SQL from createQuery, then for each
 * event calls bind to fill the thirteen placeholders in column order before running the insert.
 * Fields map by position: timestamp to access_make_measurement, duration to advertising, size to
 * byte_size, latitude and longitude to code_quality and custom_exception, label to default_locale,
 * value and the four statistics to the next five columns, enabled to argument and name to
 * allow_text.
 */
package io.bravovia.lib.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.event.MetricEvent;

public final class PairedInsertIgnoreEntity extends EntityInsertionAdapter {
    public PairedInsertIgnoreEntity(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast is unchecked, so any object other than a MetricEvent throws ClassCastException
        // here.
        MetricEvent metricEvent = (MetricEvent) obj;
        supportSQLiteStatement.bindLong(1, metricEvent.timestamp);
        supportSQLiteStatement.bindLong(2, metricEvent.duration);
        supportSQLiteStatement.bindLong(3, metricEvent.size);
        supportSQLiteStatement.bindDouble(4, metricEvent.latitude);
        supportSQLiteStatement.bindDouble(5, metricEvent.longitude);
        // Each nullable field is tested first and bound as SQL NULL when absent, so a null label
        // leaves default_locale NULL rather than storing a value.
        String label = metricEvent.label;
        if (label == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, label);
        }
        Double value = metricEvent.value;
        if (value == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindDouble(7, value.doubleValue());
        }
        // Float statistics are widened to double for bindDouble; the widening is exact, so 1.5f is
        // stored as 1.5.
        Float minValue = metricEvent.minValue;
        if (minValue == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindDouble(8, minValue.floatValue());
        }
        Float maxValue = metricEvent.maxValue;
        if (maxValue == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindDouble(9, maxValue.floatValue());
        }
        Float averageValue = metricEvent.averageValue;
        if (averageValue == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindDouble(10, averageValue.floatValue());
        }
        Float deviationValue = metricEvent.deviationValue;
        if (deviationValue == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindDouble(11, deviationValue.floatValue());
        }
        // SQLite has no boolean type, so enabled becomes 1 or 0 in argument, the value that
        // PairedDeleteByArgumentAndAdvertising tests against 1.
        supportSQLiteStatement.bindLong(12, metricEvent.enabled ? 1L : 0L);
        String name = metricEvent.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, name);
        }
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when the timestamp is 0 and the timestamp itself otherwise, so
        // 0 becomes NULL and 42 stays 42.
        return "INSERT OR IGNORE INTO `paired` (`access_make_measurement`,`advertising`,`byte_size`,`code_quality`,`custom_exception`,`default_locale`,`disclosed_vendor`,`end_vendor_id`,`fingerprint`,`identifier_invalid`,`lang_support`,`argument`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
