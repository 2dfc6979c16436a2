package io.bravovia.lib.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.model.list.ListEntity;

/** ListDao's update of one `list` row, matched by access_make_measurement. */
public final class UpdateListItem extends EntityDeletionOrUpdateAdapter<ListEntity> {
    public UpdateListItem(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `list` SET `access_make_measurement` = ?,`allowed_vendors` = ?,`activity` = ?,`allow_text` = ?,`except_handle` = ?,`out_of_bounds` = ?,`get_granted` = ?,`identifier_check` = ? WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ListEntity value) {
        InsertOrReplaceList.bindRow(stmt, value);
        stmt.bindLong(9, value.accessMakeMeasurement);
    }
}
