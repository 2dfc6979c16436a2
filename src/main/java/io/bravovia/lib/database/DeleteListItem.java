package io.bravovia.lib.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.model.list.ListEntity;

/** ListDao's delete of one `list` row, matched by access_make_measurement. */
public final class DeleteListItem extends EntityDeletionOrUpdateAdapter<ListEntity> {
    public DeleteListItem(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `list` WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ListEntity value) {
        stmt.bindLong(1, value.accessMakeMeasurement);
    }
}
