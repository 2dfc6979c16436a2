/*
 * Rewrites all eight columns of the allow row whose access_make_measurement equals the record's
 * timestamp. OR ABORT makes a constraint conflict stop the statement and undo its changes.
 * Placeholders 1 to 8 are filled as in the insert adapters, with timestamp first and payload last.
 */
package io.bravovia.lib.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.campaign.RequestRecord;
import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.EncoderFactory;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.state3.CoroutineValue;

public final class AllowUpdateEntity extends EntityDeletionOrUpdateAdapter<RequestRecord> {
    public final AllowDao database;

    public AllowUpdateEntity(AllowDao database, RoomDatabase __db) {
        super(__db);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `allow` SET `access_make_measurement` = ?,`app_start` = ?,`app_stop` = ?,`purpose_stat` = ?,`activity` = ?,`allow_text` = ?,`argument` = ?,`binding` = ? WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, RequestRecord value) {
        int i;
        stmt.bindLong(1, value.timestamp);
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.duration);
        EncoderFactory encoderFactory = this.database.__coroutineValueConverter;
        CoroutineValue source = value.source;
        // getClass throws NullPointerException if __coroutineValueConverter is null, before column
        // 4 takes source.value.
        encoderFactory.getClass();
        stmt.bindLong(4, source.value);
        stmt.bindLong(5, value.size);
        if (value.tag == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.tag);
        }
        // enabled is written as 1 or 0, matching the argument = 1 delete.
        if (value.enabled) {
            i = 1;
        } else {
            i = 0;
        }
        long enabledFlag = (long) i;
        stmt.bindLong(7, enabledFlag);
        PrioritySelector prioritySelector = this.database.__bindingInfoConverter;
        BindingInfo payload = value.payload;
        // getClass throws NullPointerException if __bindingInfoConverter is null, before column 8
        // takes payload.value.
        prioritySelector.getClass();
        stmt.bindLong(8, payload.value);
        // Placeholder 9 repeats timestamp for the WHERE clause, so a record whose timestamp
        // differs from the stored key matches no row and nothing is updated.
        stmt.bindLong(9, value.timestamp);
    }
}
