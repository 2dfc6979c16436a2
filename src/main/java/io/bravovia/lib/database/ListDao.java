/*
 * Reads and writes rows of the SQLite table list through a Room database, turning each row's eight
 * columns into ListEntity objects. Query methods acquire a RoomSQLiteQuery, bind arguments, run it
 * through DBUtil and map the cursor by column name. Write methods hand entities to adapter and
 * statement helpers built once in the constructor, all sharing one database instance. Each write
 * path, and the loadRecord, queryPage and listBatch read wrappers, runs between beginTransaction
 * and endTransaction. An exception thrown before setTransactionSuccessful therefore rolls the work
 * back. Methods that call assertNotSuspendingTransaction fail when invoked inside a Room
 * suspending transaction.
 */
package io.bravovia.lib.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.model.list.ListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BaseScanner's operations against the list table; overrides that take a BaseRecord
 * cast it to ListEntity, so any other record type throws ClassCastException before touching the
 * database.
 */
public final class ListDao extends BaseScanner {
    /**
     * Every query, adapter and transaction below uses this one instance.
     */
    public final RoomDatabase database;
    /**
     * findByIds and getTimestamp insert through insertAdapter, findByBatch and getId through
     * upsertAdapter, so changing either adapter changes exactly those two methods.
     */
    public final InsertOrReplaceList insertAdapter;
    public final InsertOrIgnoreList upsertAdapter;
    public final DeleteListItem deleteAdapter;
    public final UpdateListItem updateAdapter;
    public final DeleteByActivityIn clearStatement;
    /**
     * Reusable statement borrowed by countBefore; every acquire there is paired with a release in
     * finally.
     */
    public final DeleteByActivityBefore deleteByIdStatement;
    public final DeleteByAccessMeasurement clearAllStatement;
    public final DeleteByAllowText updateStatement;

