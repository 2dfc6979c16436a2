/*
 * Reads and changes rows of the objects table through one RoomDatabase for the BaseScanner
 * operations. Each query acquires a pooled RoomSQLiteQuery, runs it with DBUtil.query and maps
 * cursor rows into ItemRecord objects. The binding and coroutine_eng integers become objects
 * through the two converter fields, and the cursor and query are released in finally. Each write
 * runs between beginTransaction and endTransaction and marks success only after its statement or
 * adapter returns, so an exception rolls the change back. Fixed statements come from
 * SharedSQLiteStatement holders acquired and released per call, while id-list statements are
 * compiled per call to fit the list length.
 */
package io.bravovia.lib.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.EncoderFactory;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.state3.CoroutineValue;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.metrics.model.BaseRecord;

import java.util.ArrayList;
import java.util.List;

public final class ObjectStore extends BaseScanner {

    /**
     * Shared by every adapter built in the constructor, so adapter writes join the transactions
     * that the methods below open on it.
     */
    public final RoomDatabase database;

    /**
     * Used by findByBatch and getId; its conflict handling lives in ObjectInsertIgnoreAdapter, so
     * both methods inherit it.
     */
    public final ObjectInsertIgnoreAdapter insertAdapter;

    /**
     * Used by findByIds and getTimestamp; these differ from the insertAdapter paths only in this
     * adapter's conflict rule.
     */
    public final ObjectInsertReplaceAdapter replaceAdapter;

    public final ObjectDeleter deleteAdapter;

    /**
     * Runs the full-row update for countOf, matching the stored row by access_make_measurement.
     */
    public final ObjectUpdater updateAdapter;

    public final ObjectActivityDeleter deleteByActivityAdapter;

    /**
     * Acquired by countBefore for its activity cutoff delete.
     */
    public final OlderActivityDeleter deleteOlderAdapter;

    public final ObjectByIdDeleter deleteByIdAdapter;

    public final AllowTextDeleter deleteByAllowTextAdapter;

    /**
     * countRows binds only parameter 1 of this statement; the SQL itself belongs to
     * DeleteOldObjectsQuery.
     */
    public final DeleteOldObjectsQuery deleteByKeyAdapter;

    /**
     * Turns the stored binding integer back into a BindingInfo in every row mapper below;
     * queryPage instead compares binding as the raw integer.
     */
    public final PrioritySelector bindingConverter = new PrioritySelector();

    /**
     * Turns the stored coroutine_eng integer into a CoroutineValue in every row mapper; one
     * instance serves all calls.
     */
    public final EncoderFactory coroutineConverter = new EncoderFactory();

    /**
     * Builds every statement holder once against the given database, and the insert, replace and
     * update adapters also receive this store. The holders are kept for the store's lifetime
     * rather than created per call.
     */
    public ObjectStore(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ObjectInsertIgnoreAdapter(this, database);
        this.replaceAdapter = new ObjectInsertReplaceAdapter(this, database);
        this.deleteAdapter = new ObjectDeleter(database);
        this.updateAdapter = new ObjectUpdater(this, database);
        this.deleteByActivityAdapter = new ObjectActivityDeleter(database);
        this.deleteOlderAdapter = new OlderActivityDeleter(database);
        this.deleteByIdAdapter = new ObjectByIdDeleter(database);
        this.deleteByAllowTextAdapter = new AllowTextDeleter(database);
        new ObjectsDeleteAll(database);
        this.deleteByKeyAdapter = new DeleteOldObjectsQuery(database);
    }

