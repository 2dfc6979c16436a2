/*
 * Room adapter that deletes one miss row, using the entity's createdAt as the
 * access_make_measurement key.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.tasks.errors.ExtendedEvent;

public final class MissDeleteByKeyAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `miss` WHERE `access_make_measurement` = ?";
    }

    public MissDeleteByKeyAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be an ExtendedEvent, or the cast throws ClassCastException.
        statement.bindLong(1, ((ExtendedEvent) entity).getCreatedAt());
    }
}
