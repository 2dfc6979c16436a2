/*
 * Reads and writes TimedEntry rows in the SQLite table resolver through Room, mapping the columns
 * access_make_measurement, factory_method, activity, vendor_bitrange_field and allow_text onto
 * createdAt, updatedAt, expiresAt, dirty and key. The constructor builds insert, update and
 * statement helpers, all on one RoomDatabase. Each read binds a pooled RoomSQLiteQuery and decodes
 * the cursor by column name. Each write runs between beginTransaction and endTransaction, and only
 * a setTransactionSuccessful reached without an exception lets it commit. Some methods just wrap
 * another in a transaction: loadRecord calls getById, and queryPage and listBatch call findPage.
 */
package io.bravovia.lib.resolver.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.storage2.TimedEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RoomDatabase and the helpers built on it, so a beginTransaction in one method nests
 * inside a transaction a caller already opened on the same database.
 */
public final class ResolverDao extends BaseScanner {
  /**
   * Passed to every helper in the constructor, so all reads and writes share its connection and
   * transaction state.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR IGNORE helper, used by findByBatch and getId.
   */
  public final ResolverInsertIgnoreAdapter __insertionAdapterOfTimedEntry;

  /**
   * INSERT OR REPLACE helper, used by findByIds and getTimestamp.
   */
  public final ResolverInsertReplaceAdapter __insertionAdapterOfTimedEntry_1;

  public final ResolverDeleteAdapter __deletionAdapterOfTimedEntry;

  /**
   * UPDATE helper keyed on access_make_measurement, used by countOf.
   */
  public final ResolverUpdateAdapter __updateAdapterOfTimedEntry;

  public final ResolverDeleteByActivityInStatement __preparedStmtOfDeleteByActivityIn;

  /**
   * Shared DELETE for activity < ?, reused across calls through acquire and release, used by
   * countBefore.
   */
  public final ResolverDeleteBeforeActivityStatement __preparedStmtOfDeleteBeforeActivity;

  public final ResolverDeleteByMeasurementStatement __preparedStmtOfDeleteByMeasurement;

  public final ResolverDeleteByAllowTextStatement __preparedStmtOfDeleteByAllowText;

