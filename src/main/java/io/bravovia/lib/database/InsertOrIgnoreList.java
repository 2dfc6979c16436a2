package io.bravovia.lib.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.model.list.ListEntity;

/** ListDao's insert of a `list` row that keeps a conflicting one. */
public final class InsertOrIgnoreList extends EntityInsertionAdapter<ListEntity> {
    public InsertOrIgnoreList(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `list` (`access_make_measurement`,`allowed_vendors`,`activity`,`allow_text`,`except_handle`,`out_of_bounds`,`get_granted`,`identifier_check`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ListEntity value) {
        InsertOrReplaceList.bindRow(stmt, value);
    }
}