    /**
     * Builds each helper once against the given database so later calls reuse them instead of
     * creating new ones.
     */
    public ListDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertOrReplaceList(database);
        this.upsertAdapter = new InsertOrIgnoreList(database);
        this.deleteAdapter = new DeleteListItem(database);
        this.updateAdapter = new UpdateListItem(database);
        this.clearStatement = new DeleteByActivityIn(database);
        this.deleteByIdStatement = new DeleteByActivityBefore(database);
        this.clearAllStatement = new DeleteByAccessMeasurement(database);
        this.updateStatement = new DeleteByAllowText(database);
        new DeleteAllList(database);
    }

    @Override
    public final List findByKeyAndLimit(String key, int limit) {
        // Placeholder 1 is the allow_text match and placeholder 2 the row cap; a limit of 0 yields
        // an empty list, and SQLite treats a negative LIMIT as no cap.
        RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire("SELECT * FROM list WHERE allow_text = ? LIMIT ?", 2);
        // Binding NULL turns the filter into allow_text = NULL, which is never true in SQL, so a
        // null key returns an empty list rather than rows whose allow_text is null.
        if (key == null) {
            roomSql.bindNull(1);
        } else {
            roomSql.bindString(1, key);
        }
        roomSql.bindLong(2, (long) limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSql, false, null);
        try {
            // Columns are looked up by name, not position, so column order in the table does not
            // matter; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_vendors");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "except_handle");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "out_of_bounds");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "get_granted");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_check");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Boolean identifierFlag = null;
                // access_make_measurement and activity are read as primitives, while the other six
                // columns are checked with isNull first so SQL NULL becomes a Java null.
                long id = cursor.getLong(columnIndex);
                String allowedVendors = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                long activity = cursor.getLong(columnIndex3);
                String allowText = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                Long exceptHandle = cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5));
                String outOfBounds = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                Long getGranted = cursor.isNull(columnIndex7) ? null : Long.valueOf(cursor.getLong(columnIndex7));
                Integer identifierCheck = cursor.isNull(columnIndex8) ? null : Integer.valueOf(cursor.getInt(columnIndex8));
                // Integer to Boolean: 0 gives false, any other value such as 1 or 2 gives true,
                // and NULL stays null.
                if (identifierCheck != null) {
                    identifierFlag = Boolean.valueOf(identifierCheck.intValue() != 0);
                }
                arrayList.add(new ListEntity(id, allowedVendors, activity, allowText, exceptHandle, outOfBounds, getGranted, identifierFlag));
            }
            // Closing and releasing happen on both the success path and in the catch block;
            // release returns the RoomSQLiteQuery to Room's shared pool for reuse.
            cursor.close();
            roomSql.release();
            return arrayList;
        } catch (Throwable throwable) {
            cursor.close();
            roomSql.release();
            throw throwable;
        }
    }

    @Override
    public final int countBefore(long id) {
        this.database.assertNotSuspendingTransaction();
        // Binds id as the statement's only argument and returns the number of rows the statement
        // changed.
        SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, and the borrowed
            // statement goes back to its holder whether the update succeeded or threw.
            this.database.endTransaction();
            this.deleteByIdStatement.release(statement);
        }
    }

    @Override
    public final int countRows(long l) {
        return 0;
    }

    @Override
    public final int countForIds(List ids) {
        return 0;
    }

    @Override
    public final List findByIds(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts every entity in the list through insertAdapter within one transaction and
            // returns the ids the adapter reports; if any insert throws, none of them are kept.
            List insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final int countByIds(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        // The placeholder count follows the list size, e.g. three ids give IN (?,?,?); since the
        // SQL text varies per call, the statement is compiled here rather than taken from a shared
        // holder.
        builder.append("DELETE FROM list WHERE access_make_measurement IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        int i = 1;
        // The unchecked cast means a non-Long element throws ClassCastException; indices start at
        // 1 and advance for null elements too, and a bound NULL never matches in an IN list.
        for (Long l : (List<Long>) list) {
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Binding is done before the transaction opens; only the delete runs inside it, and its
        // result is the number of rows removed.
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List findPage(int limit) {
        // There is no ORDER BY, so which rows fill the limit, and their order, are left to SQLite.
        RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire("SELECT * FROM list LIMIT ?", 1);
        roomSql.bindLong(1, (long) limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSql, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_vendors");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "except_handle");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "out_of_bounds");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "get_granted");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_check");
            // Row mapping is identical in all four readers (findByKeyAndLimit, findPage,
            // findByTimestamp, getById); a change to ListEntity's constructor must be made in
            // each.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Boolean identifierFlag = null;
                long id = cursor.getLong(columnIndex);
                String allowedVendors = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                long activity = cursor.getLong(columnIndex3);
                String allowText = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                Long exceptHandle = cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5));
                String outOfBounds = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                Long getGranted = cursor.isNull(columnIndex7) ? null : Long.valueOf(cursor.getLong(columnIndex7));
                Integer identifierCheck = cursor.isNull(columnIndex8) ? null : Integer.valueOf(cursor.getInt(columnIndex8));
                if (identifierCheck != null) {
                    identifierFlag = Boolean.valueOf(identifierCheck.intValue() != 0);
                }
                arrayList.add(new ListEntity(id, allowedVendors, activity, allowText, exceptHandle, outOfBounds, getGranted, identifierFlag));
            }
            cursor.close();
            roomSql.release();
            return arrayList;
        } catch (Throwable throwable) {
            cursor.close();
            roomSql.release();
            throw throwable;
        }
    }

    @Override
    public final Object loadRecord(long timestampMs, String queueTable) {
        this.database.beginTransaction();
        try {
            // Passes timestampMs to getById as an activity value, so the result is the row with
            // the nearest activity, or null when the table is empty.
            ListEntity byId = getById(timestampMs);
            this.database.setTransactionSuccessful();
            return byId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List findByBatch(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same shape as findByIds but through upsertAdapter; the returned list holds the ids
            // that adapter reports for the entities.
            List insertAndReturnIdsList = this.upsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final int countOf(BaseRecord entity) {
        ListEntity consentRecord = (ListEntity) entity;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the int that updateAdapter.handle reports for this single entity, inside its
            // own transaction.
            int handle = this.updateAdapter.handle(consentRecord) + 0;
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List queryPage(String key, int i) {
        this.database.beginTransaction();
        try {
            // Calls findPage with a fixed limit of 1 inside a transaction, so the result holds at
            // most one row.
            List findPage = findPage(1);
            this.database.setTransactionSuccessful();
            return findPage;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final BaseRecord findByTimestamp(long id) {
        ListEntity consentRecord;
        Boolean identifierFlag;
        // Matches against access_make_measurement, the column mapped to the entity id; an IN list
        // with a single placeholder behaves like equality.
        RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire("SELECT * FROM list WHERE access_make_measurement IN (?)", 1);
        roomSql.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSql, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_vendors");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "except_handle");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "out_of_bounds");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "get_granted");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_check");
            // Only the first row is mapped and no match gives null; the finally block closes the
            // cursor and releases the query on every path, including a throw during mapping.
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(columnIndex);
                String allowedVendors = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                long activity = cursor.getLong(columnIndex3);
                String allowText = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                Long exceptHandle = cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5));
                String outOfBounds = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                Long getGranted = cursor.isNull(columnIndex7) ? null : Long.valueOf(cursor.getLong(columnIndex7));
                Integer identifierCheck = cursor.isNull(columnIndex8) ? null : Integer.valueOf(cursor.getInt(columnIndex8));
                if (identifierCheck == null) {
                    identifierFlag = null;
                } else {
                    identifierFlag = Boolean.valueOf(identifierCheck.intValue() != 0);
                }
                consentRecord = new ListEntity(rowId, allowedVendors, activity, allowText, exceptHandle, outOfBounds, getGranted, identifierFlag);
            } else {
                consentRecord = null;
            }
            return consentRecord;
        } finally {
            cursor.close();
            roomSql.release();
        }
    }

    @Override
    public final long getId(BaseRecord entity) {
        ListEntity consentRecord = (ListEntity) entity;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts one entity through upsertAdapter in its own transaction and returns the row
            // id that adapter reports.
            long insertAndReturnId = this.upsertAdapter.insertAndReturnId(consentRecord);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List listBatch(int i) {
        this.database.beginTransaction();
        try {
            // Same read as findPage(i), wrapped in a transaction.
            List findPage = findPage(i);
            this.database.setTransactionSuccessful();
            return findPage;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long getTimestamp(BaseRecord record) {
        ListEntity consentRecord = (ListEntity) record;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Counterpart of getId that goes through insertAdapter instead of upsertAdapter and
            // returns the id it reports.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(consentRecord);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /** Returns the row whose activity value is closest to the given one. */
    @Override
    public final ListEntity getById(long activity) {
        Boolean identifierFlag;
        ListEntity consentRecord;
        // Orders by distance from the target, e.g. stored activities 100, 250 and 400 with target
        // 300 give distances 200, 50 and 100, so the 250 row wins; equal distances have no defined
        // order among themselves.
        RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire("SELECT * FROM list ORDER BY ABS(activity - ?) ASC LIMIT 1", 1);
        roomSql.bindLong(1, activity);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSql, false, null);
        long rowId;
        String allowedVendors;
        long rowActivity;
        String allowText;
        Long exceptHandle;
        String outOfBounds;
        Long getGranted;
        Integer identifierCheck;
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_vendors");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "except_handle");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "out_of_bounds");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "get_granted");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "identifier_check");
            if (cursor.moveToFirst()) {
                rowId = cursor.getLong(columnIndex);
                allowedVendors = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                rowActivity = cursor.getLong(columnIndex3);
                allowText = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                exceptHandle = cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5));
                outOfBounds = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                getGranted = cursor.isNull(columnIndex7) ? null : Long.valueOf(cursor.getLong(columnIndex7));
                identifierCheck = cursor.isNull(columnIndex8) ? null : Integer.valueOf(cursor.getInt(columnIndex8));
                if (identifierCheck == null) {
                    identifierFlag = null;
                } else {
                    // Same rule as the other readers: 0 maps to false and any nonzero value to
                    // true.
                    identifierFlag = Boolean.valueOf(identifierCheck == 0 ? false : true);
                }
                consentRecord = new ListEntity(rowId, allowedVendors, rowActivity, allowText, exceptHandle, outOfBounds, getGranted, identifierFlag);
            } else {
                consentRecord = null;
            }
            return consentRecord;
        } finally {
            cursor.close();
            roomSql.release();
        }
    }
}
