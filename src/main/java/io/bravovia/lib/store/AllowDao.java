/*
 * Reads and writes the allow table through Room and turns each selected row into a RequestRecord.
 * Every read builds or acquires a statement, binds its values, runs it, and looks up the eight
 * columns by name. It then turns purpose_stat and binding back into objects with the two
 * converters built in the constructor. Every write runs between beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception thrown midway leaves nothing
 * committed. Each public method calls assertNotSuspendingTransaction before touching the database.
 * Pooled queries and cursors are released in finally blocks on every outcome.
 */
package io.bravovia.lib.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.campaign.RequestRecord;
import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.EncoderFactory;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.state3.CoroutineValue;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.metrics.model.BaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Each override below works on RequestRecord, even where its parameter or return type is
 * BaseRecord or Object, and casts where needed.
 */
public final class AllowDao extends BaseScanner {
    /**
     * Database that every query, compiled statement and transaction in this class runs against;
     * set once in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter used by findByBatch and getTimestamp; its statement text is defined in
     * AllowInsertIgnore.
     */
    public final AllowInsertIgnore __insertAdapterOfRequestRecord;

    /**
     * Turns the stored purpose_stat integer back into a CoroutineValue through selectEncoder, in
     * every read path.
     */
    public final EncoderFactory __coroutineValueConverter;

    /**
     * Turns the stored binding integer back into a BindingInfo through getLevel, in every read
     * path.
     */
    public final PrioritySelector __bindingInfoConverter;

    /**
     * Update adapter that countOf hands a single record to.
     */
    public final AllowUpdateEntity __updateAdapterOfRequestRecord;

    /**
     * Insert adapter used by findByIds and getId, separate from __insertAdapterOfRequestRecord.
     */
    public final AllowInsertReplace __insertionAdapterOfRequestRecord;

    public final AllowDeleteEntity __deletionAdapterOfRequestRecord;

    public final AllowDeleteActivityIn __preparedStmtOfClearObjects;

    /**
     * Shared compiled statement that countBefore acquires, binds one long into, and releases after
     * each call.
     */
    public final AllowDeleteBeforeActivity __preparedStmtOfDeleteAllow;

    public final AllowDeleteByAccess __preparedStmtOfResetAllow;

    public final AllowDeleteByText __preparedStmtOfUpdateArgument;

    /**
     * Shared compiled statement that countRows acquires and releases in the same way.
     */
    public final AllowDeleteBeforeActivityArgument __preparedStmtOfResetArgument;

    /**
     * The converters are assigned first, and the adapters that receive this are built after them,
     * so the converter fields are already set when those adapters are created.
     */
    public AllowDao(RoomDatabase __db) {
        this.__coroutineValueConverter = new EncoderFactory();
        this.__bindingInfoConverter = new PrioritySelector();
        this.__db = __db;
        this.__insertAdapterOfRequestRecord = new AllowInsertIgnore(this, __db);
        this.__insertionAdapterOfRequestRecord = new AllowInsertReplace(this, __db);
        this.__deletionAdapterOfRequestRecord = new AllowDeleteEntity(__db);
        this.__updateAdapterOfRequestRecord = new AllowUpdateEntity(this, __db);
        this.__preparedStmtOfClearObjects = new AllowDeleteActivityIn(__db);
        this.__preparedStmtOfDeleteAllow = new AllowDeleteBeforeActivity(__db);
        this.__preparedStmtOfResetAllow = new AllowDeleteByAccess(__db);
        this.__preparedStmtOfUpdateArgument = new AllowDeleteByText(__db);
        new AllowDeleteAll(__db);
        this.__preparedStmtOfResetArgument = new AllowDeleteBeforeActivityArgument(__db);
    }

