/*
 * Rewrites all seven columns of the string row whose access_make_measurement equals the record's
 * accessMakeMeasurement. OR ABORT makes a constraint conflict stop the statement and undo its
 * changes. bind fills SET placeholders 1 to 7 exactly as the insert adapters do, then fills
 * placeholder 8 for the WHERE clause.
 */
package io.bravovia.lib.db.string;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.events.defaults.ConsentRecord;

public final class StringUpdateEntity extends EntityDeletionOrUpdateAdapter<ConsentRecord> {
    public final MeasurementDao database;

    public StringUpdateEntity(MeasurementDao database, RoomDatabase __db) {
        super(__db);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `string` SET `access_make_measurement` = ?,`app_start` = ?,`app_stop` = ?,`activity` = ?,`allow_text` = ?,`argument` = ?,`binding` = ? WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ConsentRecord value) {
        int i;
        stmt.bindLong(1, value.accessMakeMeasurement);
        if (value.appStart == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.appStart);
        }
        stmt.bindLong(3, value.appStop);
        stmt.bindLong(4, value.activity);
        if (value.allowText == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.allowText);
        }
        // argument is written as 1 or 0, matching what the argument = 1 delete looks for.
        if (value.argument) {
            i = 1;
        } else {
            i = 0;
        }
        long argumentFlag = (long) i;
        stmt.bindLong(6, argumentFlag);
        PrioritySelector prioritySelector = this.database.converters;
        BindingInfo binding = value.binding;
        // getClass throws NullPointerException if converters is null, before column 7 takes
        // binding.value.
        prioritySelector.getClass();
        stmt.bindLong(7, binding.value);
        // Placeholder 8 repeats accessMakeMeasurement, so the key column is set to the same value
        // it is matched on and does not change.
        stmt.bindLong(8, value.accessMakeMeasurement);
    }
}
