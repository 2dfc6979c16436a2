/*
 * Deletes one objects row per entity, matched on access_make_measurement. bind casts the entity to
 * ItemRecord and binds its timestamp as the only parameter, so any other type fails with
 * ClassCastException.
 */
package io.bravovia.lib.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ObjectDeleter extends EntityDeletionOrUpdateAdapter {
    public ObjectDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `objects` WHERE `access_make_measurement` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        statement.bindLong(1, ((ItemRecord) object).timestamp);
    }
}
