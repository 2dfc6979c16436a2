/*
 * Lets Room delete the paired row for a given MetricEvent, matching it by timestamp, which the
 * insert adapters store in access_make_measurement.
 */
package io.bravovia.lib.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.event.MetricEvent;

public final class PairedDeleteEntity extends EntityDeletionOrUpdateAdapter {
    public PairedDeleteEntity(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The query's only placeholder is the key, so no other field of the event affects which
        // row goes.
        supportSQLiteStatement.bindLong(1, ((MetricEvent) obj).timestamp);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `paired` WHERE `access_make_measurement` = ?";
    }
}
