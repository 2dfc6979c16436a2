/*
 * Runs every read and write on the arguments table through Room, mapping each row to and from an
 * ArgumentRecord. Inserts and updates go through the three adapters, and deletes go through SQL
 * built here or through shared statements. Each write opens a transaction and marks it successful
 * only after the statement returns, then ends it in a finally block, so an exception rolls the
 * write back. listBatch reads rows whose argument flag is 0, countForIds sets the flag to 1 for
 * chosen ids, and countRows deletes flagged rows below an activity cutoff.
 */
package io.bravovia.lib.arguments;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.runtime.ArgumentRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the BaseScanner operations for the arguments table. Methods take raw List and
 * BaseRecord types and cast them to Long or ArgumentRecord inside.
 */
public final class ArgumentDao extends BaseScanner {
    /**
     * Shared with the three adapters through their dao field. Here it turns the stored binding
     * integer back into a BindingInfo when rows are read.
     */
    public final PrioritySelector bindingConverter = new PrioritySelector();
    /**
     * Owns the transactions and compiles every statement used in this class.
     */
    public final RoomDatabase database;
    /**
     * Writes with INSERT OR IGNORE, so a row whose key already exists is left as it is.
     */
    public final ArgumentInsertIgnoreAdapter insertIgnoreAdapter;
    /**
     * Writes with INSERT OR REPLACE, so a conflicting stored row is replaced by the new record.
     */
    public final ArgumentInsertReplaceAdapter insertReplaceAdapter;
    /**
     * Deletes the one row whose access_make_measurement matches the record.
     */
    public final ArgumentDeleteAdapter __deleteAdapterOfArgumentRecord;
    /**
     * Rewrites all eight columns of the row that has the same access_make_measurement as the
     * record.
     */
    public final ArgumentUpdateAdapter __updateAdapterOfArgumentRecord;
    /**
     * Delete on activity whose IN list has one placeholder, so it compares against a single value.
     */
    public final DeleteByActivityInStatement deleteByActivityInStatement;
    /**
     * Runs in countBefore: deletes every row below an activity cutoff.
     */
    public final DeleteBeforeActivityStatement deleteBeforeActivityStatement;
    /**
     * Delete of the row with a given access_make_measurement.
     */
    public final DeleteByAccessMakeStatement deleteByAccessMakeStatement;
    /**
     * Delete of rows with a given allow_text.
     */
    public final DeleteByAllowTextStatement deleteByAllowTextStatement;
    /**
     * Runs in countRows: deletes only rows whose argument is 1 and whose activity is below the
     * cutoff.
     */
    public final DeleteOlderActivitiesStatement deleteOlderActivitiesStatement;

    public ArgumentDao(RoomDatabase database) {
        this.database = database;
        // Adapters given this DAO read bindingConverter through it at bind time. The converter is
        // a field initializer, so it is already set before this line runs.
        this.insertIgnoreAdapter = new ArgumentInsertIgnoreAdapter(this, database);
        this.insertReplaceAdapter = new ArgumentInsertReplaceAdapter(this, database);
        this.__deleteAdapterOfArgumentRecord = new ArgumentDeleteAdapter(database);
        this.__updateAdapterOfArgumentRecord = new ArgumentUpdateAdapter(this, database);
        this.deleteByActivityInStatement = new DeleteByActivityInStatement(database);
        this.deleteBeforeActivityStatement = new DeleteBeforeActivityStatement(database);
        this.deleteByAccessMakeStatement = new DeleteByAccessMakeStatement(database);
        this.deleteByAllowTextStatement = new DeleteByAllowTextStatement(database);
        // Created but not kept
        new DeleteAllStatement(database);
        this.deleteOlderActivitiesStatement = new DeleteOlderActivitiesStatement(database);
    }

