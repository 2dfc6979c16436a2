package io.bravovia.lib.storage2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts `decoding` rows, skipping a row that conflicts with an existing one. */
public final class DecodingInsertAdapter extends EntityInsertionAdapter<CachedPage> {
    public DecodingInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `decoding` (`access_make_measurement`,`activity`,`background_task`,`bytes_array`,`create_personalised_ads`,`debugging_tools`,`required_spec`,`special_purpose`,`is_a_range`,`network_security`,`uri_invalid`,`argument`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CachedPage page) {
        bindColumns(statement, page);
    }

    /** Binds the 13 columns in table order to placeholders 1 to 13. */
    static void bindColumns(SupportSQLiteStatement statement, CachedPage page) {
        statement.bindLong(1, page.accessMakeMeasurement);
        statement.bindLong(2, page.activity);
        bindText(statement, 3, page.backgroundTask);
        bindText(statement, 4, page.bytesArray);
        if (page.createPersonalisedAds == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, page.createPersonalisedAds);
        }
        statement.bindString(6, page.debuggingTools);
        if (page.requiredSpec == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, page.requiredSpec);
        }
        statement.bindLong(8, page.specialPurpose);
        statement.bindLong(9, page.isARange);
        statement.bindLong(10, page.networkSecurity ? 1L : 0L);
        bindText(statement, 11, page.uriInvalid);
        statement.bindLong(12, page.argument ? 1L : 0L);
        statement.bindString(13, page.allowText);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
