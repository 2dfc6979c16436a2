/*
 * Binds an ArgumentRecord into an UPDATE OR ABORT that rewrites all eight columns of the row with
 * the same access_make_measurement. ArgumentDao.countOf runs it through handle, which gives the
 * changed-row count. Under OR ABORT, a constraint conflict stops the statement with an error.
 */
package io.bravovia.lib.arguments;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.runtime.ArgumentRecord;

public final class ArgumentUpdateAdapter extends EntityDeletionOrUpdateAdapter<ArgumentRecord> {
    public final ArgumentDao dao;

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArgumentRecord argumentRecord) {
        // Position 1 sets the key to the record's own id, and position 9 finds the row by that
        // same id, so the key value never changes.
        supportSQLiteStatement.bindLong(1, argumentRecord.accessMakeMeasurement);
        supportSQLiteStatement.bindLong(2, argumentRecord.statsCollect);
        String appStart = argumentRecord.appStart;
        if (appStart == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, appStart);
        }
        supportSQLiteStatement.bindLong(4, argumentRecord.appStop);
        supportSQLiteStatement.bindLong(5, argumentRecord.activity);
        String allowText = argumentRecord.allowText;
        if (allowText == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, allowText);
        }
        supportSQLiteStatement.bindLong(7, argumentRecord.argument ? 1 : 0);
        PrioritySelector prioritySelector = this.dao.bindingConverter;
        BindingInfo binding = argumentRecord.binding;
        // binding must not be null, because reading binding.value throws a NullPointerException.
        prioritySelector.getClass();
        supportSQLiteStatement.bindLong(8, binding.value);
        supportSQLiteStatement.bindLong(9, argumentRecord.accessMakeMeasurement);
    }

    public ArgumentUpdateAdapter(ArgumentDao argumentDao, RoomDatabase database) {
        super(database);
        this.dao = argumentDao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `arguments` SET `access_make_measurement` = ?,`stats_collect` = ?,`app_start` = ?,`app_stop` = ?,`activity` = ?,`allow_text` = ?,`argument` = ?,`binding` = ? WHERE `access_make_measurement` = ?";
    }
}
