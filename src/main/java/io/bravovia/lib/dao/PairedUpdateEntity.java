/*
 * Lets Room overwrite an existing paired row with the fields of a MetricEvent, finding the row by
 * the event's timestamp. Room takes the SQL from createQuery, then for each event calls bind,
 * which fills the thirteen SET placeholders in the same column order the insert adapters use and
 * finally the key. Fields map by position: timestamp to access_make_measurement, duration to
 * advertising, size to byte_size, label to default_locale, enabled to argument and name to
 * allow_text, with the numeric and statistic fields in between.
 */
package io.bravovia.lib.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.event.MetricEvent;

public final class PairedUpdateEntity extends EntityDeletionOrUpdateAdapter {
    public PairedUpdateEntity(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast is unchecked; any other object throws ClassCastException before anything is
        // bound.
        MetricEvent metricEvent = (MetricEvent) obj;
        supportSQLiteStatement.bindLong(1, metricEvent.timestamp);
        supportSQLiteStatement.bindLong(2, metricEvent.duration);
        supportSQLiteStatement.bindLong(3, metricEvent.size);
        supportSQLiteStatement.bindDouble(4, metricEvent.latitude);
        supportSQLiteStatement.bindDouble(5, metricEvent.longitude);
        // A null nullable field binds SQL NULL, so the update clears that column, e.g. a null
        // label sets default_locale to NULL.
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
        // Float statistics are widened exactly to double; 0.5f is written as 0.5.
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
        // enabled is written as 1 or 0 because SQLite stores booleans as integers.
        supportSQLiteStatement.bindLong(12, metricEvent.enabled ? 1L : 0L);
        String name = metricEvent.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, name);
        }
        // key for the WHERE clause
        supportSQLiteStatement.bindLong(14, metricEvent.timestamp);
    }

    @Override
    public final String createQuery() {
        // The thirteen SET placeholders are bound first, so the key lands at index 14; OR ABORT
        // makes a constraint violation abort the statement and undo its changes.
        return "UPDATE OR ABORT `paired` SET `access_make_measurement` = ?,`advertising` = ?,`byte_size` = ?,`code_quality` = ?,`custom_exception` = ?,`default_locale` = ?,`disclosed_vendor` = ?,`end_vendor_id` = ?,`fingerprint` = ?,`identifier_invalid` = ?,`lang_support` = ?,`argument` = ?,`allow_text` = ? WHERE `access_make_measurement` = ?";
    }
}
