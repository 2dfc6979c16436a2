/*
 * Binds an ArgumentRecord's eight fields into an INSERT OR REPLACE on the arguments table, so a
 * conflicting stored row is deleted and the new values take its place. ArgumentDao runs it in
 * findByIds and getTimestamp.
 */
package io.bravovia.lib.arguments;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.runtime.ArgumentRecord;

public final class ArgumentInsertReplaceAdapter extends EntityInsertionAdapter<ArgumentRecord> {
    public final ArgumentDao dao;

    /**
     * Positions 1 to 8 follow the column list in createQuery. The two text fields bind NULL when
     * they are absent.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArgumentRecord argumentRecord) {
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
        // The getClass call does not change what is stored.
        prioritySelector.getClass();
        supportSQLiteStatement.bindLong(8, binding.value);
    }

    public ArgumentInsertReplaceAdapter(ArgumentDao argumentDao, RoomDatabase database) {
        super(database);
        this.dao = argumentDao;
    }

    /**
     * nullif turns a bound id of 0 into NULL, so a record with id 0 is not stored with the key 0.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `arguments` (`access_make_measurement`,`stats_collect`,`app_start`,`app_stop`,`activity`,`allow_text`,`argument`,`binding`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