    /**
     * Inserts the whole list with INSERT OR IGNORE in one transaction and returns one row id per
     * record, in list order. A record skipped because its key already exists reports -1 instead of
     * an id.
     */
    @Override
    public final List findByBatch(List list) {
        // Fails fast if a suspending transaction is open on this database, before any transaction
        // is begun.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.insertIgnoreAdapter.insertAndReturnIdsList(list);
            // Reached only when every insert has returned. Without it, endTransaction rolls all
            // the inserts back.
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row whose access_make_measurement is in the list and returns how many rows
     * were removed.
     */
    @Override
    public final int countByIds(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        // There is one placeholder per element. For [5, null, 9] the SQL ends IN (?,?,?) and is
        // bound as 5, NULL and 9. The NULL matches no row, so at most rows 5 and 9 go. An empty
        // list yields IN (), which SQLite treats as matching nothing.
        builder.append("DELETE FROM arguments WHERE access_make_measurement IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement compileStatement = this.database.compileStatement(sql);
        // SQLite bind positions start at 1.
        int index = 1;
        for (Long id : (List<Long>) list) {
            if (id == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, id);
            }
            index++;
        }
        // The statement is compiled and bound before the transaction opens, and only the execute
        // runs inside it.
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
     * Sets argument to 1 on every row whose access_make_measurement is in the list and returns the
     * number of rows changed.
     */
    @Override
    public final int countForIds(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE arguments SET argument = ");
        builder.append("?");
        builder.append(" WHERE access_make_measurement in (");
        StringUtil.appendPlaceholders(builder, list.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement compileStatement = this.database.compileStatement(sql);
        // Position 1 is the SET value, fixed at 1, so the list ids start at position 2. For [3, 4]
        // the bindings are 1, 3, 4.
        compileStatement.bindLong(1, 1);
        int index = 2;
        for (Long next : (List<Long>) list) {
            if (next == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, next);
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
     * Returns up to limit rows whose allow_text equals str, highest activity first.
     */
    @Override
    public final List findByKeyAndLimit(String str, int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM arguments WHERE allow_text = ? ORDER BY activity DESC LIMIT ?", 2);
        // A null key is bound as NULL. In SQL, allow_text = NULL is never true, so a null key
        // returns an empty list.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // SQLite treats a negative LIMIT as no limit, so a limit of -1 returns every matching row.
        query.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws here instead of reading the wrong field.
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int statsCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stats_collect");
            int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            // Sized to the row count so the list does not have to grow while rows are added.
            ArrayList<ArgumentRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                int statsCollect = cursor.getInt(statsCollectIndex);
                // Only the two text columns, app_start and allow_text, are checked for NULL.
                String string = cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex);
                long appStop = cursor.getLong(appStopIndex);
                long activity = cursor.getLong(activityIndex);
                String string2 = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                // argument is stored as an integer, and any non-zero value reads as true.
                boolean argument = cursor.getInt(argumentIndex) != 0;
                int level = cursor.getInt(bindingIndex);
                // Turns the number the adapters wrote from binding.value back into a BindingInfo.
                BindingInfo binding = this.bindingConverter.getLevel(level);
                arrayList.add(new ArgumentRecord(accessMakeMeasurement, statsCollect, string, appStop, activity, string2, argument, binding));
            }
            return arrayList;
        } finally {
            // Runs on every path, including a throw from getColumnIndexOrThrow. release hands the
            // query object back to Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    /**
     * Uses the same row mapping as findByKeyAndLimit but over the whole table, returning the limit
     * rows with the highest activity.
     */
    @Override
    public final List findPage(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM arguments ORDER BY activity DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int statsCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stats_collect");
            int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            ArrayList<ArgumentRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                int statsCollect = cursor.getInt(statsCollectIndex);
                String string = cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex);
                long appStop = cursor.getLong(appStopIndex);
                long activity = cursor.getLong(activityIndex);
                String string2 = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                boolean argument = cursor.getInt(argumentIndex) != 0;
                int level = cursor.getInt(bindingIndex);
                BindingInfo binding = this.bindingConverter.getLevel(level);
                arrayList.add(new ArgumentRecord(accessMakeMeasurement, statsCollect, string, appStop, activity, string2, argument, binding));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the list with INSERT OR REPLACE in one transaction and returns each record's row id
     * in order. Unlike findByBatch, a record whose key already exists replaces the stored row
     * rather than being skipped.
     */
    @Override
    public final List findByIds(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.insertReplaceAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes rows that have argument 1 and an activity below the given value, and returns the
     * count. With activity 100, a flagged row at 99 goes, while a row at 100 or an unflagged row
     * stays.
     */
    @Override
    public final int countRows(long activity) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is released in finally after the transaction ends, so it goes back
        // for reuse even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteOlderActivitiesStatement.acquire();
        acquire.bindLong(1, activity);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.deleteOlderActivitiesStatement.release(acquire);
        }
    }

    /**
     * Deletes every row with an activity below the cutoff, whatever its argument flag, and returns
     * how many went.
     */
    @Override
    public final int countBefore(long activity) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteBeforeActivityStatement.acquire();
        acquire.bindLong(1, activity);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.deleteBeforeActivityStatement.release(acquire);
        }
    }

    /**
     * Returns up to limit rows whose argument is 0, highest activity first. These are the rows
     * countForIds can later flag and countRows can then prune.
     */
    @Override
    public final List listBatch(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM arguments WHERE argument = ? ORDER BY activity DESC LIMIT ?", 2);
        // The flag value is fixed at 0 rather than passed in.
        query.bindLong(1, 0);
        query.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int statsCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stats_collect");
            int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            ArrayList<ArgumentRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                int statsCollect = cursor.getInt(statsCollectIndex);
                String string = cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex);
                long appStop = cursor.getLong(appStopIndex);
                long activity = cursor.getLong(activityIndex);
                String string2 = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                boolean argument = cursor.getInt(argumentIndex) != 0;
                int level = cursor.getInt(bindingIndex);
                BindingInfo binding = this.bindingConverter.getLevel(level);
                arrayList.add(new ArgumentRecord(accessMakeMeasurement, statsCollect, string, appStop, activity, string2, argument, binding));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes all columns of the record over the stored row with the same access_make_measurement.
     * Returns the number of rows changed: 1 on a match, 0 if no row has that key.
     */
    @Override
    public final int countOf(BaseRecord baseRecord) {
        ArgumentRecord argumentRecord = (ArgumentRecord) baseRecord;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            ArgumentUpdateAdapter argumentUpdateAdapter = this.__updateAdapterOfArgumentRecord;
            int handle = argumentUpdateAdapter.handle(argumentRecord) + 0;
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the single row whose app_stop is closest to the argument, or null if the table is
     * empty. For stored values 90 and 130 and an argument of 100, the distances are 10 and 30, so
     * the 90 row is returned. Rows at equal distance come back in no set order.
     */
    @Override
    public final BaseRecord getById(long appStop) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM arguments ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 1);
        query.bindLong(1, appStop);
        this.database.assertNotSuspendingTransaction();
        ArgumentRecord record = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int statsCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stats_collect");
            int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            // moveToFirst is false on an empty result, which leaves record null.
            if (cursor.moveToFirst()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                int statsCollect = cursor.getInt(statsCollectIndex);
                String string = cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex);
                long rowAppStop = cursor.getLong(appStopIndex);
                long activity = cursor.getLong(activityIndex);
                String string2 = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                boolean argument = cursor.getInt(argumentIndex) != 0;
                int level = cursor.getInt(bindingIndex);
                BindingInfo binding = this.bindingConverter.getLevel(level);
                record = new ArgumentRecord(accessMakeMeasurement, statsCollect, string, rowAppStop, activity, string2, argument, binding);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }

