/*
 * Reads and writes rows of the iab table through a Room database, turning each row into a
 * ConsentEvent and back. Inserts, the update and the fixed deletes go through adapter and
 * statement-holder objects built once in the constructor, while IN-list statements are assembled
 * on each call with StringUtil placeholders. Every write runs between beginTransaction and
 * endTransaction, and setTransactionSuccessful is reached only after the statement returns, so a
 * thrown exception rolls the write back. Every read binds a RoomSQLiteQuery, looks up all nine
 * column indexes by name, maps rows the same way, and closes the cursor and releases the query in
 * a finally block. countForIds sets argument to 1, and listBatch reads only rows whose argument is
 * still 0.
 */
package io.bravovia.lib.dao3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.model.ConsentEvent;
import io.bravovia.lib.core2.PrioritySelector;

import java.util.ArrayList;
import java.util.List;

public final class IabDao extends BaseScanner {
    public final RoomDatabase database;
    public final InsertIgnoreIab insertAdapter;
    public final InsertOrReplaceIab insertAndReturnIdAdapter;
    public final DeleteEntity entityDeletionAdapter;
    public final UpdateIab updateAdapter;
    public final DeleteActivityIn clearAllStatement;
    public final DeleteBeforeActivity deleteByIdStatement;
    public final DeleteByAccessMeasurement setArgumentStatement;
    public final DeleteByAllowText deleteAllStatement;
    public final DeleteArgumentBeforeActivity deleteByKeyStatement;
    /**
     * Turns the integer stored in the binding column into the value passed to ConsentEvent,
     * through getLevel, in every read below.
     */
    public final PrioritySelector converters = new PrioritySelector();

