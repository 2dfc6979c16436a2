/*
 * Room-style data access for the `paired` table, implementing the BaseScanner methods. Each read
 * builds a pooled RoomSQLiteQuery, walks the cursor, and maps the same thirteen columns by name
 * into MetricEvent objects, or returns null for single-row lookups that find nothing. Writes go
 * either through the insert, update and shared-statement helpers built in the constructor or
 * through SQL compiled per call for id lists. Each write runs between beginTransaction and
 * endTransaction, and setTransactionSuccessful is reached only after the work succeeds, so an
 * exception rolls the change back. Several methods named count, find or get actually update,
 * delete or insert rows. Check the SQL before relying on a name.
 */
package io.bravovia.lib.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.metrics.event.MetricEvent;

import java.util.ArrayList;
import java.util.List;

public final class PairedDao extends BaseScanner {
    /**
     * The one database that every query, helper statement and transaction in this class uses.
     */
    public final RoomDatabase database;
    /**
     * The insert-ignore and insert-replace helpers return row ids from their inserts. findByBatch
     * and getId use the first, and findByIds and getTimestamp use the second.
     */
    public final PairedInsertIgnoreEntity insertIgnoreAdapter;
    public final PairedInsertReplaceEntity insertReplaceAdapter;
    public final PairedDeleteEntity deleteAdapter;
    /**
     * The update helper that countOf calls, which reports how many rows it changed.
     */
    public final PairedUpdateEntity updateAdapter;
    /**
     * Each of these holds one prepared statement that a method borrows with acquire and hands back
     * with release. countBefore uses countBeforeStatement and countRows uses countForIdStatement.
     */
    public final PairedDeleteByAdvertising resetStatement;
    public final PairedDeleteBySizeBelow countBeforeStatement;
    public final PairedDeleteByMeasurement clearStatement;
    public final PairedDeleteByAllowText purgeStatement;
    public final PairedDeleteByArgumentAndAdvertising countForIdStatement;

    /**
     * Every helper is created against the database passed in. This is the same database whose
     * transactions the methods below open, so helper writes take part in those transactions.
     */
    public PairedDao(RoomDatabase database) {
        this.database = database;
        insertIgnoreAdapter = new PairedInsertIgnoreEntity(database);
        insertReplaceAdapter = new PairedInsertReplaceEntity(database);
        deleteAdapter = new PairedDeleteEntity(database);
        updateAdapter = new PairedUpdateEntity(database);
        resetStatement = new PairedDeleteByAdvertising(database);
        countBeforeStatement = new PairedDeleteBySizeBelow(database);
        clearStatement = new PairedDeleteByMeasurement(database);
        purgeStatement = new PairedDeleteByAllowText(database);
        new PairedDeleteAll(database);
        countForIdStatement = new PairedDeleteByArgumentAndAdvertising(database);
    }

