/*
 * Reads and writes rows of the adapters table through a Room database, turning each row into a
 * VectorRecord. Every read acquires a pooled RoomSQLiteQuery, binds its parameters and runs it
 * with DBUtil.query. It then maps ten columns found by name, converts the binding integer through
 * the shared converters field, and closes the cursor and releases the query in finally. Every
 * write first calls assertNotSuspendingTransaction, then runs inside a transaction that is marked
 * successful only after the statement or holder call returns, and is ended in finally. Inserts go
 * through the insertion or replacement holder, updates through the update holder, and id-list
 * writes compile their SQL on each call.
 */
package io.bravovia.lib.adapter.db;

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
import io.bravovia.lib.sampling.VectorRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides BaseScanner's methods with queries and writes on the adapters table. Each public
 * method is one complete database round trip with its own cleanup, so callers need nothing beyond
 * constructing it with the RoomDatabase.
 */
public final class AdapterDao extends BaseScanner {

    /**
     * Shared by every read method to turn the stored binding integer into a BindingInfo through
     * getLevel. This DAO is also handed to the insertion, replacement and update holders, so they
     * receive the same instance.
     */
    public final PrioritySelector converters = new PrioritySelector();

    /**
     * Target of every query, statement compile and transaction in this class; it is final, so all
     * holders and methods use one database for the object's lifetime.
     */
    public final RoomDatabase __db;

    /**
     * Insert holder used by getId for a single record and by findByBatch for a list.
     */
    public final AdapterInsertIgnore __insertionAdapterOfVectorRecord;

    /**
     * Second insert holder, used by getTimestamp for a single record and by findByIds for a list,
     * so the two pairs of methods can differ in how they insert.
     */
    public final AdapterInsertReplace __replacementAdapterOfVectorRecord;

    public final AdapterDeleteEntity __deletionAdapterOfVectorRecord;

    /**
     * Update holder used only by countOf, whose handle call supplies the affected row count.
     */
    public final AdapterUpdate __updateAdapterOfVectorRecord;

    public final AdapterDeleteByActivityIn __queryStatement;

    /**
     * Holds a reusable one-parameter statement that countBefore borrows with acquire and hands
     * back with release.
     */
    public final AdapterDeleteActivityBefore __updateStatement;

    public final AdapterDeleteByMeasurement __writeStatement;

    public final AdapterDeleteByAllowText __editStatement;

    /**
     * Holds a reusable one-parameter statement that countRows borrows with acquire and hands back
     * with release.
     */
    public final AdapterDeleteByArgumentBefore __changeStatement;