    /**
     * Returns up to limit rows whose argument flag is 0, newest activity first. Rows flagged by
     * countForIds (argument = 1) are left out. In SQLite a negative limit means no upper bound.
     */
    @Override
    public final List listBatch(final int limit) {
        // Two parameters: the argument flag and the row cap. The query comes from Room's pool and
        // goes back to it through release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM objects WHERE argument = ? ORDER BY activity DESC LIMIT ?", 2);
        int _argIndex = 1;
        // Bound to the constant 0, so rows set to 1 by countForIds never come back from this
        // method.
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        // Throws when called from inside a suspending Room transaction, which this blocking call
        // cannot join; it runs before the cursor opens, so nothing needs closing yet.
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null means no cancellation signal, so the
        // live cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are located by name once before the loop, so the mapping does not depend on
            // the order SELECT * returns them in; a missing column throws here instead of reading
            // the wrong field.
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final int _cursorIndexOfCoroutineEng = CursorUtil.getColumnIndexOrThrow(_cursor, "coroutine_eng");
            // Sized from getCount; a query with no matches returns an empty list, never null.
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemRecord _item;
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpArgs;
                // Nullable text columns are tested with isNull first, so a NULL cell becomes a
                // null field.
                if (_cursor.isNull(_cursorIndexOfArgs)) {
                    _tmpArgs = null;
                } else {
                    _tmpArgs = _cursor.getString(_cursorIndexOfArgs);
                }
                final String _tmpAppStart;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpAppStart = null;
                } else {
                    _tmpAppStart = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpAppStop;
                _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp;
                // argument is stored as an integer and any nonzero value reads as true, so a row
                // set to 1 by countForIds maps to true.
                _tmp = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
                // Stored integers become objects only through the converter fields, the reverse of
                // ObjectUpdater binding binding.value and coroutine.value.
                _tmpBinding = bindingConverter.getLevel(_tmp_1);
                final CoroutineValue _tmpCoroutineEng;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoroutineEng);
                _tmpCoroutineEng = coroutineConverter.selectEncoder(_tmp_2);
                // Arguments follow the ItemRecord constructor order: key, args, app_start,
                // app_stop, activity, allow_text, argument, binding, coroutine_eng. Swapping two
                // longs or two strings would still compile, so keep this order in step with the
                // constructor.
                _item = new ItemRecord(_tmpAccessMakeMeasurement,_tmpArgs,_tmpAppStart,_tmpAppStop,_tmpActivity,_tmpAllowText,_tmpArgument,_tmpBinding,_tmpCoroutineEng);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run even when mapping throws, so neither the cursor nor the pooled query is
            // left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row whose activity is below oldestTimestamp and returns how many were removed.
     * Example: activities 5, 10 and 20 with cutoff 10 delete only the row at 5 and return 1; a row
     * equal to the cutoff stays.
     */
    @Override
    public final int countBefore(long oldestTimestamp) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken for this call only and handed back in finally whether or
        // not the delete succeeds, so the next caller can acquire it.
        final SupportSQLiteStatement _stmt = deleteOlderAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, oldestTimestamp);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteOlderAdapter.release(_stmt);
        }
    }

    /**
     * Runs the DeleteOldObjectsQuery statement with tag bound, in its own transaction, and returns
     * executeUpdateDelete's count of affected rows; the acquire, transaction and release steps
     * match countBefore.
     */
    @Override
    public final int countRows(long tag) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByKeyAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tag);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteByKeyAdapter.release(_stmt);
        }
    }

    /**
     * Sets argument to 1 on every row whose key is in ids and returns the number of rows changed.
     * Those rows then drop out of listBatch(), which selects argument = 0.
     */
    @Override
    public final int countForIds(List ids) {
        database.assertNotSuspendingTransaction();
        // The SQL is rebuilt on each call because its placeholder count equals ids.size(), which a
        // fixed shared statement cannot follow.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE objects SET argument = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE access_make_measurement in (");
        final int _inputSize = ids.size();
        // Writes one ? per id, separated by commas; for three ids the statement ends in IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly on the database instead of through a SharedSQLiteStatement, so there
        // is no release step afterwards.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Parameter 1 carries the flag value 1, which is why the id loop starts at index 2.
        // Example: ids [4, 9] bind 1, 4, 9 in that order.
        _stmt.bindLong(_argIndex, 1L);
        _argIndex = 2;
        // The cast means elements must be Long. A null element binds NULL, and because NULL equals
        // no key under IN, it updates nothing.
        for (Long _item : (List<Long>) ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution sits inside the transaction; building and binding the statement
        // happen before it begins.
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows whose allow_text equals specificKey, newest activity first. A null
     * key binds NULL, and allow_text = NULL is never true in SQL, so null yields an empty list
     * rather than the rows whose allow_text is NULL.
     */
    @Override
    public final List findByKeyAndLimit(String specificKey, final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM objects WHERE allow_text = ? ORDER BY activity DESC LIMIT ?", 2);
        int _argIndex = 1;
        if (specificKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, specificKey);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // This row mapping repeats listBatch's exactly; any change to the columns or to
            // ItemRecord must be made in all seven copies of this block in the class.
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final int _cursorIndexOfCoroutineEng = CursorUtil.getColumnIndexOrThrow(_cursor, "coroutine_eng");
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemRecord _item;
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpArgs;
                if (_cursor.isNull(_cursorIndexOfArgs)) {
                    _tmpArgs = null;
                } else {
                    _tmpArgs = _cursor.getString(_cursorIndexOfArgs);
                }
                final String _tmpAppStart;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpAppStart = null;
                } else {
                    _tmpAppStart = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpAppStop;
                _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = bindingConverter.getLevel(_tmp_1);
                final CoroutineValue _tmpCoroutineEng;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoroutineEng);
                _tmpCoroutineEng = coroutineConverter.selectEncoder(_tmp_2);
                _item = new ItemRecord(_tmpAccessMakeMeasurement,_tmpArgs,_tmpAppStart,_tmpAppStop,_tmpActivity,_tmpAllowText,_tmpArgument,_tmpBinding,_tmpCoroutineEng);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row whose key is in ids and returns the count. Unlike countForIds there is no
     * leading parameter, so ids bind from index 1. Example: ids [4, 9] gives "IN (?,?)" bound to 4
     * and 9.
     */
    @Override
    public final int countByIds(List ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM objects WHERE access_make_measurement IN (");
        final int _inputSize = ids.size();
        // An empty ids produces IN (), which SQLite accepts and which matches no row, so the
        // delete returns 0.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : (List<Long>) ids) {
            // A null element binds NULL and so deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The delete is all or nothing: an exception leaves setTransactionSuccessful uncalled and
        // endTransaction undoes it.
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the limit newest rows by activity with no filter on argument or allow_text. Example:
     * limit 2 over activities 3, 8 and 5 returns the rows at 8 and then 5.
     */
    @Override
    public final List findPage(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM objects ORDER BY activity DESC LIMIT ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final int _cursorIndexOfCoroutineEng = CursorUtil.getColumnIndexOrThrow(_cursor, "coroutine_eng");
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemRecord _item;
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpArgs;
                if (_cursor.isNull(_cursorIndexOfArgs)) {
                    _tmpArgs = null;
                } else {
                    _tmpArgs = _cursor.getString(_cursorIndexOfArgs);
                }
                final String _tmpAppStart;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpAppStart = null;
                } else {
                    _tmpAppStart = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpAppStop;
                _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = bindingConverter.getLevel(_tmp_1);
                final CoroutineValue _tmpCoroutineEng;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoroutineEng);
                _tmpCoroutineEng = coroutineConverter.selectEncoder(_tmp_2);
                _item = new ItemRecord(_tmpAccessMakeMeasurement,_tmpArgs,_tmpAppStart,_tmpAppStop,_tmpActivity,_tmpAllowText,_tmpArgument,_tmpBinding,_tmpCoroutineEng);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Ignores the key and returns the row whose app_stop is nearest the given value, or null on an
     * empty table. Example: app_stop 100 and 250 with 200 give distances 100 and 50, so the 250
     * row wins; on a tie SQLite may return either row.
     */
    @Override
    public final BaseRecord getById(final long activity) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM objects ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, activity);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final int _cursorIndexOfCoroutineEng = CursorUtil.getColumnIndexOrThrow(_cursor, "coroutine_eng");
            final ItemRecord _result;
            // moveToFirst is false only for an empty cursor, the one path to a null result; LIMIT
            // 1 keeps the cursor to one row at most.
            if (_cursor.moveToFirst()) {
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpArgs;
                if (_cursor.isNull(_cursorIndexOfArgs)) {
                    _tmpArgs = null;
                } else {
                    _tmpArgs = _cursor.getString(_cursorIndexOfArgs);
                }
                final String _tmpAppStart;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpAppStart = null;
                } else {
                    _tmpAppStart = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpAppStop;
                _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = bindingConverter.getLevel(_tmp_1);
                final CoroutineValue _tmpCoroutineEng;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoroutineEng);
                _tmpCoroutineEng = coroutineConverter.selectEncoder(_tmp_2);
                _result = new ItemRecord(_tmpAccessMakeMeasurement,_tmpArgs,_tmpAppStart,_tmpAppStop,_tmpActivity,_tmpAllowText,_tmpArgument,_tmpBinding,_tmpCoroutineEng);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts events through replaceAdapter in one transaction and returns the row ids in input
     * order; it performs no lookup.
     */
    @Override
    public final List findByIds(final List events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Success is marked only after the whole list is inserted, so an exception on any
            // element rolls back all of them.
            final List<Long> _result = replaceAdapter.insertAndReturnIdsList(events);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns at most one row: the newest by activity whose app_start equals directive and whose
     * binding column equals the given integer. A null directive binds NULL and so matches nothing.
     */
    @Override
    public final List queryPage(String directive, final int binding) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM objects WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?", 3);
        int _argIndex = 1;
        if (directive == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, directive);
        }
        _argIndex = 2;
        // binding is compared as the stored integer, without going through bindingConverter.
        _statement.bindLong(_argIndex, binding);
        _argIndex = 3;
        // The LIMIT parameter is bound to the constant 1, so the list holds zero or one item.
        _statement.bindLong(_argIndex, 1);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final int _cursorIndexOfCoroutineEng = CursorUtil.getColumnIndexOrThrow(_cursor, "coroutine_eng");
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemRecord _item;
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpArgs;
                if (_cursor.isNull(_cursorIndexOfArgs)) {
                    _tmpArgs = null;
                } else {
                    _tmpArgs = _cursor.getString(_cursorIndexOfArgs);
                }
                final String _tmpAppStart;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpAppStart = null;
                } else {
                    _tmpAppStart = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpAppStop;
                _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = bindingConverter.getLevel(_tmp_1);
                final CoroutineValue _tmpCoroutineEng;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoroutineEng);
                _tmpCoroutineEng = coroutineConverter.selectEncoder(_tmp_2);
                _item = new ItemRecord(_tmpAccessMakeMeasurement,_tmpArgs,_tmpAppStart,_tmpAppStop,_tmpActivity,_tmpAllowText,_tmpArgument,_tmpBinding,_tmpCoroutineEng);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes every field of data over the row whose access_make_measurement equals its timestamp
     * and returns the number of rows changed, which is 0 when no row has that key.
     */
    @Override
    public final int countOf(BaseRecord data) {
        // The cast requires an ItemRecord; any other BaseRecord throws ClassCastException before a
        // transaction starts.
        final ItemRecord _entity = (ItemRecord) data;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _result = 0;
            // handle binds through ObjectUpdater.bind and returns that update's row count. An OR
            // ABORT failure throws here, so the transaction rolls back.
            _result += updateAdapter.handle(_entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the list through insertAdapter in one transaction and returns the row ids in input
     * order. It differs from findByIds only in the adapter, so conflicts follow insertAdapter's
     * own rule.
     */
    @Override
    public final List findByBatch(List data) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Success is marked only once every element is inserted, so a thrown error undoes the
            // whole batch.
            final List<Long> _result = insertAdapter.insertAndReturnIdsList(data);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Among rows whose app_start equals ref, returns the one whose app_stop is nearest
     * startupTimestamp, or null when none match. Parameters bind in SQL order, so ref goes to 1
     * and the timestamp to 2, although the arguments arrive the other way round.
     */
    @Override
    public final Object loadRecord(long startupTimestamp, String ref) {
        // Example: two rows with app_start equal to ref and app_stop 40 and 70, with
        // startupTimestamp 60, give distances 20 and 10, so the row at 70 is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM objects WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, ref);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startupTimestamp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final int _cursorIndexOfCoroutineEng = CursorUtil.getColumnIndexOrThrow(_cursor, "coroutine_eng");
            final ItemRecord _result;
            if (_cursor.moveToFirst()) {
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpArgs;
                if (_cursor.isNull(_cursorIndexOfArgs)) {
                    _tmpArgs = null;
                } else {
                    _tmpArgs = _cursor.getString(_cursorIndexOfArgs);
                }
                final String _tmpAppStart;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpAppStart = null;
                } else {
                    _tmpAppStart = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpAppStop;
                _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = bindingConverter.getLevel(_tmp_1);
                final CoroutineValue _tmpCoroutineEng;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoroutineEng);
                _tmpCoroutineEng = coroutineConverter.selectEncoder(_tmp_2);
                _result = new ItemRecord(_tmpAccessMakeMeasurement,_tmpArgs,_tmpAppStart,_tmpAppStop,_tmpActivity,_tmpAllowText,_tmpArgument,_tmpBinding,_tmpCoroutineEng);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-record form of findByBatch; returns the new row id from insertAdapter.
     */
    @Override
    public final long getId(BaseRecord data) {
        final ItemRecord _entity = (ItemRecord) data;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = insertAdapter.insertAndReturnId(_entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same as getId but through replaceAdapter, so any conflict follows that adapter's
     * rule.
     */
    @Override
    public final long getTimestamp(BaseRecord data) {
        final ItemRecord _entity = (ItemRecord) data;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned value is the row id reported by replaceAdapter, not the record's
            // timestamp field, whatever the method name suggests.
            final long _result = replaceAdapter.insertAndReturnId(_entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row whose key equals id, or null when none exists; IN with a single placeholder
     * behaves like =.
     */
    @Override
    public final BaseRecord findByTimestamp(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM objects WHERE access_make_measurement IN (?)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final int _cursorIndexOfCoroutineEng = CursorUtil.getColumnIndexOrThrow(_cursor, "coroutine_eng");
            final ItemRecord _result;
            if (_cursor.moveToFirst()) {
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpArgs;
                if (_cursor.isNull(_cursorIndexOfArgs)) {
                    _tmpArgs = null;
                } else {
                    _tmpArgs = _cursor.getString(_cursorIndexOfArgs);
                }
                final String _tmpAppStart;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpAppStart = null;
                } else {
                    _tmpAppStart = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpAppStop;
                _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = bindingConverter.getLevel(_tmp_1);
                final CoroutineValue _tmpCoroutineEng;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoroutineEng);
                _tmpCoroutineEng = coroutineConverter.selectEncoder(_tmp_2);
                _result = new ItemRecord(_tmpAccessMakeMeasurement,_tmpArgs,_tmpAppStart,_tmpAppStop,_tmpActivity,_tmpAllowText,_tmpArgument,_tmpBinding,_tmpCoroutineEng);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
