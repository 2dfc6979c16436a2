package io.bravovia.lib.storage2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts `decoding` rows, replacing a row that conflicts with an existing one. */
public final class DecodingListInsertAdapter extends EntityInsertionAdapter<CachedPage> {
    public DecodingListInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `decoding` (`access_make_measurement`,`activity`,`background_task`,`bytes_array`,`create_personalised_ads`,`debugging_tools`,`required_spec`,`special_purpose`,`is_a_range`,`network_security`,`uri_invalid`,`argument`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CachedPage page) {
        DecodingInsertAdapter.bindColumns(statement, page);
    }
}