    /**
     * Returns up to limit rows, ordered by activity from highest to lowest. For activities 5, 9, 2
     * and 7 with a limit of 3, it yields the rows with 9, 7 and 5. A limit of 0 yields an empty
     * list, and in SQLite a negative LIMIT means no limit.
     */
    @Override
    public List findPage(int limit) {
        // Pooled query with one argument slot; it must go back to the pool, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM allow ORDER BY activity DESC LIMIT ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        // Room check that this blocking read is not made from inside a suspending transaction; it
        // throws if it is.
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per call, and a missing column throws
            // before any row is read.
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfPurposeStat = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_stat");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            // The list is sized from the row count, so adding every row never has to grow it.
            final List<RequestRecord> _result = new ArrayList<RequestRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RequestRecord _item;
                final long _tmpAccess_make_measurement;
                _tmpAccess_make_measurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpApp_start;
                // app_start may be NULL; checking isNull first makes such a cell a null field in
                // the record.
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpApp_start = null;
                } else {
                    _tmpApp_start = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpApp_stop;
                _tmpApp_stop = _cursor.getLong(_cursorIndexOfAppStop);
                final CoroutineValue _tmpPurpose_stat;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPurposeStat);
                // The stored int goes to selectEncoder, which decides the CoroutineValue; what an
                // unlisted int produces is up to that method.
                _tmpPurpose_stat = __coroutineValueConverter.selectEncoder(_tmp);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllow_text;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllow_text = null;
                } else {
                    _tmpAllow_text = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
                // argument is stored as an integer flag: 0 gives false, and any other value, such
                // as 1 or 2, gives true.
                _tmpArgument = _tmp_1 != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
                // binding is mapped from its stored int through getLevel.
                _tmpBinding = __bindingInfoConverter.getLevel(_tmp_2);
                // The three longs and two strings must stay in this order; swapping two arguments
                // of the same type would still compile but put values in the wrong fields.
                _item = new RequestRecord(_tmpAccess_make_measurement,_tmpApp_start,_tmpApp_stop,_tmpPurpose_stat,_tmpActivity,_tmpAllow_text,_tmpArgument,_tmpBinding);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Executes the shared statement held in __preparedStmtOfDeleteAllow with id bound at index 1,
     * and returns executeUpdateDelete's count of affected rows; the SQL text itself comes from
     * AllowDeleteBeforeActivity.
     */
    @Override
    public int countBefore(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, and the release in finally returns it
        // for the next caller even when execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllow.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllow.release(_stmt);
        }
    }

    /**
     * Same flow as countBefore, but with the statement from __preparedStmtOfResetArgument and
     * value bound at index 1; returns the affected row count.
     */
    @Override
    public int countRows(final long value) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfResetArgument.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, value);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfResetArgument.release(_stmt);
        }
    }

    /**
     * Returns the single row whose app_stop is numerically nearest the given value, or null when
     * the table is empty. With app_stop values 100 and 140 and an argument of 125, the distances
     * are 25 and 15, so the row with 140 is returned. On a tie, SQLite may return either row.
     */
    @Override
    public BaseRecord getById(final long id) {
        final String _sql = "SELECT * FROM allow ORDER BY ABS(app_stop - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfPurposeStat = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_stat");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final RequestRecord _result;
            // moveToFirst is false only when no row came back, and that case yields null.
            if (_cursor.moveToFirst()) {
                final long _tmpAccess_make_measurement;
                _tmpAccess_make_measurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpApp_start;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpApp_start = null;
                } else {
                    _tmpApp_start = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpApp_stop;
                _tmpApp_stop = _cursor.getLong(_cursorIndexOfAppStop);
                final CoroutineValue _tmpPurpose_stat;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPurposeStat);
                _tmpPurpose_stat = __coroutineValueConverter.selectEncoder(_tmp);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllow_text;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllow_text = null;
                } else {
                    _tmpAllow_text = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp_1 != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = __bindingInfoConverter.getLevel(_tmp_2);
                _result = new RequestRecord(_tmpAccess_make_measurement,_tmpApp_start,_tmpApp_stop,_tmpPurpose_stat,_tmpActivity,_tmpAllow_text,_tmpArgument,_tmpBinding);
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
     * Runs a select with three placeholders, for app_start, binding and LIMIT, and maps each row
     * as findPage does.
     */
    @Override
    public List queryPage(final String appStart, final int limit) {
        final String _sql = "SELECT * FROM allow WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null appStart is bound as NULL; since app_start = NULL is never true in SQL, such a
        // call returns an empty list.
        if (appStart == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appStart);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, 1);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfPurposeStat = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_stat");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final List<RequestRecord> _result = new ArrayList<RequestRecord>(_cursor.getCount());
            // Each row is mapped field by field exactly as in findPage, including the flag and
            // converter steps.
            while (_cursor.moveToNext()) {
                final RequestRecord _item;
                final long _tmpAccess_make_measurement;
                _tmpAccess_make_measurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpApp_start;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpApp_start = null;
                } else {
                    _tmpApp_start = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpApp_stop;
                _tmpApp_stop = _cursor.getLong(_cursorIndexOfAppStop);
                final CoroutineValue _tmpPurpose_stat;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPurposeStat);
                _tmpPurpose_stat = __coroutineValueConverter.selectEncoder(_tmp);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllow_text;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllow_text = null;
                } else {
                    _tmpAllow_text = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp_1 != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = __bindingInfoConverter.getLevel(_tmp_2);
                _item = new RequestRecord(_tmpAccess_make_measurement,_tmpApp_start,_tmpApp_stop,_tmpPurpose_stat,_tmpActivity,_tmpAllow_text,_tmpArgument,_tmpBinding);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts every item through __insertionAdapterOfRequestRecord in one transaction and returns
     * the new row ids, one per item in list order. If any insert throws, the transaction is not
     * marked successful and none of the batch is kept.
     */
    @Override
    public List findByIds(final List items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertionAdapterOfRequestRecord.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the rows whose access_make_measurement is in ids and returns how many were removed.
     * The SQL is built per call because the placeholder count follows the list size: ids 4, 7 and
     * 9 give IN (?,?,?), bound to 4, 7 and 9 at indexes 1 to 3. An empty list gives IN (), which
     * SQLite accepts and which matches nothing, so 0 is returned.
     */
    @Override
    public int countByIds(final List ids) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM allow WHERE access_make_measurement IN (");
        final int _inputSize = ids.size();
        // Writes one question mark per id, separated by commas.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh instead of taken from a shared statement, because its text changes with
        // the list size.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        // Each element is cast to Long as it is read, so any other element type throws
        // ClassCastException before the delete runs.
        for (Long _item : (List<Long>) ids) {
            // A null id is bound as NULL, which IN never matches.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns up to limit rows whose allow_text equals key, highest activity first. For key a,
     * with rows (a, activity 3), (b, 8) and (a, 6) and a limit of 5, the result is the rows with
     * activity 6 and then 3.
     */
    @Override
    public List findByKeyAndLimit(final String key, final int limit) {
        final String _sql = "SELECT * FROM allow WHERE allow_text = ? ORDER BY activity DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null key is bound as NULL and therefore matches no row.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfPurposeStat = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_stat");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final List<RequestRecord> _result = new ArrayList<RequestRecord>(_cursor.getCount());
            // Rows are turned into RequestRecord objects with the same per-column steps as the
            // other list reads.
            while (_cursor.moveToNext()) {
                final RequestRecord _item;
                final long _tmpAccess_make_measurement;
                _tmpAccess_make_measurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpApp_start;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpApp_start = null;
                } else {
                    _tmpApp_start = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpApp_stop;
                _tmpApp_stop = _cursor.getLong(_cursorIndexOfAppStop);
                final CoroutineValue _tmpPurpose_stat;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPurposeStat);
                _tmpPurpose_stat = __coroutineValueConverter.selectEncoder(_tmp);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllow_text;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllow_text = null;
                } else {
                    _tmpAllow_text = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp_1 != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = __bindingInfoConverter.getLevel(_tmp_2);
                _item = new RequestRecord(_tmpAccess_make_measurement,_tmpApp_start,_tmpApp_stop,_tmpPurpose_stat,_tmpActivity,_tmpAllow_text,_tmpArgument,_tmpBinding);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Passes one record to the update adapter inside a transaction and returns the adapter's count
     * of updated rows, which is 0 when no row matched. A BaseRecord that is not a RequestRecord
     * fails the cast before the database is touched.
     */
    @Override
    public int countOf(final BaseRecord t) {
        final RequestRecord item = (RequestRecord) t;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _tmp;
            _tmp = this.__updateAdapterOfRequestRecord.handle(item) + 0;
            this.__db.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Fetches the row whose access_make_measurement equals timestamp; IN with a single placeholder
     * behaves as =. Returns null if no such row exists, and only the first row if several match.
     */
    @Override
    public BaseRecord findByTimestamp(final long timestamp) {
        final String _sql = "SELECT * FROM allow WHERE access_make_measurement IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfPurposeStat = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_stat");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final RequestRecord _result;
            // A single row is read here, so the mapping runs at most once.
            if (_cursor.moveToFirst()) {
                final long _tmpAccess_make_measurement;
                _tmpAccess_make_measurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpApp_start;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpApp_start = null;
                } else {
                    _tmpApp_start = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpApp_stop;
                _tmpApp_stop = _cursor.getLong(_cursorIndexOfAppStop);
                final CoroutineValue _tmpPurpose_stat;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPurposeStat);
                _tmpPurpose_stat = __coroutineValueConverter.selectEncoder(_tmp);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllow_text;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllow_text = null;
                } else {
                    _tmpAllow_text = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp_1 != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = __bindingInfoConverter.getLevel(_tmp_2);
                _result = new RequestRecord(_tmpAccess_make_measurement,_tmpApp_start,_tmpApp_stop,_tmpPurpose_stat,_tmpActivity,_tmpAllow_text,_tmpArgument,_tmpBinding);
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
     * Returns up to limit rows whose argument flag is 0, highest activity first. countForIds sets
     * argument to 1, so a row listed here and then passed to countForIds is left out of later
     * calls.
     */
    @Override
    public List listBatch(final int limit) {
        final String _sql = "SELECT * FROM allow WHERE argument = ? ORDER BY activity DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binds the constant 0, so only rows whose argument maps to false below are returned.
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfPurposeStat = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_stat");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final List<RequestRecord> _result = new ArrayList<RequestRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RequestRecord _item;
                final long _tmpAccess_make_measurement;
                _tmpAccess_make_measurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpApp_start;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpApp_start = null;
                } else {
                    _tmpApp_start = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpApp_stop;
                _tmpApp_stop = _cursor.getLong(_cursorIndexOfAppStop);
                final CoroutineValue _tmpPurpose_stat;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPurposeStat);
                _tmpPurpose_stat = __coroutineValueConverter.selectEncoder(_tmp);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllow_text;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllow_text = null;
                } else {
                    _tmpAllow_text = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp_1 != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = __bindingInfoConverter.getLevel(_tmp_2);
                _item = new RequestRecord(_tmpAccess_make_measurement,_tmpApp_start,_tmpApp_stop,_tmpPurpose_stat,_tmpActivity,_tmpAllow_text,_tmpArgument,_tmpBinding);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same transactional batch insert as findByIds, but through __insertAdapterOfRequestRecord;
     * the returned list has one id per item, in list order.
     */
    @Override
    public List findByBatch(final List items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertAdapterOfRequestRecord.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates argument on every row whose access_make_measurement is in ids and returns how many
     * rows changed. For ids 4 and 7 the SQL is UPDATE allow SET argument = ? WHERE
     * access_make_measurement in (?,?), with 1, 4 and 7 bound at indexes 1 to 3, so it returns 2
     * if both rows exist. An empty list gives in (), which changes nothing and returns 0.
     */
    @Override
    public int countForIds(final List ids) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE allow SET argument = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE access_make_measurement in (");
        final List _ids = ids;
        final int _inputSize = _ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        // argument is set to 1 for every listed row
        _stmt.bindLong(_argIndex, _argIndex);
        // The ids start at index 2 because index 1 holds the SET value.
        _argIndex = 2;
        for (Long _item : (List<Long>) _ids) {
            // A null id is bound as NULL and matches no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Among rows whose app_start equals appStart, returns the one whose app_stop is nearest
     * appStop, or null when none match. For app_stop values 10, 50 and 90 and an appStop of 60,
     * the distances are 50, 10 and 30, so the row with 50 is returned. The result is a
     * RequestRecord typed as Object.
     */
    @Override
    public Object loadRecord(final long appStop, final String appStart) {
        final String _sql = "SELECT * FROM allow WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, appStart);
        _argIndex = 2;
        _statement.bindLong(_argIndex, appStop);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            final int _cursorIndexOfPurposeStat = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_stat");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            final Object _result;
            if (_cursor.moveToFirst()) {
                final long _tmpAccess_make_measurement;
                _tmpAccess_make_measurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final String _tmpApp_start;
                if (_cursor.isNull(_cursorIndexOfAppStart)) {
                    _tmpApp_start = null;
                } else {
                    _tmpApp_start = _cursor.getString(_cursorIndexOfAppStart);
                }
                final long _tmpApp_stop;
                _tmpApp_stop = _cursor.getLong(_cursorIndexOfAppStop);
                final CoroutineValue _tmpPurpose_stat;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPurposeStat);
                _tmpPurpose_stat = __coroutineValueConverter.selectEncoder(_tmp);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllow_text;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllow_text = null;
                } else {
                    _tmpAllow_text = _cursor.getString(_cursorIndexOfAllowText);
                }
                final boolean _tmpArgument;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
                _tmpArgument = _tmp_1 != 0;
                final BindingInfo _tmpBinding;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
                _tmpBinding = __bindingInfoConverter.getLevel(_tmp_2);
                _result = new RequestRecord(_tmpAccess_make_measurement,_tmpApp_start,_tmpApp_stop,_tmpPurpose_stat,_tmpActivity,_tmpAllow_text,_tmpArgument,_tmpBinding);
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
     * Inserts one record with __insertionAdapterOfRequestRecord inside a transaction and returns
     * the row id from insertAndReturnId. The cast rejects any BaseRecord that is not a
     * RequestRecord.
     */
    @Override
    public long getId(final BaseRecord t) {
        final RequestRecord item = (RequestRecord) t;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _tmp;
            _tmp = this.__insertionAdapterOfRequestRecord.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same single insert as getId, but through __insertAdapterOfRequestRecord; the returned long
     * is the row id that adapter's insert reports.
     */
    @Override
    public long getTimestamp(final BaseRecord t) {
        final RequestRecord item = (RequestRecord) t;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _tmp;
            _tmp = this.__insertAdapterOfRequestRecord.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.__db.endTransaction();
        }
    }
}
