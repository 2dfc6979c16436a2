package io.bravovia.lib.storage2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Rewrites every column of the `decoding` row with the page's key. */
public final class DecodingUpdateAdapter extends EntityDeletionOrUpdateAdapter<CachedPage> {
    public DecodingUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `decoding` SET `access_make_measurement` = ?,`activity` = ?,`background_task` = ?,`bytes_array` = ?,`create_personalised_ads` = ?,`debugging_tools` = ?,`required_spec` = ?,`special_purpose` = ?,`is_a_range` = ?,`network_security` = ?,`uri_invalid` = ?,`argument` = ?,`allow_text` = ? WHERE `access_make_measurement` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CachedPage page) {
        DecodingInsertAdapter.bindColumns(statement, page);
        statement.bindLong(14, page.accessMakeMeasurement);
    }
}
