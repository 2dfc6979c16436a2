/*
 * Reads and writes rows of the SQLite table min through Room, turning each row into a CacheEntry
 * and back. Every read method binds its parameters into a pooled RoomSQLiteQuery and walks the
 * Cursor with the same by-name column decoding. It converts the binding integer through
 * priorityConverter and the code_coverage text through stringListConverter, then releases cursor
 * and query in finally. Every write method first asserts it is not inside a suspending
 * transaction, then runs one statement or adapter call inside its own transaction and returns a
 * changed-row count or row ids. Inserts and updates go through adapter fields built once in the
 * constructor; fixed prepared statements are acquired and released per call, while statements over
 * an id list are compiled fresh on each call.
 */
package io.bravovia.lib.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.cache2.CacheEntry;
import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.parse.json.ConsentJsonCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the BaseScanner operations against one RoomDatabase. Its only state is the final
 * adapter, statement-holder and converter fields set in the constructor, so each method call
 * stands alone and carries nothing over to the next.
 */
public final class EventDao extends BaseScanner {
    /**
     * Insert adapter behind findByBatch and getId; it is built with this DAO as well as the
     * database.
     */
    public final InsertIgnoreMeasurement insertionAdapter;
    /**
     * Turns the integer stored in the binding column into the BindingInfo passed to each
     * CacheEntry by every read method.
     */
    public final PrioritySelector priorityConverter = new PrioritySelector();
    /**
     * Decodes the code_coverage column text, which may be null, into the last CacheEntry
     * constructor argument.
     */
    public final ConsentJsonCodec stringListConverter = new ConsentJsonCodec();
    /**
     * Used only by countOf, which hands it one CacheEntry and returns the count it reports.
     */
    public final UpdateMeasurement updateAdapter;
    /**
     * Second insert adapter, behind findByIds and getTimestamp; it is kept apart from
     * insertionAdapter so the two insert paths can differ.
     */
    public final InsertReplaceMeasurement replacementAdapter;
    public final DeleteMeasurementByAccessMakeMeasurement deletionAdapter;
    /**
     * Owner of every transaction, pooled query and compiled statement used here; all adapters and
     * holders are built against this same instance.
     */
    public final RoomDatabase database;
    public final DeleteMeasurementsByAccessMakeMeasurement updateStatement;
    /**
     * Prepared statement run by countBefore with a single long parameter.
     */
    public final DeleteMeasurementsBeforeActivity deleteByIdStatement;
    public final DeleteMeasurementsByActivityIn deleteStatement;
    public final DeleteMeasurementsByAllowText clearTableStatement;
    /**
     * Prepared statement run by countRows with a single long parameter.
     */
    public final DeleteArgumentOneBeforeActivity deleteByKeyStatement;

