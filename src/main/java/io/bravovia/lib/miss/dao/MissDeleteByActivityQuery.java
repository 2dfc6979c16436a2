/*
 * Room shared statement deleting miss rows whose activity column equals one bound value.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MissDeleteByActivityQuery extends SharedSQLiteStatement {
    public MissDeleteByActivityQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With a single placeholder, IN matches exactly one value.
        return "DELETE FROM miss WHERE activity IN (?)";
    }
}