    /**
     * Builds every statement holder against the same database before any method can run, because
     * each method reads these final fields. The insertion, replacement and update holders also
     * receive this DAO.
     */
    public AdapterDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVectorRecord = new AdapterInsertIgnore(this, __db);
        this.__replacementAdapterOfVectorRecord = new AdapterInsertReplace(this, __db);
        this.__deletionAdapterOfVectorRecord = new AdapterDeleteEntity(__db);
        this.__updateAdapterOfVectorRecord = new AdapterUpdate(this, __db);
        this.__queryStatement = new AdapterDeleteByActivityIn(__db);
        this.__updateStatement = new AdapterDeleteActivityBefore(__db);
        this.__writeStatement = new AdapterDeleteByMeasurement(__db);
        this.__editStatement = new AdapterDeleteByAllowText(__db);
        new AdapterDeleteAll(__db);
        this.__changeStatement = new AdapterDeleteByArgumentBefore(__db);
    }

    @Override
    public final List listBatch(int limit) {
        String sql = "SELECT * FROM adapters WHERE argument = ? ORDER BY activity DESC LIMIT ?";
        // The 2 passed to acquire must equal the number of ? placeholders. The query comes from a
        // shared pool and is handed back by release in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        _statement.bindLong(1, 0);
        _statement.bindLong(2, limit);
        // Fails fast when the current thread is inside a suspending Room transaction, where this
        // blocking query must not run.
        __db.assertNotSuspendingTransaction();
        // The false argument asks for the live cursor rather than an in-memory copy, and null
        // means the query cannot be cancelled.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up by column name once per query, so mapping does not depend on
            // the column order SELECT * returns. If a column is missing, getColumnIndexOrThrow
            // throws before any row is read, and finally still closes the cursor.
            int _processorsMakeMeasurements = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            int _processorsAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            int _processorsAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            int _processorsAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            int _processorsIsRangeEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_range_encoding");
            int _processorsIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            int _processorsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            int _processorsArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            int _processorsBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            int _processorsStartVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_vendor");
            // Presizing with getCount avoids regrowing the list. The loop then visits rows in the
            // ORDER BY order, so the list keeps that order.
            List<VectorRecord> _result = new ArrayList<VectorRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpProcessorsMakeMeasurements;
                // access_make_measurement, app_stop and activity are read as primitive longs
                // without a null check, unlike the text columns.
                _tmpProcessorsMakeMeasurements = _cursor.getLong(_processorsMakeMeasurements);
                final String _tmpProcessorsAppStart;
                // Each text column is tested with isNull first, so a SQL NULL becomes a Java null
                // field on the record.
                if (_cursor.isNull(_processorsAppStart)) {
                    _tmpProcessorsAppStart = null;
                } else {
                    _tmpProcessorsAppStart = _cursor.getString(_processorsAppStart);
                }
                final long _tmpProcessorsAppStop;
                _tmpProcessorsAppStop = _cursor.getLong(_processorsAppStop);
                final String _tmpProcessorsAllowText;
                if (_cursor.isNull(_processorsAllowText)) {
                    _tmpProcessorsAllowText = null;
                } else {
                    _tmpProcessorsAllowText = _cursor.getString(_processorsAllowText);
                }
                final String _tmpProcessorsIsRangeEncoding;
                if (_cursor.isNull(_processorsIsRangeEncoding)) {
                    _tmpProcessorsIsRangeEncoding = null;
                } else {
                    _tmpProcessorsIsRangeEncoding = _cursor.getString(_processorsIsRangeEncoding);
                }
                final String _tmpProcessorsIsStarted;
                if (_cursor.isNull(_processorsIsStarted)) {
                    _tmpProcessorsIsStarted = null;
                } else {
                    _tmpProcessorsIsStarted = _cursor.getString(_processorsIsStarted);
                }
                final long _tmpProcessorsActivity;
                _tmpProcessorsActivity = _cursor.getLong(_processorsActivity);
                final boolean _tmpProcessorsArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_processorsArgument);
                // Any nonzero integer reads as true. countForIds writes 1 and listBatch selects
                // only 0.
                _tmpProcessorsArgument = _tmp != 0;
                final BindingInfo _tmpProcessorsBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_processorsBinding);
                // The integer column is turned into a BindingInfo here. The same getLevel call is
                // used in every read method, so stored values and converters must stay in step.
                _tmpProcessorsBinding = converters.getLevel(_tmp_1);
                final String _tmpProcessorsStartVendor;
                if (_cursor.isNull(_processorsStartVendor)) {
                    _tmpProcessorsStartVendor = null;
                } else {
                    _tmpProcessorsStartVendor = _cursor.getString(_processorsStartVendor);
                }
                // Values are passed positionally, so this argument order must match VectorRecord's
                // constructor. Every read method in this class passes the same ten columns in the
                // same order.
                final VectorRecord _item = new VectorRecord(_tmpProcessorsMakeMeasurements,_tmpProcessorsAppStart,_tmpProcessorsAppStop,_tmpProcessorsAllowText,_tmpProcessorsIsRangeEncoding,_tmpProcessorsIsStarted,_tmpProcessorsActivity,_tmpProcessorsArgument,_tmpProcessorsBinding,_tmpProcessorsStartVendor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query both sit in finally, so they run even
            // when column lookup or mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int countBefore(long value) {
        __db.assertNotSuspendingTransaction();
        // acquire lends out the holder's shared statement, and the release in finally returns it
        // even if execution throws, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __updateStatement.acquire();
        _stmt.bindLong(1, value);
        // The transaction opens only after binding. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __updateStatement.release(_stmt);
        }
    }

    @Override
    public final int countRows(long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __changeStatement.acquire();
        _stmt.bindLong(1, value);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __changeStatement.release(_stmt);
        }
    }

    /**
     * Sets the argument flag of the rows with the given ids.
     */
    @Override
    public final int countForIds(List ids) {
        // ids may be any List of Long values. An empty list
        // yields IN (), which SQLite accepts and matches nothing, so 0 is returned. Null entries
        // are bound as NULL and never match. ids.size() + 1 parameters must fit within SQLite's
        // host-parameter limit, or compiling the statement fails.
        __db.assertNotSuspendingTransaction();
        // The SQL is rebuilt on every call because the number of placeholders follows the list
        // size. For example, three ids give UPDATE adapters SET argument = ? WHERE
        // access_make_measurement in (?,?,?).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE adapters SET argument = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE access_make_measurement in (");
        List _idList = ids;
        StringUtil.appendPlaceholders(_stringBuilder, _idList.size());
        String _sql = _stringBuilder.append(")").toString();
        // The statement is compiled fresh from the built string rather than taken from a holder.
        SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Parameter 1 is the new argument value and is fixed at 1, so ids start at parameter 2.
        // For example, ids [7, 9] are bound at indexes 2 and 3.
        _stmt.bindLong(1, 1);
        int _argIndex = 2;
        // The unchecked cast means any element that is not a Long throws ClassCastException here,
        // before the transaction opens.
        for (Long _item : (List<Long>) _idList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // All ids are bound before the transaction begins, so a binding failure leaves the table
        // untouched.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List findByKeyAndLimit(String key, int limit) {
        String sql = "SELECT * FROM adapters WHERE allow_text = ? ORDER BY activity DESC LIMIT ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        // limit behaves as in listBatch: 0 gives an empty list and a negative value gives no
        // bound.
        _statement.bindLong(2, limit);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column mapping is identical to listBatch; a change to the table's columns must be
            // mirrored in every read method.
            int _processorsMakeMeasurements = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            int _processorsAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            int _processorsAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            int _processorsAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            int _processorsIsRangeEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_range_encoding");
            int _processorsIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            int _processorsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            int _processorsArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            int _processorsBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            int _processorsStartVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_vendor");
            List<VectorRecord> _result = new ArrayList<VectorRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpProcessorsMakeMeasurements;
                _tmpProcessorsMakeMeasurements = _cursor.getLong(_processorsMakeMeasurements);
                final String _tmpProcessorsAppStart;
                if (_cursor.isNull(_processorsAppStart)) {
                    _tmpProcessorsAppStart = null;
                } else {
                    _tmpProcessorsAppStart = _cursor.getString(_processorsAppStart);
                }
                final long _tmpProcessorsAppStop;
                _tmpProcessorsAppStop = _cursor.getLong(_processorsAppStop);
                final String _tmpProcessorsAllowText;
                if (_cursor.isNull(_processorsAllowText)) {
                    _tmpProcessorsAllowText = null;
                } else {
                    _tmpProcessorsAllowText = _cursor.getString(_processorsAllowText);
                }
                final String _tmpProcessorsIsRangeEncoding;
                if (_cursor.isNull(_processorsIsRangeEncoding)) {
                    _tmpProcessorsIsRangeEncoding = null;
                } else {
                    _tmpProcessorsIsRangeEncoding = _cursor.getString(_processorsIsRangeEncoding);
                }
                final String _tmpProcessorsIsStarted;
                if (_cursor.isNull(_processorsIsStarted)) {
                    _tmpProcessorsIsStarted = null;
                } else {
                    _tmpProcessorsIsStarted = _cursor.getString(_processorsIsStarted);
                }
                final long _tmpProcessorsActivity;
                _tmpProcessorsActivity = _cursor.getLong(_processorsActivity);
                final boolean _tmpProcessorsArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_processorsArgument);
                _tmpProcessorsArgument = _tmp != 0;
                final BindingInfo _tmpProcessorsBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_processorsBinding);
                _tmpProcessorsBinding = converters.getLevel(_tmp_1);
                final String _tmpProcessorsStartVendor;
                if (_cursor.isNull(_processorsStartVendor)) {
                    _tmpProcessorsStartVendor = null;
                } else {
                    _tmpProcessorsStartVendor = _cursor.getString(_processorsStartVendor);
                }
                final VectorRecord _item = new VectorRecord(_tmpProcessorsMakeMeasurements,_tmpProcessorsAppStart,_tmpProcessorsAppStop,_tmpProcessorsAllowText,_tmpProcessorsIsRangeEncoding,_tmpProcessorsIsStarted,_tmpProcessorsActivity,_tmpProcessorsArgument,_tmpProcessorsBinding,_tmpProcessorsStartVendor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int countByIds(List ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM adapters WHERE access_make_measurement IN (");
        // An empty list gives IN (), which matches nothing, so the call returns 0 and deletes
        // nothing.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        String _sql = _stringBuilder.append(")").toString();
        SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // As in countForIds, a null element is bound as NULL and matches no row, and a non-Long
        // element throws ClassCastException before the transaction starts.
        for (Long _item : (List<Long>) ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List findPage(int page) {
        String sql = "SELECT * FROM adapters ORDER BY activity DESC LIMIT ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, page);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _processorsMakeMeasurements = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            int _processorsAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            int _processorsAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            int _processorsAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            int _processorsIsRangeEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_range_encoding");
            int _processorsIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            int _processorsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            int _processorsArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            int _processorsBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            int _processorsStartVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_vendor");
            List<VectorRecord> _result = new ArrayList<VectorRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpProcessorsMakeMeasurements;
                _tmpProcessorsMakeMeasurements = _cursor.getLong(_processorsMakeMeasurements);
                final String _tmpProcessorsAppStart;
                if (_cursor.isNull(_processorsAppStart)) {
                    _tmpProcessorsAppStart = null;
                } else {
                    _tmpProcessorsAppStart = _cursor.getString(_processorsAppStart);
                }
                final long _tmpProcessorsAppStop;
                _tmpProcessorsAppStop = _cursor.getLong(_processorsAppStop);
                final String _tmpProcessorsAllowText;
                if (_cursor.isNull(_processorsAllowText)) {
                    _tmpProcessorsAllowText = null;
                } else {
                    _tmpProcessorsAllowText = _cursor.getString(_processorsAllowText);
                }
                final String _tmpProcessorsIsRangeEncoding;
                if (_cursor.isNull(_processorsIsRangeEncoding)) {
                    _tmpProcessorsIsRangeEncoding = null;
                } else {
                    _tmpProcessorsIsRangeEncoding = _cursor.getString(_processorsIsRangeEncoding);
                }
                final String _tmpProcessorsIsStarted;
                if (_cursor.isNull(_processorsIsStarted)) {
                    _tmpProcessorsIsStarted = null;
                } else {
                    _tmpProcessorsIsStarted = _cursor.getString(_processorsIsStarted);
                }
                final long _tmpProcessorsActivity;
                _tmpProcessorsActivity = _cursor.getLong(_processorsActivity);
                final boolean _tmpProcessorsArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_processorsArgument);
                _tmpProcessorsArgument = _tmp != 0;
                final BindingInfo _tmpProcessorsBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_processorsBinding);
                _tmpProcessorsBinding = converters.getLevel(_tmp_1);
                final String _tmpProcessorsStartVendor;
                if (_cursor.isNull(_processorsStartVendor)) {
                    _tmpProcessorsStartVendor = null;
                } else {
                    _tmpProcessorsStartVendor = _cursor.getString(_processorsStartVendor);
                }
                final VectorRecord _item = new VectorRecord(_tmpProcessorsMakeMeasurements,_tmpProcessorsAppStart,_tmpProcessorsAppStop,_tmpProcessorsAllowText,_tmpProcessorsIsRangeEncoding,_tmpProcessorsIsStarted,_tmpProcessorsActivity,_tmpProcessorsArgument,_tmpProcessorsBinding,_tmpProcessorsStartVendor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final BaseRecord getById(long id) {
        // id is not compared with any id column. The query picks the single row whose app_stop is
        // closest to it. For example, with id 100 and rows whose app_stop is 90 and 115, the
        // distances are 10 and 15, so the 90 row is returned. Rows at equal distance come back in
        // an order SQLite does not define.
        String sql = "SELECT * FROM adapters ORDER BY ABS(app_stop - ?) ASC LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _processorsMakeMeasurements = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            int _processorsAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            int _processorsAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            int _processorsAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            int _processorsIsRangeEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_range_encoding");
            int _processorsIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            int _processorsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            int _processorsArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            int _processorsBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            int _processorsStartVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_vendor");
            final VectorRecord _result;
            // moveToFirst is false only when the table is empty, and in that case the method
            // returns null.
            if(_cursor.moveToFirst()) {
                final long _tmpProcessorsMakeMeasurements;
                _tmpProcessorsMakeMeasurements = _cursor.getLong(_processorsMakeMeasurements);
                final String _tmpProcessorsAppStart;
                if (_cursor.isNull(_processorsAppStart)) {
                    _tmpProcessorsAppStart = null;
                } else {
                    _tmpProcessorsAppStart = _cursor.getString(_processorsAppStart);
                }
                final long _tmpProcessorsAppStop;
                _tmpProcessorsAppStop = _cursor.getLong(_processorsAppStop);
                final String _tmpProcessorsAllowText;
                if (_cursor.isNull(_processorsAllowText)) {
                    _tmpProcessorsAllowText = null;
                } else {
                    _tmpProcessorsAllowText = _cursor.getString(_processorsAllowText);
                }
                final String _tmpProcessorsIsRangeEncoding;
                if (_cursor.isNull(_processorsIsRangeEncoding)) {
                    _tmpProcessorsIsRangeEncoding = null;
                } else {
                    _tmpProcessorsIsRangeEncoding = _cursor.getString(_processorsIsRangeEncoding);
                }
                final String _tmpProcessorsIsStarted;
                if (_cursor.isNull(_processorsIsStarted)) {
                    _tmpProcessorsIsStarted = null;
                } else {
                    _tmpProcessorsIsStarted = _cursor.getString(_processorsIsStarted);
                }
                final long _tmpProcessorsActivity;
                _tmpProcessorsActivity = _cursor.getLong(_processorsActivity);
                final boolean _tmpProcessorsArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_processorsArgument);
                _tmpProcessorsArgument = _tmp != 0;
                final BindingInfo _tmpProcessorsBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_processorsBinding);
                _tmpProcessorsBinding = converters.getLevel(_tmp_1);
                final String _tmpProcessorsStartVendor;
                if (_cursor.isNull(_processorsStartVendor)) {
                    _tmpProcessorsStartVendor = null;
                } else {
                    _tmpProcessorsStartVendor = _cursor.getString(_processorsStartVendor);
                }
                _result = new VectorRecord(_tmpProcessorsMakeMeasurements,_tmpProcessorsAppStart,_tmpProcessorsAppStop,_tmpProcessorsAllowText,_tmpProcessorsIsRangeEncoding,_tmpProcessorsIsStarted,_tmpProcessorsActivity,_tmpProcessorsArgument,_tmpProcessorsBinding,_tmpProcessorsStartVendor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List findByIds(List list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __replacementAdapterOfVectorRecord.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List queryPage(String key, int binding) {
        String sql = "SELECT * FROM adapters WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        _statement.bindLong(2, binding);
        // The literal 1 fills the LIMIT placeholder, so callers cannot ask for more than one row.
        _statement.bindLong(3, 1);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _processorsMakeMeasurements = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            int _processorsAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            int _processorsAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            int _processorsAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            int _processorsIsRangeEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_range_encoding");
            int _processorsIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            int _processorsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            int _processorsArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            int _processorsBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            int _processorsStartVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_vendor");
            List<VectorRecord> _result = new ArrayList<VectorRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpProcessorsMakeMeasurements;
                _tmpProcessorsMakeMeasurements = _cursor.getLong(_processorsMakeMeasurements);
                final String _tmpProcessorsAppStart;
                if (_cursor.isNull(_processorsAppStart)) {
                    _tmpProcessorsAppStart = null;
                } else {
                    _tmpProcessorsAppStart = _cursor.getString(_processorsAppStart);
                }
                final long _tmpProcessorsAppStop;
                _tmpProcessorsAppStop = _cursor.getLong(_processorsAppStop);
                final String _tmpProcessorsAllowText;
                if (_cursor.isNull(_processorsAllowText)) {
                    _tmpProcessorsAllowText = null;
                } else {
                    _tmpProcessorsAllowText = _cursor.getString(_processorsAllowText);
                }
                final String _tmpProcessorsIsRangeEncoding;
                if (_cursor.isNull(_processorsIsRangeEncoding)) {
                    _tmpProcessorsIsRangeEncoding = null;
                } else {
                    _tmpProcessorsIsRangeEncoding = _cursor.getString(_processorsIsRangeEncoding);
                }
                final String _tmpProcessorsIsStarted;
                if (_cursor.isNull(_processorsIsStarted)) {
                    _tmpProcessorsIsStarted = null;
                } else {
                    _tmpProcessorsIsStarted = _cursor.getString(_processorsIsStarted);
                }
                final long _tmpProcessorsActivity;
                _tmpProcessorsActivity = _cursor.getLong(_processorsActivity);
                final boolean _tmpProcessorsArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_processorsArgument);
                _tmpProcessorsArgument = _tmp != 0;
                final BindingInfo _tmpProcessorsBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_processorsBinding);
                _tmpProcessorsBinding = converters.getLevel(_tmp_1);
                final String _tmpProcessorsStartVendor;
                if (_cursor.isNull(_processorsStartVendor)) {
                    _tmpProcessorsStartVendor = null;
                } else {
                    _tmpProcessorsStartVendor = _cursor.getString(_processorsStartVendor);
                }
                final VectorRecord _item = new VectorRecord(_tmpProcessorsMakeMeasurements,_tmpProcessorsAppStart,_tmpProcessorsAppStop,_tmpProcessorsAllowText,_tmpProcessorsIsRangeEncoding,_tmpProcessorsIsStarted,_tmpProcessorsActivity,_tmpProcessorsArgument,_tmpProcessorsBinding,_tmpProcessorsStartVendor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int countOf(BaseRecord record) {
        // A record that is not a VectorRecord throws ClassCastException here, before any
        // transaction is opened.
        VectorRecord vectorRecord = (VectorRecord) record;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total =
                    __updateAdapterOfVectorRecord.handle(vectorRecord);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the row with the given app_start whose app_stop is closest to the given time, or null.
     */
    @Override
    public final Object loadRecord(long time, String key) {
        // For example, with time 1000 and two rows for key whose app_stop is 970 and 1040, the
        // distances are 30 and 40, so the 970 row is returned. Rows for other app_start values are
        // never considered.
        String sql = "SELECT * FROM adapters WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        // key goes straight to bindString with no null branch, unlike findByKeyAndLimit and
        // queryPage.
        _statement.bindString(1, key);
        _statement.bindLong(2, time);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _processorsMakeMeasurements = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            int _processorsAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            int _processorsAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            int _processorsAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            int _processorsIsRangeEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_range_encoding");
            int _processorsIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            int _processorsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            int _processorsArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            int _processorsBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            int _processorsStartVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_vendor");
            // Typed as Object to match the overridden signature, but it only ever holds a
            // VectorRecord or null.
            final Object _result;
            if(_cursor.moveToFirst()) {
                final long _tmpProcessorsMakeMeasurements;
                _tmpProcessorsMakeMeasurements = _cursor.getLong(_processorsMakeMeasurements);
                final String _tmpProcessorsAppStart;
                if (_cursor.isNull(_processorsAppStart)) {
                    _tmpProcessorsAppStart = null;
                } else {
                    _tmpProcessorsAppStart = _cursor.getString(_processorsAppStart);
                }
                final long _tmpProcessorsAppStop;
                _tmpProcessorsAppStop = _cursor.getLong(_processorsAppStop);
                final String _tmpProcessorsAllowText;
                if (_cursor.isNull(_processorsAllowText)) {
                    _tmpProcessorsAllowText = null;
                } else {
                    _tmpProcessorsAllowText = _cursor.getString(_processorsAllowText);
                }
                final String _tmpProcessorsIsRangeEncoding;
                if (_cursor.isNull(_processorsIsRangeEncoding)) {
                    _tmpProcessorsIsRangeEncoding = null;
                } else {
                    _tmpProcessorsIsRangeEncoding = _cursor.getString(_processorsIsRangeEncoding);
                }
                final String _tmpProcessorsIsStarted;
                if (_cursor.isNull(_processorsIsStarted)) {
                    _tmpProcessorsIsStarted = null;
                } else {
                    _tmpProcessorsIsStarted = _cursor.getString(_processorsIsStarted);
                }
                final long _tmpProcessorsActivity;
                _tmpProcessorsActivity = _cursor.getLong(_processorsActivity);
                final boolean _tmpProcessorsArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_processorsArgument);
                _tmpProcessorsArgument = _tmp != 0;
                final BindingInfo _tmpProcessorsBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_processorsBinding);
                _tmpProcessorsBinding = converters.getLevel(_tmp_1);
                final String _tmpProcessorsStartVendor;
                if (_cursor.isNull(_processorsStartVendor)) {
                    _tmpProcessorsStartVendor = null;
                } else {
                    _tmpProcessorsStartVendor = _cursor.getString(_processorsStartVendor);
                }
                _result = new VectorRecord(_tmpProcessorsMakeMeasurements,_tmpProcessorsAppStart,_tmpProcessorsAppStop,_tmpProcessorsAllowText,_tmpProcessorsIsRangeEncoding,_tmpProcessorsIsStarted,_tmpProcessorsActivity,_tmpProcessorsArgument,_tmpProcessorsBinding,_tmpProcessorsStartVendor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List findByBatch(List list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfVectorRecord.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final BaseRecord findByTimestamp(long timestamp) {
        String sql = "SELECT * FROM adapters WHERE access_make_measurement IN (?)";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // A single long is bound, so this lookup cannot take a list the way countByIds does.
        _statement.bindLong(1, timestamp);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _processorsMakeMeasurements = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            int _processorsAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
            int _processorsAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
            int _processorsAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            int _processorsIsRangeEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "is_range_encoding");
            int _processorsIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            int _processorsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            int _processorsArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
            int _processorsBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
            int _processorsStartVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_vendor");
            final VectorRecord _result;
            if(_cursor.moveToFirst()) {
                final long _tmpProcessorsMakeMeasurements;
                _tmpProcessorsMakeMeasurements = _cursor.getLong(_processorsMakeMeasurements);
                final String _tmpProcessorsAppStart;
                if (_cursor.isNull(_processorsAppStart)) {
                    _tmpProcessorsAppStart = null;
                } else {
                    _tmpProcessorsAppStart = _cursor.getString(_processorsAppStart);
                }
                final long _tmpProcessorsAppStop;
                _tmpProcessorsAppStop = _cursor.getLong(_processorsAppStop);
                final String _tmpProcessorsAllowText;
                if (_cursor.isNull(_processorsAllowText)) {
                    _tmpProcessorsAllowText = null;
                } else {
                    _tmpProcessorsAllowText = _cursor.getString(_processorsAllowText);
                }
                final String _tmpProcessorsIsRangeEncoding;
                if (_cursor.isNull(_processorsIsRangeEncoding)) {
                    _tmpProcessorsIsRangeEncoding = null;
                } else {
                    _tmpProcessorsIsRangeEncoding = _cursor.getString(_processorsIsRangeEncoding);
                }
                final String _tmpProcessorsIsStarted;
                if (_cursor.isNull(_processorsIsStarted)) {
                    _tmpProcessorsIsStarted = null;
                } else {
                    _tmpProcessorsIsStarted = _cursor.getString(_processorsIsStarted);
                }
                final long _tmpProcessorsActivity;
                _tmpProcessorsActivity = _cursor.getLong(_processorsActivity);
                final boolean _tmpProcessorsArgument;
                final int _tmp;
                _tmp = _cursor.getInt(_processorsArgument);
                _tmpProcessorsArgument = _tmp != 0;
                final BindingInfo _tmpProcessorsBinding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_processorsBinding);
                _tmpProcessorsBinding = converters.getLevel(_tmp_1);
                final String _tmpProcessorsStartVendor;
                if (_cursor.isNull(_processorsStartVendor)) {
                    _tmpProcessorsStartVendor = null;
                } else {
                    _tmpProcessorsStartVendor = _cursor.getString(_processorsStartVendor);
                }
                _result = new VectorRecord(_tmpProcessorsMakeMeasurements,_tmpProcessorsAppStart,_tmpProcessorsAppStop,_tmpProcessorsAllowText,_tmpProcessorsIsRangeEncoding,_tmpProcessorsIsStarted,_tmpProcessorsActivity,_tmpProcessorsArgument,_tmpProcessorsBinding,_tmpProcessorsStartVendor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final long getId(BaseRecord record) {
        // A record that is not a VectorRecord throws ClassCastException before the transaction
        // opens.
        VectorRecord vectorRecord = (VectorRecord) record;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfVectorRecord.insertAndReturnId(vectorRecord);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final long getTimestamp(BaseRecord record) {
        VectorRecord vectorRecord = (VectorRecord) record;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insertion throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the insert back.
            long _result = __replacementAdapterOfVectorRecord.insertAndReturnId(vectorRecord);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