    /**
     * Builds every adapter and statement holder against the same database, so they share its
     * connection and its transactions.
     */
    public EventDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertIgnoreMeasurement(this, database);
        this.replacementAdapter = new InsertReplaceMeasurement(this, database);
        this.deletionAdapter = new DeleteMeasurementByAccessMakeMeasurement(database);
        this.updateAdapter = new UpdateMeasurement(this, database);
        this.deleteStatement = new DeleteMeasurementsByActivityIn(database);
        this.deleteByIdStatement = new DeleteMeasurementsBeforeActivity(database);
        this.updateStatement = new DeleteMeasurementsByAccessMakeMeasurement(database);
        this.clearTableStatement = new DeleteMeasurementsByAllowText(database);
        new DeleteAllMeasurements(database);
        this.deleteByKeyStatement = new DeleteArgumentOneBeforeActivity(database);
    }

    /**
     * Returns up to n rows whose argument column is 0, newest activity first. For example, with n
     * = 2 and three such rows of activity 30, 20 and 10, the list holds the 30 and 20 entries in
     * that order. Rows flagged by countForIds drop out of later calls.
     */
    @Override
    public final List listBatch(final int n) {
        // i carries the decoded argument column into the CacheEntry as i != 0; it is reassigned
        // for every row, so its starting value never reaches a result.
        int i = 1;
        // The second argument is the number of ? placeholders. The query object comes from Room's
        // pool and must be released, which the finally block does even when mapping throws.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM min WHERE argument = ? ORDER BY activity DESC LIMIT ?", 2);

        // only rows whose argument flag is not set
        query.bindLong(1, 0L);
        // Binds the limit; n = 0 yields an empty list, and in SQLite a negative limit means no
        // upper bound.
        query.bindLong(2, n);
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking query is not allowed.
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal; the cursor stays open until finally.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the mapping does not depend
            // on column order; a missing column throws before any row is read.
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final int codeCoverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_coverage");
            // Sized to the row count so the list does not grow while it is being filled.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                String appStart;
                // Nullable text columns are checked with isNull, so a SQL NULL becomes a Java
                // null.
                if (cursor.isNull(appStartIndex)) {
                    appStart = null;
                } else {
                    appStart = cursor.getString(appStartIndex);
                }
                final long appStop = cursor.getLong(appStopIndex);
                final long activity = cursor.getLong(activityIndex);
                String allowText;
                if (cursor.isNull(allowTextIndex)) {
                    allowText = null;
                } else {
                    allowText = cursor.getString(allowTextIndex);
                }
                // Any non-zero stored value counts as true, not only 1.
                if (cursor.getInt(argumentIndex) == 0) {
                    i = 0;
                } else {
                    i = 1;
                }
                final int binding = cursor.getInt(bindingIndex);
                final BindingInfo level = this.priorityConverter.getLevel(binding);
                String codeCoverage;
                if (cursor.isNull(codeCoverageIndex)) {
                    codeCoverage = null;
                } else {
                    codeCoverage = cursor.getString(codeCoverageIndex);
                }
                // Argument order must match the CacheEntry constructor: id, app_start, app_stop,
                // activity, allow_text, argument flag, converted binding, decoded code_coverage.
                final CacheEntry cacheEntry = new CacheEntry(accessMakeMeasurement, appStart, appStop, activity, allowText, i != 0, level, this.stringListConverter.fromJson(codeCoverage));
                list.add(cacheEntry);
            }
            return list;
        }
        finally {
            // Closing the cursor and then returning the query to the pool happen on every exit,
            // including when a column lookup or a converter throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the prepared statement held in deleteByIdStatement with n as its only parameter and
     * returns the number of rows changed, as reported by executeUpdateDelete.
     */
    @Override
    public final int countBefore(final long n) {
        database.assertNotSuspendingTransaction();
        final DeleteMeasurementsBeforeActivity deleteByIdStatement = this.deleteByIdStatement;
        // acquire hands out the holder's statement for this call; release in finally gives it back
        // even when execution throws, so the next call can use it.
        final SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        statement.bindLong(1, n);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back, so a failed call changes nothing.
        this.database.beginTransaction();
        try {
            final int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.database.endTransaction();
            deleteByIdStatement.release(statement);
        }
    }

    /**
     * Same transaction and acquire/release pattern as countBefore, but with the statement held in
     * deleteByKeyStatement; the returned int is the number of rows it changed.
     */
    @Override
    public final int countRows(final long n) {
        this.database.assertNotSuspendingTransaction();
        final DeleteArgumentOneBeforeActivity deleteByKeyStatement = this.deleteByKeyStatement;
        final SupportSQLiteStatement statement = deleteByKeyStatement.acquire();
        statement.bindLong(1, n);
        this.database.beginTransaction();
        try {
            final int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.database.endTransaction();
            deleteByKeyStatement.release(statement);
        }
    }

    /**
     * Sets argument to 1 on each row whose access_make_measurement appears in list and returns how
     * many rows changed; these are the rows listBatch then leaves out.
     */
    @Override
    public final int countForIds(final List list) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE min SET argument = ");
        builder.append("?");
        builder.append(" WHERE access_make_measurement in (");
        final int size = list.size();
        // Adds one comma-separated ? per element; for list [5, 9] the SQL becomes UPDATE min SET
        // argument = ? WHERE access_make_measurement in (?,?).
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final String sql = builder.toString();
        // Compiled on each call instead of pooled, because the placeholder count follows the list
        // size.
        final SupportSQLiteStatement statement = this.database.compileStatement(sql);
        // sets the argument flag on the given rows
        statement.bindLong(1, 1);
        // Ids start at parameter 2 because parameter 1 holds the flag value; with [5, 9], 5 goes
        // to parameter 2 and 9 to parameter 3.
        int n = 2;
        for (final Object next : list) {
            // A null element binds NULL, which matches no row under IN, so it takes a placeholder
            // but changes nothing.
            if (next == null) {
                statement.bindNull(n);
            }
            else {
                // Each element must be a Long; the cast to long throws ClassCastException for any
                // other boxed type.
                statement.bindLong(n, (long)next);
            }
            ++n;
        }
        // The update is all-or-nothing across the whole list: if execution throws, no row keeps
        // the new flag.
        this.database.beginTransaction();
        try {
            final int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to n rows whose allow_text equals s, newest activity first, with the same row
     * mapping as listBatch.
     */
    @Override
    public final List findByKeyAndLimit(final String s, final int n) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM min WHERE allow_text = ? ORDER BY activity DESC LIMIT ?", 2);
        // A null s binds NULL, and allow_text = NULL is never true in SQL, so null returns an
        // empty list rather than the rows whose allow_text is NULL.
        if (s == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, s);
        }
        query.bindLong(2, n);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final int codeCoverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_coverage");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                String appStart;
                if (cursor.isNull(appStartIndex)) {
                    appStart = null;
                }
                else {
                    appStart = cursor.getString(appStartIndex);
                }
                final long appStop = cursor.getLong(appStopIndex);
                final long activity = cursor.getLong(activityIndex);
                String allowText;
                if (cursor.isNull(allowTextIndex)) {
                    allowText = null;
                }
                else {
                    allowText = cursor.getString(allowTextIndex);
                }
                // Decodes the flag directly as a boolean; any non-zero value is true, as in
                // listBatch.
                final boolean argument = cursor.getInt(argumentIndex) != 0;
                final int binding = cursor.getInt(bindingIndex);
                final BindingInfo level = this.priorityConverter.getLevel(binding);
                String codeCoverage;
                if (cursor.isNull(codeCoverageIndex)) {
                    codeCoverage = null;
                }
                else {
                    codeCoverage = cursor.getString(codeCoverageIndex);
                }
                final CacheEntry cacheEntry = new CacheEntry(accessMakeMeasurement, appStart, appStop, activity, allowText, argument, level, this.stringListConverter.fromJson(codeCoverage));
                list.add(cacheEntry);
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes each row whose access_make_measurement appears in list and returns how many rows
     * were removed.
     */
    @Override
    public final int countByIds(final List list) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM min WHERE access_make_measurement IN (");
        final int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final String sql = builder.toString();
        final SupportSQLiteStatement statement = this.database.compileStatement(sql);
        // Unlike countForIds there is no leading value, so ids start at parameter 1; [5, 9] binds
        // 5 to parameter 1 and 9 to parameter 2.
        int n = 1;
        for (final Object next : list) {
            if (next == null) {
                statement.bindNull(n);
            }
            else {
                statement.bindLong(n, (long)next);
            }
            ++n;
        }
        // All matching rows go in one transaction, or none do if execution throws.
        this.database.beginTransaction();
        try {
            final int handle = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return handle;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the n rows with the largest activity, whatever their argument or allow_text values;
     * listBatch is the same query limited to unflagged rows.
     */
    @Override
    public final List findPage(final int n) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM min ORDER BY activity DESC LIMIT ?", 1);
        query.bindLong(1, n);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final int codeCoverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_coverage");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                String appStart;
                if (cursor.isNull(appStartIndex)) {
                    appStart = null;
                }
                else {
                    appStart = cursor.getString(appStartIndex);
                }
                final long appStop = cursor.getLong(appStopIndex);
                final long activity = cursor.getLong(activityIndex);
                String allowText;
                if (cursor.isNull(allowTextIndex)) {
                    allowText = null;
                }
                else {
                    allowText = cursor.getString(allowTextIndex);
                }
                final boolean argument = cursor.getInt(argumentIndex) != 0;
                final int binding = cursor.getInt(bindingIndex);
                final BindingInfo level = this.priorityConverter.getLevel(binding);
                String codeCoverage;
                if (cursor.isNull(codeCoverageIndex)) {
                    codeCoverage = null;
                }
                else {
                    codeCoverage = cursor.getString(codeCoverageIndex);
                }
                final CacheEntry cacheEntry = new CacheEntry(accessMakeMeasurement, appStart, appStop, activity, allowText, argument, level, this.stringListConverter.fromJson(codeCoverage));
                list.add(cacheEntry);
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    // Returns the row whose app_stop is closest to the given value.
    @Override
    public final BaseRecord getById(final long n) {
        // Ties in distance fall to whichever row SQLite yields first, since the order has no
        // second key. For rows with app_stop 100 and 160 and n = 140, the distances are 40 and 20,
        // so the 160 row is returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM min ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 1);
        query.bindLong(1, n);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final int codeCoverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_coverage");
            CacheEntry cacheEntry;
            // An empty table makes moveToFirst fail, and the method returns null instead of
            // throwing.
            if (cursor.moveToFirst()) {
                final boolean defaultPresent = false;
                final long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                String appStart;
                if (cursor.isNull(appStartIndex)) {
                    appStart = null;
                }
                else {
                    appStart = cursor.getString(appStartIndex);
                }
                final long appStop = cursor.getLong(appStopIndex);
                final long activity = cursor.getLong(activityIndex);
                String allowText;
                if (cursor.isNull(allowTextIndex)) {
                    allowText = null;
                }
                else {
                    allowText = cursor.getString(allowTextIndex);
                }
                final boolean argument = cursor.getInt(argumentIndex) != 0;
                final int binding = cursor.getInt(bindingIndex);
                final BindingInfo level = priorityConverter.getLevel(binding);
                // present ends up true exactly when code_coverage is not NULL, so the column is
                // read the same way as in the list methods.
                boolean present = defaultPresent;
                if (!cursor.isNull(codeCoverageIndex)) {
                    present = true;
                }
                String codeCoverage = null;
                if (present) {
                    codeCoverage = cursor.getString(codeCoverageIndex);
                }
                cacheEntry = new CacheEntry(accessMakeMeasurement, appStart, appStop, activity, allowText, argument, level, this.stringListConverter.fromJson(codeCoverage));
            }
            else {
                cacheEntry = null;
            }
            return cacheEntry;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts every record in list through replacementAdapter and returns the row ids the adapter
     * reports. The batch shares one transaction, so a failure on any record stores none of them.
     */
    @Override
    public final List findByIds(final List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> handle = replacementAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return handle;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns rows whose app_start equals s and whose binding column equals n, newest activity
     * first.
     */
    @Override
    public final List queryPage(final String s, final int n) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM min WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?", 3);
        // A null s binds NULL, which never matches under =, so the list comes back empty, as in
        // findByKeyAndLimit.
        if (s == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, s);
        }
        // n fills the binding placeholder, the second ?, not the limit.
        query.bindLong(2, n);
        // The limit is fixed at 1, so the returned list holds zero or one entry.
        query.bindLong(3, 1);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final int codeCoverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_coverage");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                String appStart;
                if (cursor.isNull(appStartIndex)) {
                    appStart = null;
                }
                else {
                    appStart = cursor.getString(appStartIndex);
                }
                final long appStop = cursor.getLong(appStopIndex);
                final long activity = cursor.getLong(activityIndex);
                String allowText;
                if (cursor.isNull(allowTextIndex)) {
                    allowText = null;
                }
                else {
                    allowText = cursor.getString(allowTextIndex);
                }
                final boolean argument = cursor.getInt(argumentIndex) != 0;
                final int binding = cursor.getInt(bindingIndex);
                final BindingInfo level = this.priorityConverter.getLevel(binding);
                String codeCoverage;
                if (cursor.isNull(codeCoverageIndex)) {
                    codeCoverage = null;
                }
                else {
                    codeCoverage = cursor.getString(codeCoverageIndex);
                }
                final CacheEntry cacheEntry = new CacheEntry(accessMakeMeasurement, appStart, appStop, activity, allowText, argument, level, this.stringListConverter.fromJson(codeCoverage));
                list.add(cacheEntry);
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Applies one record as an update through updateAdapter and returns the count the adapter
     * reports.
     */
    @Override
    public final int countOf(final BaseRecord baseRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The record must be a CacheEntry; any other BaseRecord throws ClassCastException, and
            // endTransaction then rolls back the empty transaction.
            final int n = 0 + updateAdapter.handle((CacheEntry)baseRecord);
            this.database.setTransactionSuccessful();
            return n;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Among rows whose app_start equals s, returns the one whose app_stop is nearest to n, or null
     * when no row matches.
     */
    @Override
    public final Object loadRecord(final long n, final String s) {
        // i stays 1 unless the stored argument is 0, so the flag passed on is true for any
        // non-zero value; when no row exists it is never read.
        int i = 1;
        // Placeholder 1 is app_start and placeholder 2 the target value. For example, if s matches
        // rows with app_stop 50 and 80 and n = 70, the distances are 20 and 10, so the 80 row is
        // returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM min WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 2);
        query.bindString(1, s);
        query.bindLong(2, n);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final int codeCoverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_coverage");
            CacheEntry cacheEntry;
            if (cursor.moveToFirst()) {
                final long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                String appStart;
                if (cursor.isNull(appStartIndex)) {
                    appStart = null;
                }
                else {
                    appStart = cursor.getString(appStartIndex);
                }
                final long appStop = cursor.getLong(appStopIndex);
                final long activity = cursor.getLong(activityIndex);
                String allowText;
                if (cursor.isNull(allowTextIndex)) {
                    allowText = null;
                }
                else {
                    allowText = cursor.getString(allowTextIndex);
                }
                if (cursor.getInt(argumentIndex) == 0) {
                    i = 0;
                }
                final int binding = cursor.getInt(bindingIndex);
                final BindingInfo level = this.priorityConverter.getLevel(binding);
                String codeCoverage;
                if (cursor.isNull(codeCoverageIndex)) {
                    codeCoverage = null;
                }
                else {
                    codeCoverage = cursor.getString(codeCoverageIndex);
                }
                cacheEntry = new CacheEntry(accessMakeMeasurement, appStart, appStop, activity, allowText, i != 0, level, this.stringListConverter.fromJson(codeCoverage));
            }
            else {
                cacheEntry = null;
            }
            // The result is a CacheEntry or null, typed as Object by this method's signature.
            return cacheEntry;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts every record in list through insertionAdapter and returns the row ids the adapter
     * reports; one transaction covers the whole batch.
     */
    @Override
    public final List findByBatch(final List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> ids = insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row whose access_make_measurement equals n, or null when none exists; IN with a
     * single placeholder behaves as equality.
     */
    @Override
    public final BaseRecord findByTimestamp(final long n) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM min WHERE access_make_measurement IN (?)", 1);
        query.bindLong(1, n);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final int codeCoverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code_coverage");
            CacheEntry cacheEntry;
            // Only the first row of the result is mapped.
            if (cursor.moveToFirst()) {
                final boolean defaultPresent = false;
                final long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                String appStart;
                if (cursor.isNull(appStartIndex)) {
                    appStart = null;
                }
                else {
                    appStart = cursor.getString(appStartIndex);
                }
                final long appStop = cursor.getLong(appStopIndex);
                final long activity = cursor.getLong(activityIndex);
                String allowText;
                if (cursor.isNull(allowTextIndex)) {
                    allowText = null;
                }
                else {
                    allowText = cursor.getString(allowTextIndex);
                }
                final boolean argument = cursor.getInt(argumentIndex) != 0;
                final int binding = cursor.getInt(bindingIndex);
                final BindingInfo level = priorityConverter.getLevel(binding);
                boolean present = defaultPresent;
                if (!cursor.isNull(codeCoverageIndex)) {
                    present = true;
                }
                String codeCoverage = null;
                if (present) {
                    codeCoverage = cursor.getString(codeCoverageIndex);
                }
                cacheEntry = new CacheEntry(accessMakeMeasurement, appStart, appStop, activity, allowText, argument, level, this.stringListConverter.fromJson(codeCoverage));
            }
            else {
                cacheEntry = null;
            }
            return cacheEntry;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one record through insertionAdapter and returns the row id the adapter reports; the
     * cast requires a CacheEntry.
     */
    @Override
    public final long getId(final BaseRecord baseRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long insertAndReturnId = insertionAdapter.insertAndReturnId((CacheEntry)baseRecord);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same as getId, but through replacementAdapter, the adapter findByIds uses for lists; the
     * cast likewise requires a CacheEntry.
     */
    @Override
    public final long getTimestamp(final BaseRecord baseRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long insertAndReturnId = this.replacementAdapter.insertAndReturnId((CacheEntry)baseRecord);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        }
        finally {
            this.database.endTransaction();
        }
    }
}
