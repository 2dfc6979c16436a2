/*
 * Reads and writes rows of the post table for a BaseScanner contract, turning each row into an
 * EventSnapshot and back. Reads use Room's pooled RoomSQLiteQuery and load the same seven columns
 * into an EventSnapshot. The stored arg_handle integer becomes an ArityHolder through the shared
 * ProviderLookup. Writes go through the adapter and statement objects built once in the
 * constructor. Each write runs between beginTransaction and endTransaction and is marked
 * successful only when the call returns without throwing. Wrappers such as loadRecord, listBatch
 * and queryPage run one of the read queries inside a transaction.
 */
package io.bravovia.lib.post.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.cache.ArityHolder;
import io.bravovia.lib.dao3.ProviderLookup;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.runtime.tasks.errors.model.EventSnapshot;

import java.util.ArrayList;
import java.util.List;

// Room DAO implementation for the post table.
public final class PostDao extends BaseScanner {
    /**
     * Every read path uses this one instance to map the integer in arg_handle to an ArityHolder.
     */
    public final ProviderLookup converter = new ProviderLookup();
    public final RoomDatabase database;
    public final PostInsertIgnore insertAdapter;
    public final PostInsertReplace replaceAdapter;
    public final PostDeleteEntity deletionAdapter;
    public final PostUpdate updateAdapter;
    public final PostDeleteByActivityIn auxStatement;
    public final PostDeleteBeforeActivity rowsStatement;
    public final PostDeleteByMeasurement extraStatement;
    public final PostDeleteByAllowText spareStatement;

