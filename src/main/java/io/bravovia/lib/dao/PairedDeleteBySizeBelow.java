/*
 * Deletes paired rows whose byte_size, filled from a MetricEvent's size, is strictly below the
 * bound value; a bound of 100 removes size 99 but keeps 100.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PairedDeleteBySizeBelow extends SharedSQLiteStatement {
    public PairedDeleteBySizeBelow(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paired WHERE byte_size < ?";
    }
}