    /**
     * Does the same nearest-app_stop lookup as getById, limited to rows whose app_start equals
     * appStart. Returns null when no row has that key.
     */
    @Override
    public final Object loadRecord(long appStop, String appStart) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM arguments WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 2);
        // Bound with no null branch, unlike the other text keys in this class.
        query.bindString(1, appStart);
        query.bindLong(2, appStop);
        this.database.assertNotSuspendingTransaction();
        ArgumentRecord record = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int statsCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stats_collect");
            int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            if (cursor.moveToFirst()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                int statsCollect = cursor.getInt(statsCollectIndex);
                String string = cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex);
                long rowAppStop = cursor.getLong(appStopIndex);
                long activity = cursor.getLong(activityIndex);
                String string2 = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                boolean argument = cursor.getInt(argumentIndex) != 0;
                int level = cursor.getInt(bindingIndex);
                BindingInfo binding = this.bindingConverter.getLevel(level);
                record = new ArgumentRecord(accessMakeMeasurement, statsCollect, string, rowAppStop, activity, string2, argument, binding);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }

    // Returns the newest row for the app_start key and binding level, as the other tables with
    // these columns do
    @Override
    public final List queryPage(String str, int bindingLevel) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM arguments WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?", 3);
        // A null key binds NULL, and app_start = NULL is never true, so the list comes back empty.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        query.bindLong(2, bindingLevel);
        // The limit is fixed at 1, so the returned list holds at most one row.
        query.bindLong(3, 1);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int statsCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stats_collect");
            int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            ArrayList<ArgumentRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                int statsCollect = cursor.getInt(statsCollectIndex);
                String string = cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex);
                long appStop = cursor.getLong(appStopIndex);
                long activity = cursor.getLong(activityIndex);
                String string2 = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                boolean argument = cursor.getInt(argumentIndex) != 0;
                int level = cursor.getInt(bindingIndex);
                BindingInfo binding = this.bindingConverter.getLevel(level);
                arrayList.add(new ArgumentRecord(accessMakeMeasurement, statsCollect, string, appStop, activity, string2, argument, binding));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Looks up a row by its access_make_measurement. The IN list has a single placeholder, so it
     * acts as an equality test. Returns null when no row has that id.
     */
    @Override
    public final BaseRecord findByTimestamp(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM arguments WHERE access_make_measurement IN (?)", 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        ArgumentRecord record = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int statsCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stats_collect");
            int appStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_start");
            int appStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_stop");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int argumentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "argument");
            int bindingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "binding");
            if (cursor.moveToFirst()) {
                long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
                int statsCollect = cursor.getInt(statsCollectIndex);
                String string = cursor.isNull(appStartIndex) ? null : cursor.getString(appStartIndex);
                long appStop = cursor.getLong(appStopIndex);
                long activity = cursor.getLong(activityIndex);
                String string2 = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                boolean argument = cursor.getInt(argumentIndex) != 0;
                int level = cursor.getInt(bindingIndex);
                BindingInfo binding = this.bindingConverter.getLevel(level);
                record = new ArgumentRecord(accessMakeMeasurement, statsCollect, string, appStop, activity, string2, argument, binding);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }

    /**
     * Inserts one record with INSERT OR IGNORE and returns its new row id. A conflict that is
     * ignored gives -1.
     */
    @Override
    public final long getId(BaseRecord baseRecord) {
        ArgumentRecord argumentRecord = (ArgumentRecord) baseRecord;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertIgnoreAdapter.insertAndReturnId(argumentRecord);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one record with INSERT OR REPLACE, replacing any row it conflicts with, and returns
     * the row id of the written row.
     */
    @Override
    public final long getTimestamp(BaseRecord baseRecord) {
        ArgumentRecord argumentRecord = (ArgumentRecord) baseRecord;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertReplaceAdapter.insertAndReturnId(argumentRecord);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }
}
