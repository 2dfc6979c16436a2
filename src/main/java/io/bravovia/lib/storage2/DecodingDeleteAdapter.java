package io.bravovia.lib.storage2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Deletes the `decoding` row with the page's key. */
public final class DecodingDeleteAdapter extends EntityDeletionOrUpdateAdapter<CachedPage> {
    public DecodingDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `decoding` WHERE `access_make_measurement` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CachedPage page) {
        statement.bindLong(1, page.accessMakeMeasurement);
    }
}
