/*
 * Supplies Room with the SQL and the per-record binding for inserting a DataRecord into the
 * `bravovia` table. Room compiles the text from createQuery once and then calls bind for each
 * record, so the order of the column list and the bind indexes must stay in step.
 */
package io.bravovia.lib.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.store.DataRecord;

/**
 * Insertion adapter for the `bravovia` table. When a row with the same key already exists, the
 * stored row is kept and the new one is dropped.
 */
public final class BravoviaInsertIgnoreAdapter extends EntityInsertionAdapter<DataRecord> {
    public BravoviaInsertIgnoreAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Fifteen columns match fifteen placeholders. nullif(?, 0) turns an id of 0 into NULL, so
        // a record without an id is written with NULL in access_make_measurement rather than 0.
        return "INSERT OR IGNORE INTO `bravovia` (`access_make_measurement`,`out_of_bounds`,`fallback_plan`,`src_code`,`result_set`,`command_line`,`consent_language`,`user`,`fetched_data`,`max_vendor_id`,`measure_ad_performance`,`msg_format`,`activity`,`allow_text`,`use_non_standard_stacks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DataRecord record) {
        // Index 1 is the placeholder wrapped in nullif, so this raw long is the value compared
        // with 0.
        statement.bindLong(1, record.accessMakeMeasurement);
        String s = record.outOfBounds;
        // Each nullable String is checked first and sent through bindNull, which stores SQL NULL
        // in that column.
        if(s == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, s);
        }
        String s1 = record.fallbackPlan;
        if(s1 == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, s1);
        }
        String s2 = record.srcCode;
        if(s2 == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, s2);
        }
        String s3 = record.resultSet;
        if(s3 == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, s3);
        }
        String s4 = record.commandLine;
        if(s4 == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, s4);
        }
        String s5 = record.consentLanguage;
        if(s5 == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, s5);
        }
        String s6 = record.user;
        if(s6 == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, s6);
        }
        // fetchedData has no null branch, so this column always receives a number.
        statement.bindLong(9, record.fetchedData);
        String s8 = record.maxVendorId;
        if(s8 == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindString(10, s8);
        }
        // Booleans are stored as 1 or 0, so a reader must treat any non-zero value as true.
        statement.bindLong(11, ((long)(record.measureAdPerformance ? 1 : 0)));
        statement.bindLong(12, ((long)(record.msgFormat ? 1 : 0)));
        statement.bindLong(13, record.activity);
        String s9 = record.allowText;
        if(s9 == null) {
            statement.bindNull(14);
        }
        else {
            statement.bindString(14, s9);
        }
        String s10 = record.useNonStandardStacks;
        if(s10 == null) {
            statement.bindNull(15);
            // The last column returns early after binding NULL, so the bindString below runs only
            // for a non-null value.
            return;
        }
        statement.bindString(15, s10);
    }
}
