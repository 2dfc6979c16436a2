/*
 * Room data access for the decoding table. Five readers map cursor rows into CachedPage objects
 * with the same column order. Writers go through insert, delete and shared-statement helpers built
 * in the constructor, and they also handle id lists, binding one placeholder per id. Every write
 * runs in its own transaction on the shared database, so a throw before setTransactionSuccessful
 * rolls it back. Pooled queries and statements are acquired per call and released in finally
 * blocks. listBatch returns only rows whose argument column is 0, and countForIds sets the given
 * rows to 1.
 */
package io.bravovia.lib.storage2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DecodingDao extends BaseScanner {
    /**
     * Shared by every method. Reads go through DBUtil.query on it, and writes are wrapped in its
     * beginTransaction, setTransactionSuccessful and endTransaction calls.
     */
    public final RoomDatabase database;
    /**
     * Pooled statement used by countBefore. Room hands out one compiled instance per acquire, so
     * each acquire must be matched by a release in a finally block.
     */
    public final DeleteByActivityBeforeQuery deleteByActivityBeforeQuery;
    public final DeleteByActivityInQuery deleteByActivityInQuery;
    public final DeleteByAllowTextQuery deleteByAllowTextQuery;
    /**
     * Used only by countOf, where its handle result is the number of rows removed.
     */
    public final DecodingDeleteAdapter deleteAdapter;
    /**
     * Used by findByBatch for lists and by getId for single pages.
     */
    public final DecodingInsertAdapter insertAdapter;
    /**
     * Used by findByIds for lists and by getTimestamp for single pages.
     */
    public final DecodingListInsertAdapter listInsertAdapter;
    /**
     * Run by countRows with one bound long. Its SQL comes from DeleteOldDecodingStatement.
     */
    public final DeleteOldDecodingStatement deleteByIdQuery;
    public final DeleteByMeasurementQuery deleteByMeasurementQuery;
    public final DecodingUpdateAdapter updateAdapter;

    /**
     * Builds every adapter and statement against the same database, so all of them share its
     * transactions.
     */
    public DecodingDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DecodingInsertAdapter(database);
        this.listInsertAdapter = new DecodingListInsertAdapter(database);
        this.updateAdapter = new DecodingUpdateAdapter(database);
        this.deleteAdapter = new DecodingDeleteAdapter(database);
        this.deleteByActivityInQuery = new DeleteByActivityInQuery(database);
        this.deleteByActivityBeforeQuery = new DeleteByActivityBeforeQuery(database);
        this.deleteByMeasurementQuery = new DeleteByMeasurementQuery(database);
        this.deleteByAllowTextQuery = new DeleteByAllowTextQuery(database);
        new DeleteAllQuery(database);
        this.deleteByIdQuery = new DeleteOldDecodingStatement(database);
    }

    /**
     * Returns up to limit rows whose argument is 0, with the largest is_a_range first. For
     * example, with limit 2 and unmarked rows at is_a_range 5, 9 and 7, the list holds the 9 and 7
     * rows. Rows that countForIds has set to argument 1 drop out of later batches.
     */
    @Override
    public final List listBatch(int limit) {
        // acquire takes a pooled query object sized for two bind arguments. It must be released
        // after the cursor closes, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM decoding WHERE argument = ? ORDER BY is_a_range DESC LIMIT ?", 2);
        // Binding 0 limits the batch to rows not yet set to argument 1.
        query.bindLong(1, 0);
        long limitValue = (long) limit;
        query.bindLong(2, limitValue);
        // Fails fast when called inside a suspending Room transaction, where this blocking query
        // is not allowed.
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name instead of assumed, so a missing column throws
            // IllegalArgumentException before any row is read.
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int backgroundTaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_task");
            int bytesArrayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytes_array");
            int createPersonalisedAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_personalised_ads");
            int debuggingToolsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debugging_tools");
            int requiredSpecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_spec");
            int specialPurposeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "special_purpose");
            int isARangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_a_range");
            int networkSecurityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_security");
            int uriInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri_invalid");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            // getCount presizes the list. An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                long activity = cursor.getLong(activityIndex);
                // Nullable columns are checked with isNull first, so SQL NULL stays null in the
                // String, Integer and Long values instead of turning into 0.
                String backgroundTask = cursor.isNull(backgroundTaskIndex) ? null : cursor.getString(backgroundTaskIndex);
                String bytesArray = cursor.isNull(bytesArrayIndex) ? null : cursor.getString(bytesArrayIndex);
                Integer createPersonalisedAds = cursor.isNull(createPersonalisedAdsIndex) ? null : Integer.valueOf(cursor.getInt(createPersonalisedAdsIndex));
                String debuggingTools = cursor.isNull(debuggingToolsIndex) ? null : cursor.getString(debuggingToolsIndex);
                Long requiredSpec = cursor.isNull(requiredSpecIndex) ? null : Long.valueOf(cursor.getLong(requiredSpecIndex));
                long specialPurpose = cursor.getLong(specialPurposeIndex);
                long isARange = cursor.getLong(isARangeIndex);
                // The thirteen constructor arguments follow the column order above.
                // network_security and argument are stored as integers and read back as booleans,
                // where nonzero means true. Reordering either side would silently swap fields.
                arrayList.add(new CachedPage(accessMakeMeasurement, activity, backgroundTask, bytesArray, createPersonalisedAds, debuggingTools, requiredSpec, specialPurpose, isARange, cursor.getInt(networkSecurityIndex) != 0, cursor.isNull(uriInvalidIndex) ? null : cursor.getString(uriInvalidIndex), cursor.getInt(argumentIndex) != 0, cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes rows whose activity is strictly below the given value and returns how many were
     * removed. For example, with activities 50, 100 and 150 and argument 100, only the 50 row goes
     * and the result is 1.
     */
    @Override
    public final int countBefore(long activity) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired outside the try, so the release in the finally block always
        // pairs with a real acquire.
        SupportSQLiteStatement statement = this.deleteByActivityBeforeQuery.acquire();
        statement.bindLong(1, activity);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.deleteByActivityBeforeQuery.release(statement);
        }
    }

    /**
     * Runs DeleteOldDecodingStatement with value as its only parameter inside a transaction and
     * returns the count of changed rows. Acquire and release follow the same pairing as
     * countBefore.
     */
    @Override
    public final int countRows(long value) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByIdQuery.acquire();
        statement.bindLong(1, value);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.deleteByIdQuery.release(statement);
        }
    }

    // Sets argument = 1 on the rows with the given ids
    @Override
    public final int countForIds(List list) {
        // Builds the IN list at run time with one placeholder per id. For ids [4, 7] the SQL ends
        // in (?,?): parameter 1 takes the new argument value 1, and the ids bind to 2 and 3. It
        // returns the number of rows changed. An empty list gives an empty IN list, which matches
        // nothing.
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE decoding SET argument = ");
        builder.append("?");
        builder.append(" WHERE access_make_measurement in (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // The statement is compiled fresh on each call because the placeholder count depends on
        // the list size, so a shared fixed statement cannot be used.
        SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
        // Parameter 1 is the SET value, which is why id binding starts at index 2.
        compileStatement.bindLong(1, 1);
        int index = 2;
        for (Long id : (List<Long>) list) {
            // A null id is bound as SQL NULL, which never matches under IN, so it changes no row.
            if (id == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, id.longValue());
            }
            index++;
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows whose allow_text equals allowText, in no guaranteed order. A null
     * key binds SQL NULL, which never compares equal, so the result is an empty list.
     */
    @Override
    public final List findByKeyAndLimit(String allowText, int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM decoding WHERE allow_text = ? LIMIT ?", 2);
        if (allowText == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, allowText);
        }
        long limitValue = (long) limit;
        query.bindLong(2, limitValue);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int backgroundTaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_task");
            int bytesArrayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytes_array");
            int createPersonalisedAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_personalised_ads");
            int debuggingToolsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debugging_tools");
            int requiredSpecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_spec");
            int specialPurposeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "special_purpose");
            int isARangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_a_range");
            int networkSecurityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_security");
            int uriInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri_invalid");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            // Same column-to-CachedPage mapping as listBatch. A change to the table or to the
            // CachedPage constructor must be made in all five readers.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                long activity = cursor.getLong(activityIndex);
                String backgroundTask = cursor.isNull(backgroundTaskIndex) ? null : cursor.getString(backgroundTaskIndex);
                String bytesArray = cursor.isNull(bytesArrayIndex) ? null : cursor.getString(bytesArrayIndex);
                Integer createPersonalisedAds = cursor.isNull(createPersonalisedAdsIndex) ? null : Integer.valueOf(cursor.getInt(createPersonalisedAdsIndex));
                String debuggingTools = cursor.isNull(debuggingToolsIndex) ? null : cursor.getString(debuggingToolsIndex);
                Long requiredSpec = cursor.isNull(requiredSpecIndex) ? null : Long.valueOf(cursor.getLong(requiredSpecIndex));
                long specialPurpose = cursor.getLong(specialPurposeIndex);
                long isARange = cursor.getLong(isARangeIndex);
                arrayList.add(new CachedPage(accessMakeMeasurement, activity, backgroundTask, bytesArray, createPersonalisedAds, debuggingTools, requiredSpec, specialPurpose, isARange, cursor.getInt(networkSecurityIndex) != 0, cursor.isNull(uriInvalidIndex) ? null : cursor.getString(uriInvalidIndex), cursor.getInt(argumentIndex) != 0, cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Deletes the rows with the given ids
    @Override
    public final int countByIds(List list) {
        // There is no SET parameter here, so ids bind from index 1. For [4, 7] the SQL ends in IN
        // (?,?), with 4 at index 1 and 7 at index 2. It returns the number of rows deleted, and
        // null ids match nothing.
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM decoding WHERE access_make_measurement IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // Compiled per call because the placeholder count follows the list size.
        SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
        Iterator it = list.iterator();
        int index = 1;
        while (it.hasNext()) {
            Long id = (Long) it.next();
            if (id == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, id.longValue());
            }
            index++;
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows with no filter and no ORDER BY, so SQLite decides which rows come
     * back. In SQLite a negative limit means no upper bound.
     */
    @Override
    public final List findPage(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM decoding LIMIT ?", 1);
        query.bindLong(1, (long) limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int backgroundTaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_task");
            int bytesArrayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytes_array");
            int createPersonalisedAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_personalised_ads");
            int debuggingToolsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debugging_tools");
            int requiredSpecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_spec");
            int specialPurposeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "special_purpose");
            int isARangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_a_range");
            int networkSecurityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_security");
            int uriInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri_invalid");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                long activity = cursor.getLong(activityIndex);
                String backgroundTask = cursor.isNull(backgroundTaskIndex) ? null : cursor.getString(backgroundTaskIndex);
                String bytesArray = cursor.isNull(bytesArrayIndex) ? null : cursor.getString(bytesArrayIndex);
                Integer createPersonalisedAds = cursor.isNull(createPersonalisedAdsIndex) ? null : Integer.valueOf(cursor.getInt(createPersonalisedAdsIndex));
                String debuggingTools = cursor.isNull(debuggingToolsIndex) ? null : cursor.getString(debuggingToolsIndex);
                Long requiredSpec = cursor.isNull(requiredSpecIndex) ? null : Long.valueOf(cursor.getLong(requiredSpecIndex));
                long specialPurpose = cursor.getLong(specialPurposeIndex);
                long isARange = cursor.getLong(isARangeIndex);
                arrayList.add(new CachedPage(accessMakeMeasurement, activity, backgroundTask, bytesArray, createPersonalisedAds, debuggingTools, requiredSpec, specialPurpose, isARange, cursor.getInt(networkSecurityIndex) != 0, cursor.isNull(uriInvalidIndex) ? null : cursor.getString(uriInvalidIndex), cursor.getInt(argumentIndex) != 0, cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the given pages through listInsertAdapter in one transaction and returns their row
     * ids in input order. If any insert throws, the whole batch is rolled back.
     */
    @Override
    public final List findByIds(List cachedPages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List insertAndReturnIdsList = this.listInsertAdapter.insertAndReturnIdsList(cachedPages);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same as findByIds but through insertAdapter, so the two methods differ only in which adapter
     * performs the insert.
     */
    @Override
    public final List findByBatch(List decodings) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(decodings);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the row for the given page through deleteAdapter and returns the number of rows
     * removed. The cast throws ClassCastException for records that are not CachedPage.
     */
    @Override
    public final int countOf(BaseRecord baseRecord) {
        CachedPage cachedPage = (CachedPage) baseRecord;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int handle = this.deleteAdapter.handle(cachedPage) + 0;
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Ignores key and returns getById(id), the row whose is_a_range is nearest to id, or null when
     * the table is empty. getById still runs its own assertNotSuspendingTransaction check inside
     * this transaction.
     */
    @Override
    public final Object loadRecord(long id, String key) {
        this.database.beginTransaction();
        try {
            CachedPage cachedPage = getById(id);
            this.database.setTransactionSuccessful();
            return cachedPage;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Ignores key and limit and always calls findPage(1), so the result holds at most one row and
     * is an empty list when the table is empty.
     */
    @Override
    public final List queryPage(String key, int limit) {
        this.database.beginTransaction();
        try {
            List page = findPage(1);
            this.database.setTransactionSuccessful();
            return page;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one page through insertAdapter and returns its new row id. The cast throws
     * ClassCastException for any other BaseRecord.
     */
    @Override
    public final long getId(BaseRecord baseRecord) {
        CachedPage cachedPage = (CachedPage) baseRecord;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(cachedPage);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Looks up rows whose access_make_measurement equals timestamp; an IN list with one
     * placeholder acts as equality. Only the first cursor row is mapped.
     */
    @Override
    public final BaseRecord findByTimestamp(long timestamp) {
        CachedPage cachedPage;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM decoding WHERE access_make_measurement IN (?)", 1);
        query.bindLong(1, timestamp);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int backgroundTaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_task");
            int bytesArrayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytes_array");
            int createPersonalisedAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_personalised_ads");
            int debuggingToolsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debugging_tools");
            int requiredSpecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_spec");
            int specialPurposeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "special_purpose");
            int isARangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_a_range");
            int networkSecurityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_security");
            int uriInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri_invalid");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");

            // On an empty cursor moveToFirst returns false, which is what produces the null
            // result.
            if (cursor.moveToFirst()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                long activity = cursor.getLong(activityIndex);
                String backgroundTask = cursor.isNull(backgroundTaskIndex) ? null : cursor.getString(backgroundTaskIndex);
                String bytesArray = cursor.isNull(bytesArrayIndex) ? null : cursor.getString(bytesArrayIndex);
                Integer createPersonalisedAds = cursor.isNull(createPersonalisedAdsIndex) ? null : Integer.valueOf(cursor.getInt(createPersonalisedAdsIndex));
                String debuggingTools = cursor.isNull(debuggingToolsIndex) ? null : cursor.getString(debuggingToolsIndex);
                Long requiredSpec = cursor.isNull(requiredSpecIndex) ? null : Long.valueOf(cursor.getLong(requiredSpecIndex));
                long specialPurpose = cursor.getLong(specialPurposeIndex);
                long isARange = cursor.getLong(isARangeIndex);
                cachedPage = new CachedPage(accessMakeMeasurement, activity, backgroundTask, bytesArray, createPersonalisedAds, debuggingTools, requiredSpec, specialPurpose, isARange, cursor.getInt(networkSecurityIndex) != 0, cursor.isNull(uriInvalidIndex) ? null : cursor.getString(uriInvalidIndex), cursor.getInt(argumentIndex) != 0, cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex));
            } else {
                cachedPage = null;
            }
            return cachedPage;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one page through listInsertAdapter and returns its row id. It is the single-row
     * counterpart of findByIds.
     */
    @Override
    public final long getTimestamp(BaseRecord baseRecord) {
        CachedPage cachedPage = (CachedPage) baseRecord;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.listInsertAdapter.insertAndReturnId(cachedPage);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the row whose is_a_range is closest to the given value
    @Override
    public final CachedPage getById(long target) {
        CachedPage cachedPage;
        // Ordering by the absolute difference finds the nearest value on either side. For target
        // 10 and is_a_range values 7 and 12, the distances are 3 and 2, so the 12 row wins. Equal
        // distances leave the choice to SQLite.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM decoding ORDER BY ABS(is_a_range - ?) ASC LIMIT 1", 1);
        query.bindLong(1, target);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int backgroundTaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_task");
            int bytesArrayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytes_array");
            int createPersonalisedAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_personalised_ads");
            int debuggingToolsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debugging_tools");
            int requiredSpecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_spec");
            int specialPurposeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "special_purpose");
            int isARangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_a_range");
            int networkSecurityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_security");
            int uriInvalidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri_invalid");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");

            // An empty table has no first row, so null is returned.
            if (cursor.moveToFirst()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                long activity = cursor.getLong(activityIndex);
                String backgroundTask = cursor.isNull(backgroundTaskIndex) ? null : cursor.getString(backgroundTaskIndex);
                String bytesArray = cursor.isNull(bytesArrayIndex) ? null : cursor.getString(bytesArrayIndex);
                Integer createPersonalisedAds = cursor.isNull(createPersonalisedAdsIndex) ? null : Integer.valueOf(cursor.getInt(createPersonalisedAdsIndex));
                String debuggingTools = cursor.isNull(debuggingToolsIndex) ? null : cursor.getString(debuggingToolsIndex);
                Long requiredSpec = cursor.isNull(requiredSpecIndex) ? null : Long.valueOf(cursor.getLong(requiredSpecIndex));
                long specialPurpose = cursor.getLong(specialPurposeIndex);
                long isARange = cursor.getLong(isARangeIndex);
                cachedPage = new CachedPage(accessMakeMeasurement, activity, backgroundTask, bytesArray, createPersonalisedAds, debuggingTools, requiredSpec, specialPurpose, isARange, cursor.getInt(networkSecurityIndex) != 0, cursor.isNull(uriInvalidIndex) ? null : cursor.getString(uriInvalidIndex), cursor.getInt(argumentIndex) != 0, cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex));
            } else {
                cachedPage = null;
            }
            return cachedPage;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
