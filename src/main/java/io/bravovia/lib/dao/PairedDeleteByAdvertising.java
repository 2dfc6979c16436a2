/*
 * Deletes paired rows whose advertising column, filled from a MetricEvent's duration by the insert
 * adapters, matches the one value bound at index 1.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PairedDeleteByAdvertising extends SharedSQLiteStatement {
    public PairedDeleteByAdvertising(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paired WHERE advertising IN (?)";
    }
}
