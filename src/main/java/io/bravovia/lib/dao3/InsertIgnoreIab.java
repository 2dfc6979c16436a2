/*
 * Room insertion adapter that writes a ConsentEvent as one iab row, and silently skips the insert
 * when SQLite reports a constraint conflict. Room compiles createQuery once and then calls bind
 * for each entity. bind fills all nine placeholders from the event's fields, in the same order as
 * the column list. It reads the converters field of the owning IabDao, so that DAO must be set up
 * before any insert runs.
 */
package io.bravovia.lib.dao3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.model.ConsentEvent;
import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;

public final class InsertIgnoreIab extends EntityInsertionAdapter {

    /**
     * Owning DAO, kept only so bind can check its converters instance.
     */
    public final IabDao database;

    public InsertIgnoreIab(IabDao iabDao, RoomDatabase wVar) {
        super(wVar);
        this.database = iabDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif turns a bound 0 into NULL: an event with accessMakeMeasurement 0 is stored with
        // NULL in that column, while 7 is stored as 7.
        return "INSERT OR IGNORE INTO `iab` (`access_make_measurement`,`app_start`,`app_stop`,`publisher_cc`,`perm_granted`,`activity`,`allow_text`,`argument`,`binding`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ConsentEvent consentEvent = (ConsentEvent) obj;
        // Placeholder indexes are 1-based and must match the column order in createQuery; a null
        // string is bound with bindNull so the column gets SQL NULL.
        supportSQLiteStatement.bindLong(1, consentEvent.accessMakeMeasurement);
        if (consentEvent.appStart == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, consentEvent.appStart);
        }
        supportSQLiteStatement.bindLong(3, consentEvent.appStop);
        if (consentEvent.publisherCc == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, consentEvent.publisherCc);
        }
        if (consentEvent.permGranted == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, consentEvent.permGranted);
        }
        supportSQLiteStatement.bindLong(6, consentEvent.activity);
        if (consentEvent.allowText == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, consentEvent.allowText);
        }
        // The boolean is stored as an integer, true as 1 and false as 0, which is the value the
        // argument = 1 delete tests.
        supportSQLiteStatement.bindLong(8, consentEvent.argument ? 1L : 0L);
        PrioritySelector prioritySelector = this.database.converters;
        BindingInfo binding = consentEvent.binding;
        // the converter instance must exist before the binding column is written
        if (prioritySelector == null) {
            throw null;
        }
        // The binding column holds BindingInfo's numeric value field; a null binding throws
        // NullPointerException here.
        supportSQLiteStatement.bindLong(9, binding.value);
    }
}
