/*
 * Reads and writes rows of the SQLite table string through a Room database and maps each row to a
 * ConsentRecord. Every read runs a pooled RoomSQLiteQuery through DBUtil.query, looks up seven
 * column indexes once, then builds a record per row, turning argument into a boolean and binding
 * into a value through converters.getLevel. Writes either take a prepared statement from a helper
 * built in the constructor or compile SQL with one placeholder per id, and run between
 * beginTransaction and endTransaction so a throw rolls the change back. Single-row reads return
 * null when nothing matches; list reads return an empty list.
 */
package io.bravovia.lib.db.string;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.events.defaults.ConsentRecord;
import io.bravovia.lib.network.BaseScanner;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementDao extends BaseScanner {
   /**
    * Shared by every method and handed to each helper; all queries, statements and transactions go
    * through it.
    */
   public final RoomDatabase database;

   /**
    * Used by findByBatch and getId to insert records and return row ids; it receives this DAO as
    * well as the database.
    */
   public final StringInsertIgnore insertAdapter;

   public final StringDeleteEntity entityAdapter;

   /**
    * Used by countOf, whose returned count comes from its handle call.
    */
   public final StringUpdateEntity updateAdapter;

   public final StringDeleteActivityIn queryAdapter;

   /**
    * Supplies the prepared statement for countBefore; its SQL takes one long parameter, bound from
    * the timestamp.
    */
   public final StringDeleteBeforeActivity deleteStatement;

   public final StringDeleteByAccess cursorAdapter;

   public final StringDeleteAll selectAdapter;

   /**
    * Supplies the prepared statement for countRows, bound the same way as deleteStatement.
    */
   public final StringDeleteBeforeActivityArgument deleteByKeyStatement;

   /**
    * Used by findByIds and getTimestamp to insert records and return row ids.
    */
   public final StringInsertReplace upsertAdapter;

   /**
    * Converts the stored binding integer into the last ConsentRecord constructor argument in every
    * read below.
    */
   public final PrioritySelector converters = new PrioritySelector();

   public MeasurementDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new StringInsertIgnore(this, database);
      this.entityAdapter = new StringDeleteEntity(database);
      this.updateAdapter = new StringUpdateEntity(this, database);
      this.queryAdapter = new StringDeleteActivityIn(database);
      this.deleteStatement = new StringDeleteBeforeActivity(database);
      this.cursorAdapter = new StringDeleteByAccess(database);
      this.selectAdapter = new StringDeleteAll(database);
      new StringDeleteByText(database);
      this.deleteByKeyStatement = new StringDeleteBeforeActivityArgument(database);
      this.upsertAdapter = new StringInsertReplace(this, database);
   }

   @Override
   public final List listBatch(int limit) {
      // argument is bound to 0, so only rows whose flag reads false are returned, newest activity
      // first; SQLite treats a negative limit as no upper bound.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM string WHERE argument = ? ORDER BY activity DESC LIMIT ?", 2);
      _statement.bindLong(1, 0);
      _statement.bindLong(2, limit);
      // Room checks that this blocking call is not made from inside a coroutine-suspending
      // transaction; every public method here does the same.
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      ArrayList<ConsentRecord> _result;
      try {
         // Indexes are resolved once before the loop; getColumnIndexOrThrow throws if the table
         // lacks a column, so a schema change fails here rather than mid-row.
         int _cursorIndexOfMake_measurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
         int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
         int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
         int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
         int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
         // getCount sizes the list up front so adding rows never needs to grow it.
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            // app_start and allow_text are checked for SQL NULL and passed as Java null; argument
            // becomes true for any nonzero value, e.g. 1 or 2.
            _result.add(new ConsentRecord(_cursor.getLong(_cursorIndexOfMake_measurement), _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart), _cursor.getLong(_cursorIndexOfAppStop), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfArgument) != 0, this.converters.getLevel(_cursor.getInt(_cursorIndexOfBinding))));
         }
      } finally {
         // Closing the cursor and releasing the query in finally returns the query to Room's pool
         // even when mapping a row throws.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final int countBefore(long timestamp) {
      this.database.assertNotSuspendingTransaction();
      // The statement comes from deleteStatement and must be handed back to it; the finally block
      // does so after the transaction ends.
      SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
      _stmt.bindLong(1, timestamp);
      this.database.beginTransaction();

      int _affected;
      try {
         // executeUpdateDelete returns the number of rows the statement changed, which is what the
         // caller receives.
         _affected = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         // If executeUpdateDelete threw, setTransactionSuccessful was never reached and
         // endTransaction rolls the change back.
         this.database.endTransaction();
         this.deleteStatement.release(_stmt);
      }

      return _affected;
   }

   @Override
   public final int countRows(long timestamp) {
      this.database.assertNotSuspendingTransaction();
      // Same pattern as countBefore, but with the statement from deleteByKeyStatement.
      SupportSQLiteStatement _stmt = this.deleteByKeyStatement.acquire();
      _stmt.bindLong(1, timestamp);
      this.database.beginTransaction();

      int _affected;
      try {
         _affected = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByKeyStatement.release(_stmt);
      }

      return _affected;
   }

   // Sets argument = 1 on the rows with the given ids.
   @Override
   public final int countForIds(List ids) {
      this.database.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("UPDATE string SET argument = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE access_make_measurement in (");
      // An unchecked cast: a list holding anything other than Long fails with ClassCastException
      // in the loop below.
      List<Long> _ids = (List<Long>) ids;
      // Adds one comma-separated placeholder per id; for ids [5, null, 7] the SQL ends "in
      // (?,?,?)".
      StringUtil.appendPlaceholders(_stringBuilder, _ids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
      // Parameter 1 is the SET value, so the ids start at index 2; for [5, null, 7] they bind to
      // 2, 3 and 4.
      _stmt.bindLong(1, 1);
      int _argIndex = 2;

      for (Long _item : _ids) {
         // A null id is bound as SQL NULL, which never equals a column value in an IN list, so it
         // matches no row.
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindLong(_argIndex, _item);
         }

         ++_argIndex;
      }

      // The statement is compiled afresh for each call because its placeholder count depends on
      // the list size, so it is not taken from or returned to a helper.
      this.database.beginTransaction();

      int _affected;
      try {
         _affected = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _affected;
   }

   @Override
   public final List findByKeyAndLimit(String key, int limit) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM string WHERE allow_text = ? ORDER BY activity DESC LIMIT ?", 2);
      // A null key is bound as SQL NULL; since allow_text = NULL is never true, the result is then
      // an empty list.
      if (key == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, key);
      }

      _statement.bindLong(2, limit);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      ArrayList<ConsentRecord> _result;
      try {
         int _cursorIndexOfMake_measurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
         int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
         int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
         int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
         int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            _result.add(new ConsentRecord(_cursor.getLong(_cursorIndexOfMake_measurement), _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart), _cursor.getLong(_cursorIndexOfAppStop), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfArgument) != 0, this.converters.getLevel(_cursor.getInt(_cursorIndexOfBinding))));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final int countByIds(List ids) {
      this.database.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Unlike countForIds there is no SET parameter, so the ids bind from index 1: [5, 7] gives
      // "IN (?,?)" with 5 at 1 and 7 at 2.
      _stringBuilder.append("DELETE FROM string WHERE access_make_measurement IN (");
      StringUtil.appendPlaceholders(_stringBuilder, ids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
      int _argIndex = 1;

      for (Long _item : (List<Long>) ids) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindLong(_argIndex, _item);
         }

         ++_argIndex;
      }

      this.database.beginTransaction();

      int _affected;
      try {
         _affected = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _affected;
   }

   @Override
   public final List findPage(int limit) {
      // No filter: the newest rows by activity across the whole table, capped at limit.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM string ORDER BY activity DESC LIMIT ?", 1);
      _statement.bindLong(1, limit);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      ArrayList<ConsentRecord> _result;
      try {
         int _cursorIndexOfMake_measurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
         int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
         int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
         int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
         int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            _result.add(new ConsentRecord(_cursor.getLong(_cursorIndexOfMake_measurement), _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart), _cursor.getLong(_cursorIndexOfAppStop), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfArgument) != 0, this.converters.getLevel(_cursor.getInt(_cursorIndexOfBinding))));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   // Row whose app_stop is closest to the given time.
   @Override
   public final BaseRecord getById(long timestamp) {
      // ABS ranks rows by distance from the timestamp: for 1000, rows with app_stop 900 and 1150
      // score 100 and 150, so the 900 row wins; ties come back in no fixed order.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM string ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 1);
      _statement.bindLong(1, timestamp);
      this.database.assertNotSuspendingTransaction();
      ConsentRecord _result = null;
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      try {
         int _cursorIndexOfMake_measurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
         int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
         int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
         int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
         int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
         // moveToFirst is false for an empty table, leaving the null result.
         if (_cursor.moveToFirst()) {
            _result = new ConsentRecord(_cursor.getLong(_cursorIndexOfMake_measurement), _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart), _cursor.getLong(_cursorIndexOfAppStop), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfArgument) != 0, this.converters.getLevel(_cursor.getInt(_cursorIndexOfBinding)));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final List findByIds(List records) {
      this.database.assertNotSuspendingTransaction();
      // The whole list is inserted in one transaction, so a failure part way leaves none of the
      // records committed.
      this.database.beginTransaction();

      List<Long> _ids;
      try {
         // The returned list holds the ids produced by upsertAdapter for the records in the given
         // list.
         _ids = this.upsertAdapter.insertAndReturnIdsList(records);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _ids;
   }

   @Override
   public final List queryPage(String appStart, int binding) {
      // Matches both app_start and binding exactly; parameter 3 is the LIMIT, filled below with a
      // fixed value.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM string WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?", 3);
      // As in findByKeyAndLimit, a null appStart is bound as NULL and matches no row.
      if (appStart == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, appStart);
      }

      _statement.bindLong(2, binding);
      // The limit is fixed at 1, so the returned list holds at most one record, the one with the
      // newest activity.
      _statement.bindLong(3, 1);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      ArrayList<ConsentRecord> _result;
      try {
         int _cursorIndexOfMake_measurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
         int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
         int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
         int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
         int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            String _tmpAppStart = _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart);
            _result.add(new ConsentRecord(_cursor.getLong(_cursorIndexOfMake_measurement), _tmpAppStart, _cursor.getLong(_cursorIndexOfAppStop), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfArgument) != 0, this.converters.getLevel(_cursor.getInt(_cursorIndexOfBinding))));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final int countOf(BaseRecord record) {
      // A BaseRecord that is not a ConsentRecord throws ClassCastException here, before any
      // transaction starts.
      ConsentRecord entity = (ConsentRecord)record;
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      int _affected;
      try {
         // The count returned by handle is committed with the transaction and passed straight
         // back.
         _affected = this.updateAdapter.handle(entity) + 0;
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _affected;
   }

   @Override
   public final Object loadRecord(long timestamp, String key) {
      // Combines the getById ranking with a filter on app_start: among rows whose app_start equals
      // key, the one whose app_stop lies nearest to timestamp.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM string WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1", 2);
      _statement.bindString(1, key);
      _statement.bindLong(2, timestamp);
      this.database.assertNotSuspendingTransaction();
      // Declared as Object though it only ever holds a ConsentRecord or null.
      Object _result = null;
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      try {
         int _cursorIndexOfMake_measurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
         int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
         int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
         int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
         int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
         if (_cursor.moveToFirst()) {
            _result = new ConsentRecord(_cursor.getLong(_cursorIndexOfMake_measurement), _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart), _cursor.getLong(_cursorIndexOfAppStop), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfArgument) != 0, this.converters.getLevel(_cursor.getInt(_cursorIndexOfBinding)));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final List findByBatch(List records) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      List<Long> _ids;
      try {
         // Same transaction pattern as findByIds but through insertAdapter, so ids come from that
         // helper's insert.
         _ids = this.insertAdapter.insertAndReturnIdsList(records);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _ids;
   }

   @Override
   public final BaseRecord findByTimestamp(long id) {
      // An IN list with a single bound value behaves like equality on access_make_measurement; if
      // no row has that id, null is returned.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM string WHERE access_make_measurement IN (?)", 1);
      _statement.bindLong(1, id);
      this.database.assertNotSuspendingTransaction();
      ConsentRecord _result = null;
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      try {
         int _cursorIndexOfMake_measurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
         int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
         int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
         int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
         int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
         if (_cursor.moveToFirst()) {
            _result = new ConsentRecord(_cursor.getLong(_cursorIndexOfMake_measurement), _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart), _cursor.getLong(_cursorIndexOfAppStop), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfArgument) != 0, this.converters.getLevel(_cursor.getInt(_cursorIndexOfBinding)));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final long getId(BaseRecord record) {
      // Cast fails before the transaction opens, so nothing is written for a wrong record type.
      ConsentRecord entity = (ConsentRecord)record;
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         // The single insert runs inside its own transaction; the id from insertAdapter is
         // returned only after it commits.
         _result = this.insertAdapter.insertAndReturnId(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }

   @Override
   public final long getTimestamp(BaseRecord record) {
      ConsentRecord entity = (ConsentRecord)record;
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         // Same as getId, but the row goes through upsertAdapter and the id comes from it.
         _result = this.upsertAdapter.insertAndReturnId(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }
}