    /**
     * Every adapter and statement is created here once and reused. Statement holders such as
     * rowsStatement hand out a compiled statement through acquire and take it back through
     * release, instead of compiling it on each call.
     */
    public PostDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new PostInsertIgnore(this, database);
        replaceAdapter = new PostInsertReplace(this, database);
        deletionAdapter = new PostDeleteEntity(database);
        updateAdapter = new PostUpdate(this, database);
        auxStatement = new PostDeleteByActivityIn(database);
        rowsStatement = new PostDeleteBeforeActivity(database);
        extraStatement = new PostDeleteByMeasurement(database);
        spareStatement = new PostDeleteByAllowText(database);
        new PostDeleteAll(database);
    }

    @Override
    public final List findByKeyAndLimit(final String campaign, final int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM post WHERE allow_text = ? LIMIT ?", 2);
        if (campaign == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, campaign);
        }
        query.bindLong(2, limit);
        // Room's check that this blocking call is not being made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first, and the null means
        // there is no cancellation signal. The cursor stays open until the finally block closes
        // it.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int defaultConsentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_consent");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int argHandleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arg_handle");
            int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int skipStepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skip_step");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long defaultConsent = cursor.getLong(defaultConsentIndex);
                long activity = cursor.getLong(activityIndex);
                int argHandle = cursor.getInt(argHandleIndex);
                ArityHolder handle = converter.getProvider(argHandle);
                // Text columns are checked with isNull first so a NULL stays null in the snapshot.
                // The numeric columns have no such check.
                String user = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                String skipStep = cursor.isNull(skipStepIndex) ? null : cursor.getString(skipStepIndex);
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                list.add(new EventSnapshot(id, defaultConsent, activity, handle, user, skipStep, allowText));
            }
        } finally {
            // The cursor is closed and the pooled query is returned even when reading throws. The
            // query must not be used after release.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final int countRows(final long timestamp) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = rowsStatement.acquire();
        statement.bindLong(1, timestamp);
        database.beginTransaction();
        int count;
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the work back. release still returns the statement for reuse.
            count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            rowsStatement.release(statement);
        }
        return count;
    }

    @Override
    public final int countBefore(final long timestamp) {
        return 0;
    }

    @Override
    public final int countForIds(final List ids) {
        return 0;
    }

    @Override
    public final List findByIds(final List events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            ids = replaceAdapter.insertAndReturnIdsList(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    @Override
    public final int countByIds(final List ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM post WHERE access_make_measurement IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        // Compiled on each call because the number of placeholders depends on the list size, so it
        // cannot be pooled like the fixed statements.
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int index = 1;
        // The raw List is cast to List<Long>. An element of any other type fails with
        // ClassCastException while binding.
        for (Long id : (List<Long>) ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        database.beginTransaction();
        int count;
        try {
            count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    @Override
    public final List findPage(final int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM post LIMIT ?", 1);
        query.bindLong(1, limit);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int defaultConsentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_consent");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int argHandleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arg_handle");
            int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int skipStepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skip_step");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long defaultConsent = cursor.getLong(defaultConsentIndex);
                long activity = cursor.getLong(activityIndex);
                int argHandle = cursor.getInt(argHandleIndex);
                ArityHolder handle = converter.getProvider(argHandle);
                String user = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                String skipStep = cursor.isNull(skipStepIndex) ? null : cursor.getString(skipStepIndex);
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                list.add(new EventSnapshot(id, defaultConsent, activity, handle, user, skipStep, allowText));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Sums default_consent over rows whose activity is strictly greater than timestamp and whose
     * arg_handle is 0. A row with activity equal to timestamp is left out. The method is static
     * and takes the DAO explicitly; sumDefaultConsentTransaction is the wrapper that adds a
     * transaction.
     */
    public static long sumDefaultConsent(final PostDao dao, final long timestamp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(default_consent) FROM post WHERE activity > ? AND arg_handle = ?", 2);
        query.bindLong(1, timestamp);
        query.bindLong(2, 0);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List findByBatch(final List events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            ids = insertAdapter.insertAndReturnIdsList(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    @Override
    public final int countOf(final BaseRecord event) {
        // Any BaseRecord that is not an EventSnapshot throws here, before a transaction is
        // opened.
        EventSnapshot snapshot = (EventSnapshot) event;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int count;
        try {
            count = updateAdapter.handle(snapshot);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    @Override
    public final Object loadRecord(final long timestamp, final String key) {
        database.beginTransaction();
        EventSnapshot snapshot;
        try {
            snapshot = getById(timestamp);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return snapshot;
    }

    // Reads a single row; the key and limit are not used.
    @Override
    public final List queryPage(final String key, final int limit) {
        database.beginTransaction();
        List list;
        try {
            list = findPage(1);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return list;
    }

    @Override
    public final long getId(final BaseRecord event) {
        EventSnapshot snapshot = (EventSnapshot) event;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            id = insertAdapter.insertAndReturnId(snapshot);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    @Override
    public final EventSnapshot findByTimestamp(final long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM post WHERE access_make_measurement IN (?)", 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        EventSnapshot snapshot = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int defaultConsentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_consent");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int argHandleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arg_handle");
            int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int skipStepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skip_step");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idIndex);
                long defaultConsent = cursor.getLong(defaultConsentIndex);
                long activity = cursor.getLong(activityIndex);
                int argHandle = cursor.getInt(argHandleIndex);
                ArityHolder handle = converter.getProvider(argHandle);
                String user = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                String skipStep = cursor.isNull(skipStepIndex) ? null : cursor.getString(skipStepIndex);
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                snapshot = new EventSnapshot(rowId, defaultConsent, activity, handle, user, skipStep, allowText);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return snapshot;
    }

    @Override
    public final List listBatch(final int limit) {
        database.beginTransaction();
        List list;
        try {
            list = findPage(limit);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return list;
    }

    @Override
    public final long getTimestamp(final BaseRecord event) {
        EventSnapshot snapshot = (EventSnapshot) event;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            id = replaceAdapter.insertAndReturnId(snapshot);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    @Override
    public final EventSnapshot getById(final long timestamp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM post ORDER BY ABS(activity - ?) ASC LIMIT 1", 1);
        query.bindLong(1, timestamp);
        database.assertNotSuspendingTransaction();
        EventSnapshot snapshot = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
            int defaultConsentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_consent");
            int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
            int argHandleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arg_handle");
            int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int skipStepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skip_step");
            int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long defaultConsent = cursor.getLong(defaultConsentIndex);
                long activity = cursor.getLong(activityIndex);
                int argHandle = cursor.getInt(argHandleIndex);
                ArityHolder handle = converter.getProvider(argHandle);
                String user = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                String skipStep = cursor.isNull(skipStepIndex) ? null : cursor.getString(skipStepIndex);
                String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
                snapshot = new EventSnapshot(id, defaultConsent, activity, handle, user, skipStep, allowText);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return snapshot;
    }

    /**
     * Instance wrapper that runs sumDefaultConsent for this DAO inside a transaction. The inner
     * call still runs assertNotSuspendingTransaction before it queries.
     */
    public final long sumDefaultConsentTransaction(final long timestamp) {
        database.beginTransaction();
        long sum;
        try {
            sum = sumDefaultConsent(this, timestamp);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return sum;
    }
}