  public ResolverDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimedEntry = new ResolverInsertIgnoreAdapter(__db);
    this.__insertionAdapterOfTimedEntry_1 = new ResolverInsertReplaceAdapter(__db);
    this.__deletionAdapterOfTimedEntry = new ResolverDeleteAdapter(__db);
    this.__updateAdapterOfTimedEntry = new ResolverUpdateAdapter(__db);
    this.__preparedStmtOfDeleteByActivityIn = new ResolverDeleteByActivityInStatement(__db);
    this.__preparedStmtOfDeleteBeforeActivity = new ResolverDeleteBeforeActivityStatement(__db);
    this.__preparedStmtOfDeleteByMeasurement = new ResolverDeleteByMeasurementStatement(__db);
    this.__preparedStmtOfDeleteByAllowText = new ResolverDeleteByAllowTextStatement(__db);
    // Created but not kept.
    new ResolverDeleteAllStatement(__db);
  }

  /**
   * Returns up to limit rows whose allow_text equals serialized, in whatever order SQLite yields
   * them, since there is no ORDER BY. A null serialized is bound as NULL, and allow_text = NULL is
   * never true in SQL, so null gives an empty list, not the rows with a null key. A limit of 0
   * returns nothing, and a negative limit means no upper bound in SQLite.
   */
  @Override
  public List<TimedEntry> findByKeyAndLimit(String serialized, int limit) {
    final String _sql = "SELECT * FROM resolver WHERE allow_text = ? LIMIT ?";
    // Two slots: 1 holds the key and 2 the limit. The pooled query taken here is handed back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serialized == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialized);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so the order of columns in SELECT * does
      // not matter; a missing column throws before any row is read.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_method");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_bitrange_field");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      // Sized to the cursor's row count, which the LIMIT already caps.
      final List<TimedEntry> _result = new ArrayList<TimedEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimedEntry _item;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final boolean _tmpDirty;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        // The dirty flag is stored as an integer; any non-zero value, e.g. 2, decodes as true, and
        // the insert adapters write 1 or 0.
        _tmpDirty = _tmp != 0;
        final String _tmpKey;
        // A NULL allow_text stays a null key on the entry.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        // Three of the arguments are longs, so swapping two of them would still compile but mix up
        // the timestamps.
        _item = new TimedEntry(_tmpCreatedAt,_tmpUpdatedAt,_tmpExpiresAt,_tmpDirty,_tmpKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when decoding throws, so the cursor never stays open and the query goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose activity is strictly below the argument and returns how many went.
   * Example: with activity values 5, 10 and 15 and an argument of 10, only the row at 5 is removed
   * and 1 is returned.
   */
  @Override
  public int countBefore(long activity) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in finally after it ends, so the next
    // caller can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeActivity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, activity);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBeforeActivity.release(_stmt);
    }
  }

  @Override
  public int countRows(long timestamp) {
    return 0;
  }

  @Override
  public int countForIds(List list) {
    return 0;
  }

  /**
   * Writes each entry in objects with INSERT OR REPLACE inside one transaction and returns the row
   * ids in list order. If any insert throws, the transaction is not marked successful and no row
   * from this call stays.
   */
  @Override
  public List<Long> findByIds(List objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final java.util.List<java.lang.Long> _result = __insertionAdapterOfTimedEntry_1.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows whose access_make_measurement matches any value in ids and returns the number
   * removed. The SQL is built and compiled for each call because the count of placeholders follows
   * the list size. An empty list gives IN (), which SQLite accepts, so nothing is deleted and 0 is
   * returned; a null list throws at size().
   */
  @Override
  public int countByIds(List ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM resolver WHERE access_make_measurement IN (");
    final int _inputSize = ids.size();
    // For three ids this produces IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The unchecked cast means each element must be a Long or null; another type throws
    // ClassCastException here, and a null element binds NULL, which matches no row.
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

  /**
   * Returns up to limit rows of resolver with no filter and no ORDER BY, decoded like
   * findByKeyAndLimit; an empty table gives an empty list.
   */
  @Override
  public List<TimedEntry> findPage(int limit) {
    final String _sql = "SELECT * FROM resolver LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_method");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_bitrange_field");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final List<TimedEntry> _result = new ArrayList<TimedEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimedEntry _item;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final boolean _tmpDirty;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        _tmpDirty = _tmp != 0;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item = new TimedEntry(_tmpCreatedAt,_tmpUpdatedAt,_tmpExpiresAt,_tmpDirty,_tmpKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose activity is nearest to timestamp, as getById does, with the read wrapped
   * in a transaction that nests in any outer one.
   */
  @Override
  public Object loadRecord(long timestamp, String key) {
    __db.beginTransaction();
    try {
      final java.lang.Object _result = getById(timestamp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like findByIds but with INSERT OR IGNORE: an entry that clashes with an existing row is
   * skipped, while the rest are still written and get their ids.
   */
  @Override
  public List<Long> findByBatch(List objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final java.util.List<java.lang.Long> _result = __insertionAdapterOfTimedEntry.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose access_make_measurement equals the record's createdAt with all of the
   * record's fields and returns the rows changed, 0 when none has that value. A record that is not
   * a TimedEntry fails the cast inside the transaction, which then rolls back.
   */
  @Override
  public int countOf(BaseRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the entry and returns how many rows the UPDATE changed.
      _total +=__updateAdapterOfTimedEntry.handle((TimedEntry) record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List queryPage(String cursor, int limit) {
    __db.beginTransaction();
    try {
      // Always reads a single row; the arguments are not used.
      final java.util.List _result = findPage(1);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose access_make_measurement equals timestamp, or null if none matches;
   * with one placeholder, IN (?) acts as plain equality.
   */
  @Override
  public BaseRecord findByTimestamp(long timestamp) {
    final String _sql = "SELECT * FROM resolver WHERE access_make_measurement IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_method");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_bitrange_field");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final TimedEntry _result;
      // Only the first cursor row is decoded; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final boolean _tmpDirty;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        _tmpDirty = _tmp != 0;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result = new TimedEntry(_tmpCreatedAt,_tmpUpdatedAt,_tmpExpiresAt,_tmpDirty,_tmpKey);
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
   * Inserts one entry with INSERT OR IGNORE in its own transaction and returns the row id from the
   * insert.
   */
  @Override
  public long getId(BaseRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTimedEntry.insertAndReturnId((TimedEntry) record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns up to maxSyncCount rows through findPage, read inside a transaction.
   */
  @Override
  public List listBatch(int maxSyncCount) {
    __db.beginTransaction();
    try {
      final java.util.List _result = findPage(maxSyncCount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one entry with INSERT OR REPLACE and returns its row id; an existing row that clashes
   * on a unique key is replaced rather than failing the call.
   */
  @Override
  public long getTimestamp(BaseRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTimedEntry_1.insertAndReturnId((TimedEntry) record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Finds the one row whose activity is closest to timestamp by absolute difference. Example: with
   * activity 100 and 130 and a timestamp of 120, the distances are 20 and 10, so the row at 130 is
   * returned. Ties fall to whatever order SQLite yields, and an empty table returns null.
   */
  @Override
  public TimedEntry getById(long timestamp) {
    final String _sql = "SELECT * FROM resolver ORDER BY ABS(activity - ?) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_method");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_bitrange_field");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final TimedEntry _result;
      if(_cursor.moveToFirst()) {
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final boolean _tmpDirty;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        _tmpDirty = _tmp != 0;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result = new TimedEntry(_tmpCreatedAt,_tmpUpdatedAt,_tmpExpiresAt,_tmpDirty,_tmpKey);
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
