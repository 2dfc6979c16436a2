/*
 * Writes a MetricEvent into the paired table, replacing any existing row that the new one would
 * conflict with. Room obtains the SQL from createQuery, then for each event calls bind, which
 * fills the thirteen placeholders in column order, and executes the insert. Fields map by
 * position: timestamp to access_make_measurement, duration to advertising, size to byte_size,
 * latitude and longitude to the next two columns, label to default_locale, value and the four
 * statistics to the following five, enabled to argument and name to allow_text.
 */
package io.bravovia.lib.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.event.MetricEvent;

public final class PairedInsertReplaceEntity extends EntityInsertionAdapter {
    public PairedInsertReplaceEntity(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any object other than a MetricEvent fails this unchecked cast with ClassCastException.
        MetricEvent metricEvent = (MetricEvent) obj;
        supportSQLiteStatement.bindLong(1, metricEvent.timestamp);
        supportSQLiteStatement.bindLong(2, metricEvent.duration);
        supportSQLiteStatement.bindLong(3, metricEvent.size);
        supportSQLiteStatement.bindDouble(4, metricEvent.latitude);
        supportSQLiteStatement.bindDouble(5, metricEvent.longitude);
        // Nullable fields bind SQL NULL when absent instead of a value, so a null label is stored
        // as NULL in default_locale.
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
        // Float statistics are widened exactly to double for bindDouble, so 2.25f is written as
        // 2.25.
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
        // enabled is stored as 1 for true and 0 for false, since SQLite keeps booleans as
        // integers.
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
        // OR REPLACE deletes the conflicting row and inserts this one in its place; nullif(?, 0)
        // turns a timestamp of 0 into NULL while 42 stays 42.
        return "INSERT OR REPLACE INTO `paired` (`access_make_measurement`,`advertising`,`byte_size`,`code_quality`,`custom_exception`,`default_locale`,`disclosed_vendor`,`end_vendor_id`,`fingerprint`,`identifier_invalid`,`lang_support`,`argument`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