    /**
     * Returns up to chunkSize MetricEvents whose argument flag is 0, largest byte_size first.
     */
    @Override
    public final List listBatch(int chunkSize) {
        // With chunkSize 3 and flagged rows of byte_size 10, 40, 25 and 90, the result is the rows
        // with 90, 40 and 25. In SQLite a negative LIMIT means no limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM paired WHERE argument = ? ORDER BY byte_size DESC LIMIT ?", 2);
        // argument is a boolean stored as an integer, so 0 selects rows whose flag is false.
        // countForIds sets that flag to 1, which removes those rows from later batches.
        query.bindLong(1, 0);
        query.bindLong(2, chunkSize);
        // This is Room's guard against running this blocking call inside a suspending transaction.
        // It throws instead of risking a deadlock.
        database.assertNotSuspendingTransaction();
        // No copy of the cursor is made and no cancellation signal is passed, so the cursor must
        // be closed below.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Columns are located by name, so their order in the table does not matter. A missing
            // column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int advertisingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertising");
            int byteSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "byte_size");
            int codeQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_quality");
            int customExceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_exception");
            int defaultLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_locale");
            int disclosedVendorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disclosed_vendor");
            int endVendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_vendor_id");
            int fingerprintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fingerprint");
            int identifierInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_invalid");
            int langSupportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang_support");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            // getCount sizes the list to the number of rows returned, so it does not grow while
            // filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, advertising, byteSize, codeQuality and customException are read without an
                // isNull check, so they are treated as never NULL.
                long id = cursor.getLong(idIndex);
                long advertising = cursor.getLong(advertisingIndex);
                long byteSize = cursor.getLong(byteSizeIndex);
                double codeQuality = cursor.getDouble(codeQualityIndex);
                double customException = cursor.getDouble(customExceptionIndex);
                // The nullable columns map SQL NULL to a Java null instead of to 0 or 0.0.
                String defaultLocale = cursor.isNull(defaultLocaleIndex) ? null : cursor.getString(defaultLocaleIndex);
                Double disclosedVendor = cursor.isNull(disclosedVendorIndex) ? null : Double.valueOf(cursor.getDouble(disclosedVendorIndex));
                Float endVendorId = cursor.isNull(endVendorIdIndex) ? null : Float.valueOf(cursor.getFloat(endVendorIdIndex));
                Float fingerprint = cursor.isNull(fingerprintIndex) ? null : Float.valueOf(cursor.getFloat(fingerprintIndex));
                Float identifierInvalid = cursor.isNull(identifierInvalidIndex) ? null : Float.valueOf(cursor.getFloat(identifierInvalidIndex));
                Float langSupport = cursor.isNull(langSupportIndex) ? null : Float.valueOf(cursor.getFloat(langSupportIndex));
                // Any non-zero stored value becomes true, matching the 1 or 0 that the flag is
                // written as.
                boolean argument = cursor.getInt(argumentIndex) != 0;
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                // Argument order must match the MetricEvent constructor. Several neighbouring
                // fields share a type, so a swap would still compile.
                list.add(new MetricEvent(id, advertising, byteSize, codeQuality, customException, defaultLocale, disclosedVendor, endVendorId, fingerprint, identifierInvalid, langSupport, argument, allowText));
            }
        } finally {
            // The finally block closes the cursor and releases the query even if mapping throws.
            // release returns the query to Room's pool, so it must not be used after this.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Binds value into the single parameter of countBeforeStatement and runs it as an update or
     * delete inside a transaction. It returns the number of rows affected.
     */
    @Override
    public final int countBefore(long value) {
        database.assertNotSuspendingTransaction();
        // acquire lends out the shared prepared statement. It must be handed back with release,
        // which the finally block does.
        SupportSQLiteStatement statement = countBeforeStatement.acquire();
        statement.bindLong(1, value);
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
            // change back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after the transaction ends, so it is returned for reuse
            // even when execution fails.
            countBeforeStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Binds id into countForIdStatement's single parameter, executes it in a transaction, and
     * returns how many rows it affected.
     */
    @Override
    public final int countRows(long id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = countForIdStatement.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            countForIdStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    // Sets argument to 1 on every row whose id is in the given list
    @Override
    public final int countForIds(List ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        // For ids [5, 9] the final SQL is "UPDATE paired SET argument = ? WHERE
        // access_make_measurement in (?,?)", bound as 1, 5, 9. Rows updated here stop matching
        // listBatch's argument = 0 filter.
        builder.append("UPDATE paired SET argument = ");
        builder.append("?");
        builder.append(" WHERE access_make_measurement in (");
        // ids is copied into an ArrayList, so any List implementation is accepted here.
        ArrayList idList = new ArrayList(ids);
        // One placeholder is added per id. An empty list yields "in ()", which SQLite accepts and
        // which matches no row, so the result is 0. The id count plus one must stay within
        // SQLite's limit on bound parameters.
        StringUtil.appendPlaceholders(builder, idList.size());
        String sql = builder.append(")").toString();
        // The statement is compiled on every call because its placeholder count depends on the
        // list size. It is not pooled, so no release follows.
        SupportSQLiteStatement statement = database.compileStatement(sql);
        // Parameter 1 is the new flag value, so the ids start at index 2.
        statement.bindLong(1, 1);
        int index = 2;
        for (Long id : (ArrayList<Long>) idList) {
            // A null id binds NULL, which never matches under IN, so that entry changes nothing.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        // Only execution runs inside the transaction. Building and binding the SQL happen before
        // it.
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return executeUpdateDelete;
    }

    /**
     * Returns up to maxEvents rows whose allow_text equals key, mapped the same way as in
     * listBatch.
     */
    @Override
    public final List findByKeyAndLimit(String key, int maxEvents) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM paired WHERE allow_text = ? LIMIT ?", 2);
        // For a null key the SQL becomes allow_text = NULL, which is never true. A null key
        // therefore returns an empty list, not the rows whose allow_text is NULL.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        // There is no ORDER BY, so when more rows match than maxEvents allows, which ones are
        // returned is unspecified.
        query.bindLong(2, maxEvents);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int advertisingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertising");
            int byteSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "byte_size");
            int codeQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_quality");
            int customExceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_exception");
            int defaultLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_locale");
            int disclosedVendorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disclosed_vendor");
            int endVendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_vendor_id");
            int fingerprintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fingerprint");
            int identifierInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_invalid");
            int langSupportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang_support");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long advertising = cursor.getLong(advertisingIndex);
                long byteSize = cursor.getLong(byteSizeIndex);
                double codeQuality = cursor.getDouble(codeQualityIndex);
                double customException = cursor.getDouble(customExceptionIndex);
                String defaultLocale = cursor.isNull(defaultLocaleIndex) ? null : cursor.getString(defaultLocaleIndex);
                Double disclosedVendor = cursor.isNull(disclosedVendorIndex) ? null : Double.valueOf(cursor.getDouble(disclosedVendorIndex));
                Float endVendorId = cursor.isNull(endVendorIdIndex) ? null : Float.valueOf(cursor.getFloat(endVendorIdIndex));
                Float fingerprint = cursor.isNull(fingerprintIndex) ? null : Float.valueOf(cursor.getFloat(fingerprintIndex));
                Float identifierInvalid = cursor.isNull(identifierInvalidIndex) ? null : Float.valueOf(cursor.getFloat(identifierInvalidIndex));
                Float langSupport = cursor.isNull(langSupportIndex) ? null : Float.valueOf(cursor.getFloat(langSupportIndex));
                boolean argument = cursor.getInt(argumentIndex) != 0;
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                list.add(new MetricEvent(id, advertising, byteSize, codeQuality, customException, defaultLocale, disclosedVendor, endVendorId, fingerprint, identifierInvalid, langSupport, argument, allowText));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Deletes every row whose access_make_measurement is in ids and returns the number of rows
     * deleted.
     */
    @Override
    public final int countByIds(List ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM paired WHERE access_make_measurement IN (");
        // For ids [3, 7] the SQL is "DELETE FROM paired WHERE access_make_measurement IN (?,?)".
        // An empty list deletes nothing and returns 0.
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int index = 1;
        // With no other parameter in this SQL, ids bind from index 1. A null entry binds NULL and
        // matches no row.
        for (Long id : (List<Long>) ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return executeUpdateDelete;
    }

    /**
     * Returns up to count rows in whatever order SQLite yields them, because no ORDER BY is given.
     */
    @Override
    public final List findPage(int count) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM paired LIMIT ?", 1);
        query.bindLong(1, count);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int advertisingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertising");
            int byteSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "byte_size");
            int codeQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_quality");
            int customExceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_exception");
            int defaultLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_locale");
            int disclosedVendorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disclosed_vendor");
            int endVendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_vendor_id");
            int fingerprintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fingerprint");
            int identifierInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_invalid");
            int langSupportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang_support");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long advertising = cursor.getLong(advertisingIndex);
                long byteSize = cursor.getLong(byteSizeIndex);
                double codeQuality = cursor.getDouble(codeQualityIndex);
                double customException = cursor.getDouble(customExceptionIndex);
                String defaultLocale = cursor.isNull(defaultLocaleIndex) ? null : cursor.getString(defaultLocaleIndex);
                Double disclosedVendor = cursor.isNull(disclosedVendorIndex) ? null : Double.valueOf(cursor.getDouble(disclosedVendorIndex));
                Float endVendorId = cursor.isNull(endVendorIdIndex) ? null : Float.valueOf(cursor.getFloat(endVendorIdIndex));
                Float fingerprint = cursor.isNull(fingerprintIndex) ? null : Float.valueOf(cursor.getFloat(fingerprintIndex));
                Float identifierInvalid = cursor.isNull(identifierInvalidIndex) ? null : Float.valueOf(cursor.getFloat(identifierInvalidIndex));
                Float langSupport = cursor.isNull(langSupportIndex) ? null : Float.valueOf(cursor.getFloat(langSupportIndex));
                boolean argument = cursor.getInt(argumentIndex) != 0;
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                list.add(new MetricEvent(id, advertising, byteSize, codeQuality, customException, defaultLocale, disclosedVendor, endVendorId, fingerprint, identifierInvalid, langSupport, argument, allowText));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Inserts every event with replace-on-conflict and returns one row id per event, in input
     * order. All inserts share one transaction, so a failure partway through keeps none of them.
     */
    @Override
    public final List findByIds(List events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            ids = insertReplaceAdapter.insertAndReturnIdsList(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    /**
     * Inserts every event with ignore-on-conflict in one transaction. An event skipped because of
     * a conflict gets -1 in the returned id list instead of a row id.
     */
    @Override
    public final List findByBatch(List events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            ids = insertIgnoreAdapter.insertAndReturnIdsList(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    /**
     * Applies updateAdapter to one record inside a transaction and returns the number of rows the
     * update changed. This is 0 when no stored row matches.
     */
    @Override
    public final int countOf(BaseRecord record) {
        // The cast throws ClassCastException for a BaseRecord that is not a MetricEvent, before
        // any transaction is opened.
        MetricEvent pairedRecord = (MetricEvent) record;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int count;
        try {
            count = updateAdapter.handle(pairedRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    /**
     * Runs getById(target) inside a transaction and returns the row whose byte_size is nearest to
     * target. The result does not depend on key, and it is null when the table is empty.
     */
    @Override
    public final Object loadRecord(long target, String key) {
        database.beginTransaction();
        MetricEvent record;
        try {
            record = getById(target);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return record;
    }

    // Always reads a single row; both arguments are ignored
    @Override
    public final List queryPage(String name, int offset) {
        database.beginTransaction();
        List list;
        try {
            // findPage(1) has no ordering, so which single row comes back is unspecified. An empty
            // table yields an empty list.
            list = findPage(1);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return list;
    }

    /**
     * Inserts one record with ignore-on-conflict. It returns the new row id, or -1 when a
     * conflicting row already exists and nothing is written.
     */
    @Override
    public final long getId(BaseRecord record) {
        MetricEvent pairedRecord = (MetricEvent) record;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            insertAndReturnId = insertIgnoreAdapter.insertAndReturnId(pairedRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    /**
     * Looks up one row by access_make_measurement. IN with a single placeholder acts as an
     * equality test. The result is null when no row has that id.
     */
    @Override
    public final BaseRecord findByTimestamp(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM paired WHERE access_make_measurement IN (?)", 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        MetricEvent record;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int advertisingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertising");
            int byteSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "byte_size");
            int codeQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_quality");
            int customExceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_exception");
            int defaultLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_locale");
            int disclosedVendorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disclosed_vendor");
            int endVendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_vendor_id");
            int fingerprintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fingerprint");
            int identifierInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_invalid");
            int langSupportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang_support");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            // Only the first row is mapped. When the cursor is empty the method returns null
            // instead of throwing.
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idIndex);
                long advertising = cursor.getLong(advertisingIndex);
                long byteSize = cursor.getLong(byteSizeIndex);
                double codeQuality = cursor.getDouble(codeQualityIndex);
                double customException = cursor.getDouble(customExceptionIndex);
                String defaultLocale = cursor.isNull(defaultLocaleIndex) ? null : cursor.getString(defaultLocaleIndex);
                Double disclosedVendor = cursor.isNull(disclosedVendorIndex) ? null : Double.valueOf(cursor.getDouble(disclosedVendorIndex));
                Float endVendorId = cursor.isNull(endVendorIdIndex) ? null : Float.valueOf(cursor.getFloat(endVendorIdIndex));
                Float fingerprint = cursor.isNull(fingerprintIndex) ? null : Float.valueOf(cursor.getFloat(fingerprintIndex));
                Float identifierInvalid = cursor.isNull(identifierInvalidIndex) ? null : Float.valueOf(cursor.getFloat(identifierInvalidIndex));
                Float langSupport = cursor.isNull(langSupportIndex) ? null : Float.valueOf(cursor.getFloat(langSupportIndex));
                boolean argument = cursor.getInt(argumentIndex) != 0;
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                record = new MetricEvent(rowId, advertising, byteSize, codeQuality, customException, defaultLocale, disclosedVendor, endVendorId, fingerprint, identifierInvalid, langSupport, argument, allowText);
            } else {
                record = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }

    /**
     * Inserts one record with replace-on-conflict and returns the row id it was stored under. Any
     * stored row with the same key is replaced.
     */
    @Override
    public final long getTimestamp(BaseRecord record) {
        MetricEvent pairedRecord = (MetricEvent) record;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            insertAndReturnId = insertReplaceAdapter.insertAndReturnId(pairedRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    // Returns the row whose byte_size is closest to the given value
    @Override
    public final MetricEvent getById(long target) {
        // With stored byte_size values 100, 180 and 250 and target 200, the distances are 100, 20
        // and 50, so the 180 row is returned. Rows at equal distance have no defined order between
        // them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM paired ORDER BY ABS(byte_size - ?) ASC LIMIT 1", 1);
        query.bindLong(1, target);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        MetricEvent record;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int advertisingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertising");
            int byteSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "byte_size");
            int codeQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_quality");
            int customExceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_exception");
            int defaultLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_locale");
            int disclosedVendorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disclosed_vendor");
            int endVendorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_vendor_id");
            int fingerprintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fingerprint");
            int identifierInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_invalid");
            int langSupportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang_support");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long advertising = cursor.getLong(advertisingIndex);
                long byteSize = cursor.getLong(byteSizeIndex);
                double codeQuality = cursor.getDouble(codeQualityIndex);
                double customException = cursor.getDouble(customExceptionIndex);
                String defaultLocale = cursor.isNull(defaultLocaleIndex) ? null : cursor.getString(defaultLocaleIndex);
                Double disclosedVendor = cursor.isNull(disclosedVendorIndex) ? null : Double.valueOf(cursor.getDouble(disclosedVendorIndex));
                Float endVendorId = cursor.isNull(endVendorIdIndex) ? null : Float.valueOf(cursor.getFloat(endVendorIdIndex));
                Float fingerprint = cursor.isNull(fingerprintIndex) ? null : Float.valueOf(cursor.getFloat(fingerprintIndex));
                Float identifierInvalid = cursor.isNull(identifierInvalidIndex) ? null : Float.valueOf(cursor.getFloat(identifierInvalidIndex));
                Float langSupport = cursor.isNull(langSupportIndex) ? null : Float.valueOf(cursor.getFloat(langSupportIndex));
                boolean argument = cursor.getInt(argumentIndex) != 0;
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                record = new MetricEvent(id, advertising, byteSize, codeQuality, customException, defaultLocale, disclosedVendor, endVendorId, fingerprint, identifierInvalid, langSupport, argument, allowText);
            } else {
                // An empty table gives an empty cursor, so the method returns null. loadRecord
                // passes that null on to its caller.
                record = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }
}
