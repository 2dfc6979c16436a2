/*
 * Deletes a VectorRecord from adapters by matching its vectorId against access_make_measurement,
 * the same key column that the update adapter uses in its WHERE clause.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.sampling.VectorRecord;

public final class AdapterDeleteEntity extends EntityDeletionOrUpdateAdapter<VectorRecord> {
    public AdapterDeleteEntity(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `adapters` WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, VectorRecord entity) {
        // Only the key is bound, so the entity's other fields have no effect on which row is
        // removed.
        statement.bindLong(1, entity.vectorId);
    }
}
