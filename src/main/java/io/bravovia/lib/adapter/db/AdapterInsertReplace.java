/*
 * Inserts VectorRecord rows into adapters, binding each entity field to one of ten placeholders in
 * column-list order. On a constraint conflict, such as an existing row with the same key, OR
 * REPLACE deletes the conflicting row and then inserts the new one, so the latest write wins. The
 * dao is only read for its converters during binding.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.sampling.VectorRecord;

public final class AdapterInsertReplace extends EntityInsertionAdapter<VectorRecord> {
    public final AdapterDao dao;

    public AdapterInsertReplace(AdapterDao adapterDao, RoomDatabase database) {
        super(database);
        this.dao = adapterDao;
    }

    @Override
    public String createQuery() {
        // nullif stores a vectorId of 0 as NULL rather than 0, and any other id is written as
        // given.
        return "INSERT OR REPLACE INTO `adapters` (`access_make_measurement`,`app_start`,`app_stop`,`allow_text`,`is_range_encoding`,`is_started`,`activity`,`argument`,`binding`,`start_vendor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, VectorRecord entity) {
        statement.bindLong(1, entity.vectorId);
        // Each nullable string field is checked so that null goes in as SQL NULL; slots 4, 5, 6
        // and 10 repeat this pattern.
        String str = entity.vectorName;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.startTime);
        String str2 = entity.type;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = entity.provider;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        String str4 = entity.source;
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str4);
        }
        statement.bindLong(7, entity.duration);
        // The boolean is stored as 1 or 0 in argument, which the delete-by-argument statement
        // matches against 1.
        statement.bindLong(8, entity.enabled ? 1L : 0L);
        PrioritySelector converter = this.dao.converters;
        BindingInfo bindingInfo = entity.payload;
        // getClass() throws NullPointerException when the dao's converters is null, before slot 9
        // is bound; a null payload throws on the next line.
        converter.getClass();
        statement.bindLong(9, bindingInfo.value);
        String str5 = entity.tag;
        if (str5 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str5);
        }
    }
}
