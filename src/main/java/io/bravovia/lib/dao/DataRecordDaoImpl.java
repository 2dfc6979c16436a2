/*
 * Reads and writes the bravovia table on one RoomDatabase, overriding BaseScanner's methods. Every
 * statement that changes rows runs in its own transaction that is marked successful only after the
 * statement returns, so an exception makes endTransaction roll the change back. Four readers
 * (findByKeyAndLimit, findPage, findByTimestamp, getById) run pooled RoomSQLiteQuery objects and
 * copy fifteen columns into DataRecord, and loadRecord, queryPage and listBatch call two of them
 * inside a transaction. Insert, update and delete statements come from adapter objects built once
 * in the constructor and reused for the life of the instance.
 */
package io.bravovia.lib.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.parse.IdListParser;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.store.DataRecord;
import io.bravovia.lib.metrics.model.BaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the bravovia table. Every read copies the cursor into DataRecord objects, then closes
 * the cursor and releases the query in finally, so an exception partway through still frees both.
 */
public final class DataRecordDaoImpl extends BaseScanner {
  public final IdListParser idListParser = new IdListParser();

  /**
   * Database every query and transaction in this class runs on; each adapter is built on the same
   * instance, so the statements they run join the transactions begun here.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter used by findByBatch for lists and by getId for a single record.
   */
  public final BravoviaInsertIgnoreAdapter insertAdapter;

  /**
   * Second insert adapter with the same call shapes, used by findByIds for lists and by
   * getTimestamp for a single record.
   */
  public final BravoviaInsertReplaceAdapter entityAdapter;

  public final BravoviaDeleteAdapter replaceAdapter;

  /**
   * Runs the UPDATE from DataRecordUpdateAdapter, which matches rows by access_make_measurement;
   * countOf calls it.
   */
  public final DataRecordUpdateAdapter updateAdapter;

  /**
   * Shared statement deleting rows whose activity equals one bound value, since its IN list holds
   * a single placeholder.
   */
  public final DataRecordDeleteByActivityIn deleteAllAdapter;

  /**
   * Shared DELETE ... WHERE activity < ? statement; countBefore acquires it, binds the cutoff and
   * hands it back in finally.
   */
  public final DataRecordDeleteBeforeActivity deleteOlderAdapter;

  /**
   * Shared statement deleting rows with an exact access_make_measurement value.
   */
  public final DataRecordDeleteByAccessMakeMeasurement deleteByMeasurementAdapter;

  /**
   * Shared statement deleting rows with an exact allow_text value; a null argument matches no row.
   */
  public final DataRecordDeleteByAllowText deleteByTextAdapter;