    /**
     * Every holder receives the same database; the insert and update adapters also receive this
     * DAO, so they can reach its shared fields.
     */
    public IabDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertIgnoreIab(this, database);
        this.insertAndReturnIdAdapter = new InsertOrReplaceIab(this, database);
        this.entityDeletionAdapter = new DeleteEntity(database);
        this.updateAdapter = new UpdateIab(this, database);
        this.clearAllStatement = new DeleteActivityIn(database);
        this.deleteByIdStatement = new DeleteBeforeActivity(database);
        this.setArgumentStatement = new DeleteByAccessMeasurement(database);
        this.deleteAllStatement = new DeleteByAllowText(database);
        // created but not kept
        new DeleteAllIab(database);
        this.deleteByKeyStatement = new DeleteArgumentBeforeActivity(database);
    }

    @Override
    public final int countBefore(final long value) {
        // Room check that rejects this blocking call while a suspending transaction is in progress
        // on the database.
        this.database.assertNotSuspendingTransaction();
        // The statement from deleteByIdStatement takes one long at index 1; releasing it in the
        // finally block hands it back even when the update throws, so the next caller can acquire
        // it again.
        final SupportSQLiteStatement acquire = this.deleteByIdStatement.acquire();
        acquire.bindLong(1, value);
        this.database.beginTransaction();
        // Holds the number of rows the statement changed, as reported by executeUpdateDelete; it
        // stays 0 when nothing matched.
        int executeUpdateDelete = 0;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise the change is
            // rolled back and the exception propagates to the caller.
            this.database.endTransaction();
            this.deleteByIdStatement.release(acquire);
        }
    }

    @Override
    public final int countForIds(final List list) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE iab SET argument = ");
        builder.append("?");
        builder.append(" WHERE access_make_measurement in (");
        final List ids = list;
        // For ids [5, 9] the SQL becomes "UPDATE iab SET argument = ? WHERE
        // access_make_measurement in (?,?)", with the constant 1 at placeholder 1 and 5 and 9 at
        // placeholders 2 and 3.
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        // Compiled on each call because the placeholder count follows the list size, so it cannot
        // come from a fixed statement holder.
        final SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        // Argument is set to 1 here, which takes the matched rows out of listBatch, whose filter
        // is argument = 0.
        statement.bindLong(1, 1L);
        // Binding starts at 2 because index 1 is the SET value; starting at 1 would overwrite it
        // and shift every id by one placeholder.
        int i = 2;
        for (final Long id : (List<Long>) ids) {
            // A null id binds SQL NULL, which matches no row, since NULL never compares equal
            // inside an IN list.
            if (id == null) {
                statement.bindNull(i);
            }
            else {
                statement.bindLong(i, id);
            }
            ++i;
        }
        this.database.beginTransaction();
        int executeUpdateDelete = 0;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Updates the stored row matching the record and returns how many rows changed. The record
     * must be a ConsentEvent or the cast throws.
     */
    @Override
    public final int countOf(final BaseRecord record) {
        final ConsentEvent entry = (ConsentEvent) record;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count comes straight from updateAdapter.handle; 0 means the update changed no
            // row.
            final int count = 0 + this.updateAdapter.handle(entry);
            this.database.setTransactionSuccessful();
            return count;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final int countRows(final long value) {
        this.database.assertNotSuspendingTransaction();
        // Same pattern as countBefore, but through the statement held in deleteByKeyStatement,
        // with the single long bound at index 1.
        final SupportSQLiteStatement acquire = this.deleteByKeyStatement.acquire();
        acquire.bindLong(1, value);
        this.database.beginTransaction();
        int executeUpdateDelete = 0;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.database.endTransaction();
            this.deleteByKeyStatement.release(acquire);
        }
    }

    @Override
    public final int countByIds(final List list) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder builder = StringUtil.newStringBuilder();
        // For ids [3, 7] the SQL is "DELETE FROM iab WHERE access_make_measurement IN (?,?)", and
        // the result is the number of rows deleted.
        builder.append("DELETE FROM iab WHERE access_make_measurement IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        // Binding starts at 1 here because the IN list holds the only placeholders.
        int i = 1;
        for (final Long id : (List<Long>) list) {
            if (id == null) {
                statement.bindNull(i);
            }
            else {
                statement.bindLong(i, id);
            }
            ++i;
        }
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

    @Override
    public final List findByBatch(final List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes to insertAdapter inside one transaction, so a failure on any
            // item rolls back every row of the batch; the result holds one row id per input item,
            // in input order.
            final List insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List findByIds(final List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same as findByBatch, but through insertAndReturnIdAdapter instead of insertAdapter.
            final List insertAndReturnIdsList = this.insertAndReturnIdAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List findByKeyAndLimit(final String key, final int limit) {
        // Rows with the given allow_text, largest activity first, at most limit of them.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab WHERE allow_text = ? ORDER BY activity DESC LIMIT ?", 2);
        // A null key binds NULL, and allow_text = NULL is never true in SQL, so a null key returns
        // an empty list rather than the rows whose allow_text is null.
        if (key == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, key);
        }
        // SQLite reads a negative LIMIT as no limit, so -1 returns every matching row.
        query.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are looked up by name once per query, so the row loop does no name lookups;
            // a missing column throws IllegalArgumentException before any row is read.
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int publisherCcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher_cc");
            final int permGrantedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perm_granted");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            // Sized from the cursor's row count, so the list does not grow while rows are added.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are null-checked and passed as null, argument becomes true for any
                // non-zero integer, and binding goes through converters; the arguments are
                // positional, so their order must follow the ConsentEvent constructor.
                list.add(new ConsentEvent(cursor.getLong(accessMakeMeasurementIndex), cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex), cursor.getLong(appStopIndex), cursor.isNull(publisherCcIndex) ? null : cursor.getString(publisherCcIndex), cursor.isNull(permGrantedIndex) ? null : cursor.getString(permGrantedIndex), cursor.getLong(activityIndex), cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex), cursor.getInt(argumentIndex) != 0, this.converters.getLevel(cursor.getInt(bindingIndex))));
            }
            return (List)list;
        }
        finally {
            // The cursor is closed before the query is released, and both run even if mapping
            // throws, so the query always goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List findPage(final int limit) {
        // Same ordering as findByKeyAndLimit without the allow_text filter: up to limit rows,
        // largest activity first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab ORDER BY activity DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int publisherCcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher_cc");
            final int permGrantedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perm_granted");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same row mapping as findByKeyAndLimit.
                list.add(new ConsentEvent(cursor.getLong(accessMakeMeasurementIndex), cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex), cursor.getLong(appStopIndex), cursor.isNull(publisherCcIndex) ? null : cursor.getString(publisherCcIndex), cursor.isNull(permGrantedIndex) ? null : cursor.getString(permGrantedIndex), cursor.getLong(activityIndex), cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex), cursor.getInt(argumentIndex) != 0, this.converters.getLevel(cursor.getInt(bindingIndex))));
            }
            return (List)list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final BaseRecord getById(final long value) {
        // Picks the row whose app_stop is nearest to value: with stored app_stop 100 and 140 and
        // value 130 the distances are 30 and 10, so the row with 140 comes back; no tie-breaker is
        // given for equal distances.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 1);
        query.bindLong(1, value);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int publisherCcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher_cc");
            final int permGrantedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perm_granted");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            // Stays null when the table has no rows, so the caller gets null rather than an
            // exception.
            ConsentEvent entry = null;
            if (cursor.moveToFirst()) {
                entry = new ConsentEvent(cursor.getLong(accessMakeMeasurementIndex), cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex), cursor.getLong(appStopIndex), cursor.isNull(publisherCcIndex) ? null : cursor.getString(publisherCcIndex), cursor.isNull(permGrantedIndex) ? null : cursor.getString(permGrantedIndex), cursor.getLong(activityIndex), cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex), cursor.getInt(argumentIndex) != 0, this.converters.getLevel(cursor.getInt(bindingIndex)));
            }
            return (BaseRecord)entry;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final long getId(final BaseRecord record) {
        // A record that is not a ConsentEvent throws ClassCastException here, before any
        // transaction is opened.
        final ConsentEvent entry = (ConsentEvent) record;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts the single record through insertAdapter and returns the row id that
            // insertAndReturnId reports.
            final long andReturnId = this.insertAdapter.insertAndReturnId(entry);
            this.database.setTransactionSuccessful();
            return andReturnId;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object loadRecord(final long value, final String appStart) {
        // Like getById, but only among rows whose app_start equals the given value; the nearest
        // app_stop wins.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 2);
        query.bindString(1, appStart);
        query.bindLong(2, value);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int publisherCcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher_cc");
            final int permGrantedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perm_granted");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            Object result = null;
            if (cursor.moveToFirst()) {
                result = new ConsentEvent(cursor.getLong(accessMakeMeasurementIndex), cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex), cursor.getLong(appStopIndex), cursor.isNull(publisherCcIndex) ? null : cursor.getString(publisherCcIndex), cursor.isNull(permGrantedIndex) ? null : cursor.getString(permGrantedIndex), cursor.getLong(activityIndex), cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex), cursor.getInt(argumentIndex) != 0, this.converters.getLevel(cursor.getInt(bindingIndex)));
            }
            // Null when no row has that app_start.
            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final long getTimestamp(final BaseRecord record) {
        // Same cast rule as getId: a non-ConsentEvent record throws before the transaction starts.
        final ConsentEvent entry = (ConsentEvent) record;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same as getId, but through insertAndReturnIdAdapter.
            final long andReturnId = this.insertAndReturnIdAdapter.insertAndReturnId(entry);
            this.database.setTransactionSuccessful();
            return andReturnId;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final BaseRecord findByTimestamp(final long value) {
        // An IN list with one placeholder is plain equality on access_make_measurement; the first
        // matching row is returned, or null when none matches.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab WHERE access_make_measurement IN (?)", 1);
        query.bindLong(1, value);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int publisherCcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher_cc");
            final int permGrantedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perm_granted");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            ConsentEvent entry = null;
            if (cursor.moveToFirst()) {
                entry = new ConsentEvent(cursor.getLong(accessMakeMeasurementIndex), cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex), cursor.getLong(appStopIndex), cursor.isNull(publisherCcIndex) ? null : cursor.getString(publisherCcIndex), cursor.isNull(permGrantedIndex) ? null : cursor.getString(permGrantedIndex), cursor.getLong(activityIndex), cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex), cursor.getInt(argumentIndex) != 0, this.converters.getLevel(cursor.getInt(bindingIndex)));
            }
            return (BaseRecord)entry;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List listBatch(final int limit) {
        // Rows whose argument is still 0, meaning not yet set to 1 by countForIds, largest
        // activity first, at most limit of them.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab WHERE argument = ? ORDER BY activity DESC LIMIT ?", 2);
        query.bindLong(1, 0);
        query.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int publisherCcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher_cc");
            final int permGrantedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perm_granted");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new ConsentEvent(cursor.getLong(accessMakeMeasurementIndex), cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex), cursor.getLong(appStopIndex), cursor.isNull(publisherCcIndex) ? null : cursor.getString(publisherCcIndex), cursor.isNull(permGrantedIndex) ? null : cursor.getString(permGrantedIndex), cursor.getLong(activityIndex), cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex), cursor.getInt(argumentIndex) != 0, this.converters.getLevel(cursor.getInt(bindingIndex))));
            }
            return (List)list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List queryPage(final String appStart, final int binding) {
        // Filters on both app_start and binding; a null appStart binds NULL and so matches no row,
        // giving an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?", 3);
        if (appStart == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, appStart);
        }
        query.bindLong(2, binding);
        // LIMIT is fixed at 1, so the returned list holds at most one row: the one with the
        // largest activity for that app_start and binding.
        query.bindLong(3, 1);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            final int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            final int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            final int publisherCcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher_cc");
            final int permGrantedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perm_granted");
            final int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            final int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            final int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            final int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new ConsentEvent(cursor.getLong(accessMakeMeasurementIndex), cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex), cursor.getLong(appStopIndex), cursor.isNull(publisherCcIndex) ? null : cursor.getString(publisherCcIndex), cursor.isNull(permGrantedIndex) ? null : cursor.getString(permGrantedIndex), cursor.getLong(activityIndex), cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex), cursor.getInt(argumentIndex) != 0, this.converters.getLevel(cursor.getInt(bindingIndex))));
            }
            return (List)list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }
}
