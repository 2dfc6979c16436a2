/*
 * Room update adapter that rewrites every column of the iab row whose access_make_measurement
 * matches the event. UPDATE OR ABORT makes a constraint conflict fail the statement and undo its
 * changes. bind fills ten placeholders: the nine SET values in column order, then the key again
 * for the WHERE clause. Like the insert adapters, it needs the owning IabDao's converters set
 * before it runs.
 */
package io.bravovia.lib.dao3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.model.ConsentEvent;
import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;

public final class UpdateIab extends EntityDeletionOrUpdateAdapter {

    public final IabDao database;

    public UpdateIab(IabDao iabDao, RoomDatabase wVar) {
        super(wVar);
        this.database = iabDao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        // Unlike the inserts, the key has no nullif here, so a key of 0 is written and matched as
        // 0.
        return "UPDATE OR ABORT `iab` SET `access_make_measurement` = ?,`app_start` = ?,`app_stop` = ?,`publisher_cc` = ?,`perm_granted` = ?,`activity` = ?,`allow_text` = ?,`argument` = ?,`binding` = ? WHERE `access_make_measurement` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ConsentEvent consentEvent = (ConsentEvent) obj;
        // Index 1 sets the key to the same value that index 10 matches, so the row keeps its key;
        // an event with key 7 updates row 7 only, and nothing changes if no row has key 7.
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
        // true is stored as 1 and false as 0.
        supportSQLiteStatement.bindLong(8, consentEvent.argument ? 1L : 0L);
        PrioritySelector prioritySelector = this.database.converters;
        BindingInfo binding = consentEvent.binding;
        // the converter instance must exist before the binding column is written
        if (prioritySelector == null) {
            throw null;
        }
        // Reads BindingInfo.value directly, so a null binding throws NullPointerException.
        supportSQLiteStatement.bindLong(9, binding.value);
        supportSQLiteStatement.bindLong(10, consentEvent.accessMakeMeasurement);
    }
}