  /**
   * Gives every adapter the same database, so the statements they issue run where this class opens
   * its transactions.
   */
  public DataRecordDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.insertAdapter = new BravoviaInsertIgnoreAdapter(database);
    this.entityAdapter = new BravoviaInsertReplaceAdapter(database);
    this.replaceAdapter = new BravoviaDeleteAdapter(database);
    this.updateAdapter = new DataRecordUpdateAdapter(database);
    this.deleteAllAdapter = new DataRecordDeleteByActivityIn(database);
    this.deleteOlderAdapter = new DataRecordDeleteBeforeActivity(database);
    this.deleteByMeasurementAdapter = new DataRecordDeleteByAccessMakeMeasurement(database);
    this.deleteByTextAdapter = new DataRecordDeleteByAllowText(database);
    new DataRecordDeleteAll(database);
  }

  /**
   * Returns up to limit rows whose allow_text equals key, in no defined order because the query
   * has no ORDER BY. A null key is bound as NULL, and allow_text = NULL is never true in SQL, so
   * it yields an empty list. In SQLite a negative LIMIT means no limit.
   */
  @Override
  public final List<DataRecord> findByKeyAndLimit(String key, int limit) {
    final String _sql = "SELECT * FROM bravovia WHERE allow_text = ? LIMIT ?";
    // Takes a pooled query with two argument slots; release() in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite argument indexes start at 1: slot 1 holds the allow_text value and slot 2 the LIMIT.
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Throws if the caller is inside a coroutine-based (suspending) Room transaction, where this
    // blocking query must not run.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfOutOfBounds = CursorUtil.getColumnIndexOrThrow(_cursor, "out_of_bounds");
      final int _cursorIndexOfFallbackPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_plan");
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfResultSet = CursorUtil.getColumnIndexOrThrow(_cursor, "result_set");
      final int _cursorIndexOfCommandLine = CursorUtil.getColumnIndexOrThrow(_cursor, "command_line");
      final int _cursorIndexOfConsentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "consent_language");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfFetchedData = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_data");
      final int _cursorIndexOfMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "max_vendor_id");
      final int _cursorIndexOfMeasureAdPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_ad_performance");
      final int _cursorIndexOfMsgFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_format");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfUseNonStandardStacks = CursorUtil.getColumnIndexOrThrow(_cursor, "use_non_standard_stacks");
      // Capacity is the row count, so the list never has to grow. With no rows the loop is skipped
      // and an empty list is returned, never null.
      final List<DataRecord> _result = new ArrayList<DataRecord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final DataRecord _item;
        final long _tmpAccessMakeMeasurement;
        // Read without a null check; access_make_measurement is the column the update and delete
        // statements use as the row key.
        _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpOutOfBounds;
        // Each nullable text column is tested with isNull first, so SQL NULL becomes Java null
        // instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfOutOfBounds)) {
          _tmpOutOfBounds = null;
        } else {
          _tmpOutOfBounds = _cursor.getString(_cursorIndexOfOutOfBounds);
        }
        final String _tmpFallbackPlan;
        if (_cursor.isNull(_cursorIndexOfFallbackPlan)) {
          _tmpFallbackPlan = null;
        } else {
          _tmpFallbackPlan = _cursor.getString(_cursorIndexOfFallbackPlan);
        }
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpResultSet;
        if (_cursor.isNull(_cursorIndexOfResultSet)) {
          _tmpResultSet = null;
        } else {
          _tmpResultSet = _cursor.getString(_cursorIndexOfResultSet);
        }
        final String _tmpCommandLine;
        if (_cursor.isNull(_cursorIndexOfCommandLine)) {
          _tmpCommandLine = null;
        } else {
          _tmpCommandLine = _cursor.getString(_cursorIndexOfCommandLine);
        }
        final String _tmpConsentLanguage;
        if (_cursor.isNull(_cursorIndexOfConsentLanguage)) {
          _tmpConsentLanguage = null;
        } else {
          _tmpConsentLanguage = _cursor.getString(_cursorIndexOfConsentLanguage);
        }
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpFetchedData;
        _tmpFetchedData = _cursor.getInt(_cursorIndexOfFetchedData);
        final String _tmpMaxVendorId;
        if (_cursor.isNull(_cursorIndexOfMaxVendorId)) {
          _tmpMaxVendorId = null;
        } else {
          _tmpMaxVendorId = _cursor.getString(_cursorIndexOfMaxVendorId);
        }
        final boolean _tmpMeasureAdPerformance;
        final int _tmp;
        // Booleans are stored as integers: any nonzero value reads as true and 0 as false,
        // matching the 1 or 0 that DataRecordUpdateAdapter.bind writes.
        _tmp = _cursor.getInt(_cursorIndexOfMeasureAdPerformance);
        _tmpMeasureAdPerformance = _tmp != 0;
        final boolean _tmpMsgFormat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMsgFormat);
        _tmpMsgFormat = _tmp_1 != 0;
        final long _tmpActivity;
        // activity is the value getById measures distance from and countBefore compares against
        // the cutoff.
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final String _tmpAllowText;
        if (_cursor.isNull(_cursorIndexOfAllowText)) {
          _tmpAllowText = null;
        } else {
          _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
        }
        final String _tmpUseNonStandardStacks;
        if (_cursor.isNull(_cursorIndexOfUseNonStandardStacks)) {
          _tmpUseNonStandardStacks = null;
        } else {
          _tmpUseNonStandardStacks = _cursor.getString(_cursorIndexOfUseNonStandardStacks);
        }
        // All fifteen values are passed by position, so this order must match the DataRecord
        // constructor; swapping two columns of the same type would compile and silently exchange
        // the fields.
        _item = new DataRecord(_tmpAccessMakeMeasurement,_tmpOutOfBounds,_tmpFallbackPlan,_tmpSrcCode,_tmpResultSet,_tmpCommandLine,_tmpConsentLanguage,_tmpUser,_tmpFetchedData,_tmpMaxVendorId,_tmpMeasureAdPerformance,_tmpMsgFormat,_tmpActivity,_tmpAllowText,_tmpUseNonStandardStacks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose activity is strictly below cutoff and returns the number removed.
   * Example: with rows at activity 5, 10 and 15 and a cutoff of 10, only the row at 5 is deleted
   * and 1 is returned.
   */
  @Override
  public final int countBefore(long cutoff) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so release in finally must run even when
    // executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = deleteOlderAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cutoff);
    // If an exception comes before setTransactionSuccessful, endTransaction rolls back and the
    // table is left as it was.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      deleteOlderAdapter.release(_stmt);
    }
  }

  @Override
  public final int countRows(long limit) {
    // Not implemented; always 0.
    return 0;
  }

  @Override
  public final int countForIds(List ids) {
    // Not implemented; always 0.
    return 0;
  }

  /**
   * Inserts every element of records through entityAdapter in one transaction and returns the ids
   * the adapter reports. If the adapter throws partway, endTransaction rolls back the rows already
   * inserted in this call.
   */
  @Override
  public final List<Long> findByIds(List records) {
    // The check comes before beginTransaction, so a call made from a coroutine transaction fails
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = entityAdapter.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows whose access_make_measurement is in ids and returns how many were removed. The
   * SQL is built on each call because the number of placeholders depends on the list size.
   */
  @Override
  public final int countByIds(List ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM bravovia WHERE access_make_measurement IN (");
    // The placeholder count comes from the same list the bind loop walks, so the counts agree as
    // long as ids is not changed between the two steps.
    final int _inputSize = ids.size();
    // Appends one ? per id, separated by commas: for three ids the SQL becomes DELETE FROM
    // bravovia WHERE access_make_measurement IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on the database instead of through a shared statement, because each list
    // size produces different SQL.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each element is cast to Long here, so a list holding any other type throws
    // ClassCastException before anything is deleted. A null element binds NULL, which matches no
    // row.
    for (Long _item : (List<Long>) ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Placeholders are filled in list order starting at 1, so slot i+1 holds element i.
      _argIndex++;
    }
    // Only the execution is inside the transaction; building and binding happen before it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns at most maxSize rows with no WHERE or ORDER BY, so which rows come back is left to
   * SQLite. listBatch and queryPage call it inside their own transactions.
   */
  @Override
  public final List<DataRecord> findPage(int maxSize) {
    final String _sql = "SELECT * FROM bravovia LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A maxSize of 0 returns an empty list, and a negative value lets SQLite return every row.
    _statement.bindLong(_argIndex, maxSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same fifteen-column mapping as findByKeyAndLimit. A column added to the table must be
      // added to all four readers in this class and to DataRecordUpdateAdapter.
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfOutOfBounds = CursorUtil.getColumnIndexOrThrow(_cursor, "out_of_bounds");
      final int _cursorIndexOfFallbackPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_plan");
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfResultSet = CursorUtil.getColumnIndexOrThrow(_cursor, "result_set");
      final int _cursorIndexOfCommandLine = CursorUtil.getColumnIndexOrThrow(_cursor, "command_line");
      final int _cursorIndexOfConsentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "consent_language");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfFetchedData = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_data");
      final int _cursorIndexOfMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "max_vendor_id");
      final int _cursorIndexOfMeasureAdPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_ad_performance");
      final int _cursorIndexOfMsgFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_format");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfUseNonStandardStacks = CursorUtil.getColumnIndexOrThrow(_cursor, "use_non_standard_stacks");
      final List<DataRecord> _result = new ArrayList<DataRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataRecord _item;
        final long _tmpAccessMakeMeasurement;
        _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpOutOfBounds;
        if (_cursor.isNull(_cursorIndexOfOutOfBounds)) {
          _tmpOutOfBounds = null;
        } else {
          _tmpOutOfBounds = _cursor.getString(_cursorIndexOfOutOfBounds);
        }
        final String _tmpFallbackPlan;
        if (_cursor.isNull(_cursorIndexOfFallbackPlan)) {
          _tmpFallbackPlan = null;
        } else {
          _tmpFallbackPlan = _cursor.getString(_cursorIndexOfFallbackPlan);
        }
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpResultSet;
        if (_cursor.isNull(_cursorIndexOfResultSet)) {
          _tmpResultSet = null;
        } else {
          _tmpResultSet = _cursor.getString(_cursorIndexOfResultSet);
        }
        final String _tmpCommandLine;
        if (_cursor.isNull(_cursorIndexOfCommandLine)) {
          _tmpCommandLine = null;
        } else {
          _tmpCommandLine = _cursor.getString(_cursorIndexOfCommandLine);
        }
        final String _tmpConsentLanguage;
        if (_cursor.isNull(_cursorIndexOfConsentLanguage)) {
          _tmpConsentLanguage = null;
        } else {
          _tmpConsentLanguage = _cursor.getString(_cursorIndexOfConsentLanguage);
        }
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpFetchedData;
        _tmpFetchedData = _cursor.getInt(_cursorIndexOfFetchedData);
        final String _tmpMaxVendorId;
        if (_cursor.isNull(_cursorIndexOfMaxVendorId)) {
          _tmpMaxVendorId = null;
        } else {
          _tmpMaxVendorId = _cursor.getString(_cursorIndexOfMaxVendorId);
        }
        final boolean _tmpMeasureAdPerformance;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMeasureAdPerformance);
        _tmpMeasureAdPerformance = _tmp != 0;
        final boolean _tmpMsgFormat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMsgFormat);
        _tmpMsgFormat = _tmp_1 != 0;
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final String _tmpAllowText;
        if (_cursor.isNull(_cursorIndexOfAllowText)) {
          _tmpAllowText = null;
        } else {
          _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
        }
        final String _tmpUseNonStandardStacks;
        if (_cursor.isNull(_cursorIndexOfUseNonStandardStacks)) {
          _tmpUseNonStandardStacks = null;
        } else {
          _tmpUseNonStandardStacks = _cursor.getString(_cursorIndexOfUseNonStandardStacks);
        }
        _item = new DataRecord(_tmpAccessMakeMeasurement,_tmpOutOfBounds,_tmpFallbackPlan,_tmpSrcCode,_tmpResultSet,_tmpCommandLine,_tmpConsentLanguage,_tmpUser,_tmpFetchedData,_tmpMaxVendorId,_tmpMeasureAdPerformance,_tmpMsgFormat,_tmpActivity,_tmpAllowText,_tmpUseNonStandardStacks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns, as Object, the row whose activity is nearest to id, or null when the table is empty;
   * key is not read. The transaction wraps only that one read.
   */
  @Override
  public final Object loadRecord(long id, String key) {
    __db.beginTransaction();
    try {
      // id is passed as getById's activity argument and is not matched against any id column.
      final DataRecord _result = getById(id);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Works like findByIds but inserts through insertAdapter. The whole list goes in under one
   * transaction and is rolled back together if the adapter throws.
   */
  @Override
  public final List<Long> findByBatch(List records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = insertAdapter.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose access_make_measurement matches record and returns how many rows
   * changed, which is 0 when no row has that key. record must be a DataRecord, or the cast throws
   * ClassCastException before any transaction opens.
   */
  @Override
  public final int countOf(BaseRecord record) {
    final DataRecord entity = (DataRecord) record;
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE OR ABORT. On a constraint failure SQLite
      // aborts the statement, and the exception skips setTransactionSuccessful, so endTransaction
      // rolls back.
      _total +=updateAdapter.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs findPage(1) inside a transaction; an empty table yields an empty list.
   */
  @Override
  public final List<DataRecord> queryPage(String key, int limit) {
    __db.beginTransaction();
    try {
      // Reads a single row; key and limit are not used.
      final List<DataRecord> _result = findPage(1);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up rows whose access_make_measurement equals the argument, because IN (?) with one
   * placeholder behaves as =. Returns the first matching row as a BaseRecord, or null when none
   * match.
   */
  @Override
  public final BaseRecord findByTimestamp(long accessMakeMeasurement) {
    final String _sql = "SELECT * FROM bravovia WHERE access_make_measurement IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong binds the full 64-bit value, so large keys are compared exactly.
    _statement.bindLong(_argIndex, accessMakeMeasurement);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfOutOfBounds = CursorUtil.getColumnIndexOrThrow(_cursor, "out_of_bounds");
      final int _cursorIndexOfFallbackPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_plan");
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfResultSet = CursorUtil.getColumnIndexOrThrow(_cursor, "result_set");
      final int _cursorIndexOfCommandLine = CursorUtil.getColumnIndexOrThrow(_cursor, "command_line");
      final int _cursorIndexOfConsentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "consent_language");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfFetchedData = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_data");
      final int _cursorIndexOfMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "max_vendor_id");
      final int _cursorIndexOfMeasureAdPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_ad_performance");
      final int _cursorIndexOfMsgFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_format");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfUseNonStandardStacks = CursorUtil.getColumnIndexOrThrow(_cursor, "use_non_standard_stacks");
      final DataRecord _result;
      // moveToFirst returns false only on an empty cursor, which is the only path to a null
      // result; any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpAccessMakeMeasurement;
        _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpOutOfBounds;
        if (_cursor.isNull(_cursorIndexOfOutOfBounds)) {
          _tmpOutOfBounds = null;
        } else {
          _tmpOutOfBounds = _cursor.getString(_cursorIndexOfOutOfBounds);
        }
        final String _tmpFallbackPlan;
        if (_cursor.isNull(_cursorIndexOfFallbackPlan)) {
          _tmpFallbackPlan = null;
        } else {
          _tmpFallbackPlan = _cursor.getString(_cursorIndexOfFallbackPlan);
        }
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpResultSet;
        if (_cursor.isNull(_cursorIndexOfResultSet)) {
          _tmpResultSet = null;
        } else {
          _tmpResultSet = _cursor.getString(_cursorIndexOfResultSet);
        }
        final String _tmpCommandLine;
        if (_cursor.isNull(_cursorIndexOfCommandLine)) {
          _tmpCommandLine = null;
        } else {
          _tmpCommandLine = _cursor.getString(_cursorIndexOfCommandLine);
        }
        final String _tmpConsentLanguage;
        if (_cursor.isNull(_cursorIndexOfConsentLanguage)) {
          _tmpConsentLanguage = null;
        } else {
          _tmpConsentLanguage = _cursor.getString(_cursorIndexOfConsentLanguage);
        }
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpFetchedData;
        _tmpFetchedData = _cursor.getInt(_cursorIndexOfFetchedData);
        final String _tmpMaxVendorId;
        if (_cursor.isNull(_cursorIndexOfMaxVendorId)) {
          _tmpMaxVendorId = null;
        } else {
          _tmpMaxVendorId = _cursor.getString(_cursorIndexOfMaxVendorId);
        }
        final boolean _tmpMeasureAdPerformance;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMeasureAdPerformance);
        _tmpMeasureAdPerformance = _tmp != 0;
        final boolean _tmpMsgFormat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMsgFormat);
        _tmpMsgFormat = _tmp_1 != 0;
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final String _tmpAllowText;
        if (_cursor.isNull(_cursorIndexOfAllowText)) {
          _tmpAllowText = null;
        } else {
          _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
        }
        final String _tmpUseNonStandardStacks;
        if (_cursor.isNull(_cursorIndexOfUseNonStandardStacks)) {
          _tmpUseNonStandardStacks = null;
        } else {
          _tmpUseNonStandardStacks = _cursor.getString(_cursorIndexOfUseNonStandardStacks);
        }
        _result = new DataRecord(_tmpAccessMakeMeasurement,_tmpOutOfBounds,_tmpFallbackPlan,_tmpSrcCode,_tmpResultSet,_tmpCommandLine,_tmpConsentLanguage,_tmpUser,_tmpFetchedData,_tmpMaxVendorId,_tmpMeasureAdPerformance,_tmpMsgFormat,_tmpActivity,_tmpAllowText,_tmpUseNonStandardStacks);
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
   * Inserts one DataRecord through insertAdapter and returns the id the adapter reports for it.
   * Throws ClassCastException if record is not a DataRecord.
   */
  @Override
  public final long getId(BaseRecord record) {
    final DataRecord entity = (DataRecord) record;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the same rows as findPage(limit), read inside a transaction that wraps only that
   * query.
   */
  @Override
  public final List<DataRecord> listBatch(int limit) {
    __db.beginTransaction();
    try {
      final List<DataRecord> _result = findPage(limit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counterpart of getId that inserts through entityAdapter instead and returns that adapter's id
   * for the record.
   */
  @Override
  public final long getTimestamp(BaseRecord record) {
    final DataRecord entity = (DataRecord) record;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = entityAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row whose activity is closest to the argument, or null when the table is empty.
   * Example: stored activities 100, 250 and 400 with an argument of 300 give distances 200, 50 and
   * 100, so the row at 250 is returned. When two rows are equally close, the query does not fix
   * which one comes first.
   */
  @Override
  public final DataRecord getById(long activity) {
    final String _sql = "SELECT * FROM bravovia ORDER BY ABS(activity - ?) ASC LIMIT 1";
    // One slot, holding the value that ABS(activity - ?) is measured from.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activity);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfOutOfBounds = CursorUtil.getColumnIndexOrThrow(_cursor, "out_of_bounds");
      final int _cursorIndexOfFallbackPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_plan");
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfResultSet = CursorUtil.getColumnIndexOrThrow(_cursor, "result_set");
      final int _cursorIndexOfCommandLine = CursorUtil.getColumnIndexOrThrow(_cursor, "command_line");
      final int _cursorIndexOfConsentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "consent_language");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfFetchedData = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_data");
      final int _cursorIndexOfMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "max_vendor_id");
      final int _cursorIndexOfMeasureAdPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_ad_performance");
      final int _cursorIndexOfMsgFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_format");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfUseNonStandardStacks = CursorUtil.getColumnIndexOrThrow(_cursor, "use_non_standard_stacks");
      final DataRecord _result;
      // With LIMIT 1 there is at most one row, and moveToFirst fails only when the table has no
      // rows.
      if (_cursor.moveToFirst()) {
        final long _tmpAccessMakeMeasurement;
        _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpOutOfBounds;
        if (_cursor.isNull(_cursorIndexOfOutOfBounds)) {
          _tmpOutOfBounds = null;
        } else {
          _tmpOutOfBounds = _cursor.getString(_cursorIndexOfOutOfBounds);
        }
        final String _tmpFallbackPlan;
        if (_cursor.isNull(_cursorIndexOfFallbackPlan)) {
          _tmpFallbackPlan = null;
        } else {
          _tmpFallbackPlan = _cursor.getString(_cursorIndexOfFallbackPlan);
        }
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpResultSet;
        if (_cursor.isNull(_cursorIndexOfResultSet)) {
          _tmpResultSet = null;
        } else {
          _tmpResultSet = _cursor.getString(_cursorIndexOfResultSet);
        }
        final String _tmpCommandLine;
        if (_cursor.isNull(_cursorIndexOfCommandLine)) {
          _tmpCommandLine = null;
        } else {
          _tmpCommandLine = _cursor.getString(_cursorIndexOfCommandLine);
        }
        final String _tmpConsentLanguage;
        if (_cursor.isNull(_cursorIndexOfConsentLanguage)) {
          _tmpConsentLanguage = null;
        } else {
          _tmpConsentLanguage = _cursor.getString(_cursorIndexOfConsentLanguage);
        }
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpFetchedData;
        _tmpFetchedData = _cursor.getInt(_cursorIndexOfFetchedData);
        final String _tmpMaxVendorId;
        if (_cursor.isNull(_cursorIndexOfMaxVendorId)) {
          _tmpMaxVendorId = null;
        } else {
          _tmpMaxVendorId = _cursor.getString(_cursorIndexOfMaxVendorId);
        }
        final boolean _tmpMeasureAdPerformance;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMeasureAdPerformance);
        _tmpMeasureAdPerformance = _tmp != 0;
        final boolean _tmpMsgFormat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMsgFormat);
        _tmpMsgFormat = _tmp_1 != 0;
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final String _tmpAllowText;
        if (_cursor.isNull(_cursorIndexOfAllowText)) {
          _tmpAllowText = null;
        } else {
          _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
        }
        final String _tmpUseNonStandardStacks;
        if (_cursor.isNull(_cursorIndexOfUseNonStandardStacks)) {
          _tmpUseNonStandardStacks = null;
        } else {
          _tmpUseNonStandardStacks = _cursor.getString(_cursorIndexOfUseNonStandardStacks);
        }
        _result = new DataRecord(_tmpAccessMakeMeasurement,_tmpOutOfBounds,_tmpFallbackPlan,_tmpSrcCode,_tmpResultSet,_tmpCommandLine,_tmpConsentLanguage,_tmpUser,_tmpFetchedData,_tmpMaxVendorId,_tmpMeasureAdPerformance,_tmpMsgFormat,_tmpActivity,_tmpAllowText,_tmpUseNonStandardStacks);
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
