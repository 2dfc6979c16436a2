package io.bravovia.lib.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.model.list.ListEntity;

/** ListDao's insert of a `list` row that replaces a conflicting one. */
public final class InsertOrReplaceList extends EntityInsertionAdapter<ListEntity> {
    public InsertOrReplaceList(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `list` (`access_make_measurement`,`allowed_vendors`,`activity`,`allow_text`,`except_handle`,`out_of_bounds`,`get_granted`,`identifier_check`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ListEntity value) {
        bindRow(stmt, value);
    }

    /** Binds the eight columns in table order at positions 1 to 8 (shared by the list adapters). */
    static void bindRow(SupportSQLiteStatement stmt, ListEntity value) {
        stmt.bindLong(1, value.accessMakeMeasurement);
        bindText(stmt, 2, value.allowedVendors);
        stmt.bindLong(3, value.activity);
        bindText(stmt, 4, value.allowText);
        bindLong(stmt, 5, value.exceptHandle);
        bindText(stmt, 6, value.outOfBounds);
        bindLong(stmt, 7, value.getGranted);
        bindLong(stmt, 8, value.identifierCheck == null ? null : (value.identifierCheck ? 1L : 0L));
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }
}
