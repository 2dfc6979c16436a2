/*
 * Writes a ConsentRecord into the string table. If it conflicts with a row on a constraint, that
 * row is deleted and this record is inserted in its place. bind fills the seven placeholders in
 * column order, with null strings as SQL NULL and the boolean as 1 or 0. The converters object is
 * taken from the MeasurementDao given to the constructor.
 */
package io.bravovia.lib.db.string;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.events.defaults.ConsentRecord;

public final class StringInsertReplace extends EntityInsertionAdapter<ConsentRecord> {
    public final MeasurementDao database;

    public StringInsertReplace(MeasurementDao database, RoomDatabase __db) {
        super(__db);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // nullif stores a zero accessMakeMeasurement as NULL and keeps any other value as given.
        return "INSERT OR REPLACE INTO `string` (`access_make_measurement`,`app_start`,`app_stop`,`activity`,`allow_text`,`argument`,`binding`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
        // argument is stored as 1 for true and 0 for false, the form the argument = 1 delete
        // matches.
        if (value.argument) {
            i = 1;
        } else {
            i = 0;
        }
        long argumentFlag = (long) i;
        stmt.bindLong(6, argumentFlag);
        PrioritySelector prioritySelector = this.database.converters;
        BindingInfo binding = value.binding;
        // getClass throws NullPointerException if converters is null, before column 7 is bound
        // from binding.value.
        prioritySelector.getClass();
        stmt.bindLong(7, binding.value);
    }
}
