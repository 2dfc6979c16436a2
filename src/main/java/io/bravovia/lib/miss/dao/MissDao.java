/*
 * Reads and writes the miss table on a Room database, turning each row into an ExtendedEvent. Each
 * query acquires a pooled RoomSQLiteQuery, binds its arguments, maps the cursor column by column,
 * and closes the cursor and releases the query in a finally block. Every write runs inside a
 * database transaction that is marked successful only after the statement or adapter returns, so
 * an exception rolls it back. The argument column works as a flag: listBatch reads rows where it
 * is 0, countForIds sets it to 1 for chosen access_make_measurement keys, and countRows deletes
 * flagged rows older than a cutoff. The stored binding int becomes a BindingInfo through the
 * shared converters field.
 */
package io.bravovia.lib.miss.dao;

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
import io.bravovia.lib.runtime.tasks.errors.ExtendedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseScanner record methods; each one that takes a BaseRecord casts it to
 * ExtendedEvent, so passing any other BaseRecord subtype throws ClassCastException.
 */
public final class MissDao extends BaseScanner {
  /**
   * One instance serves every row mapper in this DAO, turning the stored binding int into a
   * BindingInfo.
   */
  public final PrioritySelector converters = new PrioritySelector();
  
  /**
   * All queries, statements and transactions run against this database, and every adapter and
   * statement below is built on it.
   */
  public final RoomDatabase database;
  /**
   * Used by getId for single inserts and by findByBatch for batch inserts.
   */
  public final MissInsertIgnoreAdapter insertAdapter;
  /**
   * Used by getTimestamp and findByIds, while getId and findByBatch use insertAdapter; changing
   * one insert path does not touch the other.
   */
  public final MissInsertReplaceAdapter entityInsertAdapter;
  public final MissDeleteByKeyAdapter updateArgumentStatement;
  /**
   * Used only by countOf, which returns the count its handle method reports.
   */
  public final MissUpdateAdapter updateAdapter;
  public final MissDeleteByActivityQuery clearAllStatement;
  /**
   * Run by countBefore, which deletes by activity alone.
   */
  public final DeleteBeforeActivityStatement deleteBeforeActivityStatement;
  public final DeleteByMeasurementStatement deleteByMeasurementStatement;
  public final DeleteByAllowTextStatement deleteByAllowTextStatement;
  /**
   * Run by countRows; it removes only rows whose argument flag is 1.
   */
  public final DeleteByArgumentBeforeActivityStatement deleteByArgumentStatement;
  
  /**
   * Builds each adapter and statement on the same database, so all of them run inside the
   * transactions opened on it.
   */
  public MissDao(RoomDatabase database) {
    super();
    this.database = database;
    insertAdapter = new MissInsertIgnoreAdapter(this, database);
    entityInsertAdapter = new MissInsertReplaceAdapter(this, database);
    updateArgumentStatement = new MissDeleteByKeyAdapter(database);
    updateAdapter = new MissUpdateAdapter(this, database);
    clearAllStatement = new MissDeleteByActivityQuery(database);
    deleteBeforeActivityStatement = new DeleteBeforeActivityStatement(database);
    deleteByMeasurementStatement = new DeleteByMeasurementStatement(database);
    deleteByAllowTextStatement = new DeleteByAllowTextStatement(database);
    // created but not kept
    new DeleteAllStatement(database);
    deleteByArgumentStatement = new DeleteByArgumentBeforeActivityStatement(database);
  }

  /**
   * Returns the newest row whose app_start equals appStart and whose binding equals the given int.
   * The LIMIT parameter is bound to the constant 1, so the list holds at most one element.
   */
  @Override
  public final List queryPage(String appStart, int binding) {

    final String sql = "SELECT * FROM miss WHERE app_start = ? AND binding = ? ORDER BY activity DESC LIMIT ?";
    final int _argCount = 3;
    // acquire takes a query from Room's shared pool; the release in finally returns it, so it must
    // not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);
    int _argIndex = 1;
    // A null appStart is bound as SQL NULL; because app_start = NULL is never true, the result is
    // then an empty list.
    if (appStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appStart);
    }
    _argIndex = 2;
    // binding is compared as a raw integer, without going through converters.
    _statement.bindLong(_argIndex, binding);
    _argIndex = 3;
    final int _tmp = 1;
    _statement.bindLong(_argIndex, _tmp);
    // Room throws here if the calling thread is inside a suspending transaction, before any
    // database work starts.
    database.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null means no cancellation signal, so the
    // live cursor must be closed in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the mapping does not depend on column order; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
      final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfIsPurposeOneTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purpose_one_treatment");
      final int _cursorIndexOfListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "list_version");
      final int _cursorIndexOfModelFramework = CursorUtil.getColumnIndexOrThrow(_cursor, "model_framework");
      final int _cursorIndexOfOutState = CursorUtil.getColumnIndexOrThrow(_cursor, "out_state");
      final int _cursorIndexOfParameterInput = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_input");
      final int _cursorIndexOfSpecialPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "special_purposes");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
      final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
      // Presized with the row count, which here is 0 or 1.
      final List<ExtendedEvent> _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseRecord _item;
        final long _tmpAccessMakeMeasurement;
        _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpAppStart;
        // Text and boxed columns are checked with isNull so SQL NULL becomes Java null; columns
        // read into primitives get no such check.
        _tmpAppStart = _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart);
        final long _tmpAppStop;
        _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
        final String _tmpAllowText;
        _tmpAllowText = _cursor.isNull(_cursorIndexOfAllowText) ? null : _cursor.getString(_cursorIndexOfAllowText);
        final String _tmpIsPurposeOneTreatment;
        _tmpIsPurposeOneTreatment = _cursor.isNull(_cursorIndexOfIsPurposeOneTreatment) ? null : _cursor.getString(_cursorIndexOfIsPurposeOneTreatment);
        // list_version is read as Long and model_framework and out_state as Integer, so NULL
        // survives as null instead of becoming a number.
        final Long _tmpListVersion;
        if (_cursor.isNull(_cursorIndexOfListVersion)) {
          _tmpListVersion = null;
        } else {
          _tmpListVersion = _cursor.getLong(_cursorIndexOfListVersion);
        }
        final Integer _tmpModelFramework;
        if (_cursor.isNull(_cursorIndexOfModelFramework)) {
          _tmpModelFramework = null;
        } else {
          _tmpModelFramework = _cursor.getInt(_cursorIndexOfModelFramework);
        }
        final Integer _tmpOutState;
        if (_cursor.isNull(_cursorIndexOfOutState)) {
          _tmpOutState = null;
        } else {
          _tmpOutState = _cursor.getInt(_cursorIndexOfOutState);
        }
        final String _tmpParameterInput;
        _tmpParameterInput = _cursor.isNull(_cursorIndexOfParameterInput) ? null : _cursor.getString(_cursorIndexOfParameterInput);
        final String _tmpSpecialPurposes;
        _tmpSpecialPurposes = _cursor.isNull(_cursorIndexOfSpecialPurposes) ? null : _cursor.getString(_cursorIndexOfSpecialPurposes);
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final boolean _tmpArgument;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArgument);
        // argument is stored as an integer; any non-zero value maps to true, so 1 and 2 both read
        // as true.
        _tmpArgument = _tmp_1 != 0;
        final BindingInfo _tmpBinding;

        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBinding);
        // converters.getLevel maps the stored binding int back to a BindingInfo.
        _tmpBinding = converters.getLevel(_tmp_2);
        // The thirteen values must stay in the ExtendedEvent constructor's parameter order;
        // several share a type (app_stop and activity are both long, five are String), so a swap
        // would still compile but put data in the wrong field.
        _item = new ExtendedEvent(_tmpAccessMakeMeasurement,_tmpAppStart,_tmpAppStop,_tmpAllowText,_tmpIsPurposeOneTreatment,_tmpListVersion,_tmpModelFramework,_tmpOutState,_tmpParameterInput,_tmpSpecialPurposes,_tmpActivity,_tmpArgument,_tmpBinding);
        _result.add((ExtendedEvent) _item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on normal return and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one event through insertAdapter inside a transaction and returns the row id that
   * insertAndReturnId reports.
   */
  @Override
  public final long getId(BaseRecord record) {
    final ExtendedEvent event = (ExtendedEvent) record;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(event);
      // Reached only after the insert returns; if insertAndReturnId throws, endTransaction runs
      // without this mark and the insert is rolled back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns up to limit rows of the whole table, newest activity first, mapped the same way as
   * queryPage. For example, with activities 5, 9 and 7 and a limit of 2, the list holds the 9 row
   * and then the 7 row. In SQLite a negative LIMIT means no bound, so -1 returns every row, while
   * 0 returns an empty list.
   */
  @Override
  public final List findPage(int limit) {
    final String _sql = "SELECT * FROM miss ORDER BY activity DESC LIMIT ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
      final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfIsPurposeOneTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purpose_one_treatment");
      final int _cursorIndexOfListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "list_version");
      final int _cursorIndexOfModelFramework = CursorUtil.getColumnIndexOrThrow(_cursor, "model_framework");
      final int _cursorIndexOfOutState = CursorUtil.getColumnIndexOrThrow(_cursor, "out_state");
      final int _cursorIndexOfParameterInput = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_input");
      final int _cursorIndexOfSpecialPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "special_purposes");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
      final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
      final List<ExtendedEvent> _result = new ArrayList(_cursor.getCount());
      // Each row yields one ExtendedEvent; rows with equal activity come back in no defined order.
      while (_cursor.moveToNext()) {
        final BaseRecord _item;
        final long _tmpAccessMakeMeasurement;
        _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpAppStart;
        _tmpAppStart = _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart);
        final long _tmpAppStop;
        _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
        final String _tmpAllowText;
        _tmpAllowText = _cursor.isNull(_cursorIndexOfAllowText) ? null : _cursor.getString(_cursorIndexOfAllowText);
        final String _tmpIsPurposeOneTreatment;
        _tmpIsPurposeOneTreatment = _cursor.isNull(_cursorIndexOfIsPurposeOneTreatment) ? null : _cursor.getString(_cursorIndexOfIsPurposeOneTreatment);
        final Long _tmpListVersion;
        if (_cursor.isNull(_cursorIndexOfListVersion)) {
          _tmpListVersion = null;
        } else {
          _tmpListVersion = _cursor.getLong(_cursorIndexOfListVersion);
        }
        final Integer _tmpModelFramework;
        if (_cursor.isNull(_cursorIndexOfModelFramework)) {
          _tmpModelFramework = null;
        } else {
          _tmpModelFramework = _cursor.getInt(_cursorIndexOfModelFramework);
        }
        final Integer _tmpOutState;
        if (_cursor.isNull(_cursorIndexOfOutState)) {
          _tmpOutState = null;
        } else {
          _tmpOutState = _cursor.getInt(_cursorIndexOfOutState);
        }
        final String _tmpParameterInput;
        _tmpParameterInput = _cursor.isNull(_cursorIndexOfParameterInput) ? null : _cursor.getString(_cursorIndexOfParameterInput);
        final String _tmpSpecialPurposes;
        _tmpSpecialPurposes = _cursor.isNull(_cursorIndexOfSpecialPurposes) ? null : _cursor.getString(_cursorIndexOfSpecialPurposes);
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final boolean _tmpArgument;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArgument);
        _tmpArgument = _tmp != 0;
        final BindingInfo _tmpBinding;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
        _tmpBinding = converters.getLevel(_tmp_1);
        _item = new ExtendedEvent(_tmpAccessMakeMeasurement,_tmpAppStart,_tmpAppStop,_tmpAllowText,_tmpIsPurposeOneTreatment,_tmpListVersion,_tmpModelFramework,_tmpOutState,_tmpParameterInput,_tmpSpecialPurposes,_tmpActivity,_tmpArgument,_tmpBinding);
        _result.add((ExtendedEvent) _item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passes one event to updateAdapter.handle inside a transaction and returns the count it
   * reports; total starts at 0 and is added to once, so the result equals that count.
   */
  @Override
  public final int countOf(BaseRecord record) {
    final ExtendedEvent event = (ExtendedEvent) record;
    int total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final int return_ = updateAdapter.handle(event);
      total = total + return_;
      // Set only after handle returns, so an exception from it rolls the transaction back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return total;
  }

  /**
   * Deletes rows whose argument flag is 1 and whose activity is strictly below the given value,
   * and returns how many were removed. For example, with a cutoff of 1000, a flagged row at 999 is
   * removed, a flagged row at 1000 stays, and an unflagged row at 10 stays too.
   */
  @Override
  public final int countRows(long activity) {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it is bound afresh on each call, and the
    // finally block returns it with release after the transaction ends.
    final SupportSQLiteStatement _stmt = deleteByArgumentStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, activity);
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, here the number deleted.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByArgumentStatement.release(_stmt);
    }
  }

  /**
   * Inserts one event through entityInsertAdapter, not insertAdapter, inside a transaction and
   * returns the row id it reports; getId is the same flow over insertAdapter.
   */
  @Override
  public final long getTimestamp(BaseRecord record) {
    final ExtendedEvent event = (ExtendedEvent) record;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long return_ = entityInsertAdapter.insertAndReturnId(event);
      database.setTransactionSuccessful();
      return return_;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Among rows with the given app_start, finds the one whose app_stop is nearest to appStop and
   * returns it as an ExtendedEvent, or null when no row matches. For example, with stored app_stop
   * values 100, 250 and 400 and appStop 300, the distances are 200, 50 and 100, so the 250 row is
   * returned. Rows at equal distance have no defined order, so which of them is returned is not
   * fixed.
   */
  @Override
  public final Object loadRecord(long appStop, String appStart) {
    final String _sql = "SELECT * FROM miss WHERE app_start = ? ORDER BY ABS(app_stop - ?) ASC LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, appStop);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
      final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfIsPurposeOneTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purpose_one_treatment");
      final int _cursorIndexOfListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "list_version");
      final int _cursorIndexOfModelFramework = CursorUtil.getColumnIndexOrThrow(_cursor, "model_framework");
      final int _cursorIndexOfOutState = CursorUtil.getColumnIndexOrThrow(_cursor, "out_state");
      final int _cursorIndexOfParameterInput = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_input");
      final int _cursorIndexOfSpecialPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "special_purposes");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
      final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
      final BaseRecord _result;
      // Only the first row is read; the query already limits the result to one.
      if (_cursor.moveToFirst()) {
        final BaseRecord _item;
        final long _tmpAccessMakeMeasurement;
        _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpAppStart;
        _tmpAppStart = _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart);
        final long _tmpAppStop;
        _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
        final String _tmpAllowText;
        _tmpAllowText = _cursor.isNull(_cursorIndexOfAllowText) ? null : _cursor.getString(_cursorIndexOfAllowText);
        final String _tmpIsPurposeOneTreatment;
        _tmpIsPurposeOneTreatment = _cursor.isNull(_cursorIndexOfIsPurposeOneTreatment) ? null : _cursor.getString(_cursorIndexOfIsPurposeOneTreatment);
        final Long _tmpListVersion;
        if (_cursor.isNull(_cursorIndexOfListVersion)) {
          _tmpListVersion = null;
        } else {
          _tmpListVersion = _cursor.getLong(_cursorIndexOfListVersion);
        }
        final Integer _tmpModelFramework;
        if (_cursor.isNull(_cursorIndexOfModelFramework)) {
          _tmpModelFramework = null;
        } else {
          _tmpModelFramework = _cursor.getInt(_cursorIndexOfModelFramework);
        }
        final Integer _tmpOutState;
        if (_cursor.isNull(_cursorIndexOfOutState)) {
          _tmpOutState = null;
        } else {
          _tmpOutState = _cursor.getInt(_cursorIndexOfOutState);
        }
        final String _tmpParameterInput;
        _tmpParameterInput = _cursor.isNull(_cursorIndexOfParameterInput) ? null : _cursor.getString(_cursorIndexOfParameterInput);
        final String _tmpSpecialPurposes;
        _tmpSpecialPurposes = _cursor.isNull(_cursorIndexOfSpecialPurposes) ? null : _cursor.getString(_cursorIndexOfSpecialPurposes);
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final boolean _tmpArgument;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArgument);
        _tmpArgument = _tmp != 0;
        final BindingInfo _tmpBinding;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBinding);
        _tmpBinding = converters.getLevel(_tmp_1);
        _item = new ExtendedEvent(_tmpAccessMakeMeasurement,_tmpAppStart,_tmpAppStop,_tmpAllowText,_tmpIsPurposeOneTreatment,_tmpListVersion,_tmpModelFramework,_tmpOutState,_tmpParameterInput,_tmpSpecialPurposes,_tmpActivity,_tmpArgument,_tmpBinding);
        _result = (ExtendedEvent) _item;
      } else {
        // The declared return type is Object, so callers receive either this null or an
        // ExtendedEvent and must cast.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts all entries of entryList through insertAdapter in a single transaction, so either all
   * are committed or, if the adapter throws, none are; returns the id list the adapter reports.
   */
  @Override
  public final List findByBatch(List entryList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();

    try {
      List<Long> result = this.insertAdapter.insertAndReturnIdsList(entryList);
      this.database.setTransactionSuccessful();
      return result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns up to weekOfAvailability rows whose argument flag is 0, newest activity first;
   * countForIds moves a row out of this set by setting its argument to 1. A limit of 0 gives an
   * empty list, and a negative limit removes the bound in SQLite.
   */
  @Override
  public final List listBatch(int weekOfAvailability) {
    String sql = "SELECT * FROM miss WHERE argument = ? ORDER BY activity DESC LIMIT ?";
    // A pooled query with two parameters: the flag value and the row limit.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 2);
    // only rows whose argument is 0
    acquire.bindLong(1, 0L);
    // weekOfAvailability serves only as the row limit.
    acquire.bindLong(2, (long)weekOfAvailability);
    this.database.assertNotSuspendingTransaction();
    Cursor columnIndex = DBUtil.query(database, acquire, false, null);
    // Declared outside try so it can be returned after the finally block has closed the cursor and
    // released the query.
    ArrayList records;

    try {
      int measurementIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "access_make_measurement");
      int appStartIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "app_start");
      int appStopIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "app_stop");
      int allowTextIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "allow_text");
      int purposeOneTreatmentIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "is_purpose_one_treatment");
      int listVersionIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "list_version");
      int modelFrameworkIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "model_framework");
      int outStateIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "out_state");
      int parameterInputIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "parameter_input");
      int specialPurposesIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "special_purposes");
      int activityIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "activity");
      int argumentIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "argument");
      int bindingIndex = CursorUtil.getColumnIndexOrThrow(columnIndex, "binding");
      // Presized with the cursor's row count, so adding rows never grows the list.
      records = new ArrayList(columnIndex.getCount());

      while(columnIndex.moveToNext()) {
         long measurement = columnIndex.getLong(measurementIndex);
         String appStart;
         if (columnIndex.isNull(appStartIndex)) {
            appStart = null;
         } else {
            appStart = columnIndex.getString(appStartIndex);
         }

         long appStop = columnIndex.getLong(appStopIndex);
         String allowText;
         if (columnIndex.isNull(allowTextIndex)) {
            allowText = null;
         } else {
            allowText = columnIndex.getString(allowTextIndex);
         }

         String purposeOneTreatment;
         if (columnIndex.isNull(purposeOneTreatmentIndex)) {
            purposeOneTreatment = null;
         } else {
            purposeOneTreatment = columnIndex.getString(purposeOneTreatmentIndex);
         }

         final Long _tmp;
         if (columnIndex.isNull(listVersionIndex)) {
            _tmp = null;
         } else {
            _tmp = columnIndex.getLong(listVersionIndex);
         }

         final Integer _tmp_2;
         if (columnIndex.isNull(modelFrameworkIndex)) {
            _tmp_2 = null;
         } else {
            _tmp_2 = columnIndex.getInt(modelFrameworkIndex);
         }


         final Integer _tmp_3;
         if (columnIndex.isNull(outStateIndex)) {
            _tmp_3 = null;
         } else {
            _tmp_3 = columnIndex.getInt(outStateIndex);
         }


         final String _tmp_4;
         _tmp_4 = columnIndex.isNull(parameterInputIndex) ? null : columnIndex.getString(parameterInputIndex);

         final String _tmp_5;
         _tmp_5 = columnIndex.isNull(specialPurposesIndex) ? null : columnIndex.getString(specialPurposesIndex);

         long _tmp6  = columnIndex.getLong(activityIndex);
         boolean _tmp7  = columnIndex.getInt(argumentIndex) != 0;
         int _tmp8 = columnIndex.getInt(bindingIndex);
         BindingInfo _tmp9 = converters.getLevel(_tmp8);


         // Same field order as the other mappers; keep them in step when the entity changes.
         records.add((ExtendedEvent)(new ExtendedEvent(measurement, appStart, appStop, allowText, purposeOneTreatment, _tmp, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp6, _tmp7, _tmp9)));
      }
   } finally {
      columnIndex.close();
      acquire.release();
   }

   // Reached only after the loop completes, so a mapping exception propagates and no partial list
   // is returned.
   return records;

   }

  /**
   * Deletes every row with activity strictly below the given value, whatever its argument flag,
   * and returns the number removed; countRows is the variant limited to flagged rows. For example,
   * with a cutoff of 500, rows at 100 and 499 are removed and a row at 500 stays.
   */
  @Override
  public final int countBefore(long activity) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBeforeActivityStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, activity);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the shared statement goes back even when the delete
      // throws.
      deleteBeforeActivityStatement.release(_stmt);
    }
  }

  /**
   * Flags rows by key and returns how many rows changed. The SQL is built on each call with one
   * placeholder per id: for ids [5, 7] it reads UPDATE miss SET argument = ? WHERE
   * access_make_measurement in (?,?), and the values 1, 5 and 7 are bound to positions 1, 2 and 3.
   */
  @Override
  public final int countForIds(List ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE miss SET argument = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE access_make_measurement in (");
    // The placeholder count must equal ids.size(), since the loop below binds exactly one value
    // per element.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = _stringBuilder.append(")").toString();
    // Compiled on each call rather than shared, because the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // the given rows get argument = 1
    _stmt.bindLong(1, 1);
    // Id binding starts at position 2 because position 1 holds the new argument value.
    int _argIndex = 2;
    for (Long _item : (List<Long>) ids) {
      // A null element is bound as NULL, which never matches in an IN list, so it changes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction opens only after all values are bound, so a failure while binding leaves no
    // transaction open.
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
   * Returns up to limit rows whose allow_text equals the given text, newest activity first. A null
   * allowText binds NULL, and because allow_text = NULL is never true, the list is then empty.
   */
  @Override
  public final List findByKeyAndLimit(String allowText, int limit) {
    final String _sql = "SELECT * FROM miss WHERE allow_text = ? ORDER BY activity DESC LIMIT ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (allowText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, allowText);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
      final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
      final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
      final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
      final int _cursorIndexOfIsPurposeOneTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purpose_one_treatment");
      final int _cursorIndexOfListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "list_version");
      final int _cursorIndexOfModelFramework = CursorUtil.getColumnIndexOrThrow(_cursor, "model_framework");
      final int _cursorIndexOfOutState = CursorUtil.getColumnIndexOrThrow(_cursor, "out_state");
      final int _cursorIndexOfParameterInput = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_input");
      final int _cursorIndexOfSpecialPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "special_purposes");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
      final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
      final List<ExtendedEvent> _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
        final String _tmpAppStart = _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart);
        final long _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
        final String _tmpAllowText = _cursor.isNull(_cursorIndexOfAllowText) ? null : _cursor.getString(_cursorIndexOfAllowText);
        final String _tmpIsPurposeOneTreatment = _cursor.isNull(_cursorIndexOfIsPurposeOneTreatment) ? null : _cursor.getString(_cursorIndexOfIsPurposeOneTreatment);
        // Boxed columns use Long.valueOf and Integer.valueOf on the non-null branch, giving the
        // same values as the if/else form in the other mappers.
        final Long _tmpListVersion = _cursor.isNull(_cursorIndexOfListVersion) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfListVersion));
        final Integer _tmpModelFramework = _cursor.isNull(_cursorIndexOfModelFramework) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfModelFramework));
        final Integer _tmpOutState = _cursor.isNull(_cursorIndexOfOutState) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOutState));
        final String _tmpParameterInput = _cursor.isNull(_cursorIndexOfParameterInput) ? null : _cursor.getString(_cursorIndexOfParameterInput);
        final String _tmpSpecialPurposes = _cursor.isNull(_cursorIndexOfSpecialPurposes) ? null : _cursor.getString(_cursorIndexOfSpecialPurposes);
        final long _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final boolean _tmpArgument = _cursor.getInt(_cursorIndexOfArgument) != 0;
        final BindingInfo _tmpBinding = converters.getLevel(_cursor.getInt(_cursorIndexOfBinding));
        _result.add(new ExtendedEvent(_tmpAccessMakeMeasurement,_tmpAppStart,_tmpAppStop,_tmpAllowText,_tmpIsPurposeOneTreatment,_tmpListVersion,_tmpModelFramework,_tmpOutState,_tmpParameterInput,_tmpSpecialPurposes,_tmpActivity,_tmpArgument,_tmpBinding));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose access_make_measurement is in ids and returns the count removed. The
   * IN list gets one placeholder per element, so ids [3, 8, 3] produce three placeholders; the
   * duplicate 3 matches the same rows, and each deleted row is counted once.
   */
  @Override
  public final int countByIds(List ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM miss WHERE access_make_measurement IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    final String _sql = _stringBuilder.append(")").toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // Unlike countForIds, no value comes before the ids, so they bind from position 1.
    int _argIndex = 1;
    for (Long _item : (List<Long>) ids) {
      // Null elements bind NULL and delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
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
   * Returns the row whose app_stop is nearest to the argument across the whole table, or null if
   * the table is empty; unlike loadRecord, there is no app_start filter. For example, rows at 10
   * and 40 with appStop 30 give distances of 20 and 10, so the 40 row is returned.
   */
  @Override
  public final BaseRecord getById(long appStop) {
    final String _sql = "SELECT * FROM miss ORDER BY ABS(app_stop - ?) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, appStop);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // readFirst only reads from the cursor; closing the cursor and releasing the query stay here
      // in finally.
      return readFirst(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts all entries through entityInsertAdapter in a single transaction and returns the id
   * list it reports; findByBatch is the same flow over insertAdapter.
   */
  @Override
  public final List findByIds(List entries) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = entityInsertAdapter.insertAndReturnIdsList(entries);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Looks up a row by its access_make_measurement key, where IN (?) with one value behaves as
   * equality. Returns the first matching row or null; if several rows share the key, the query
   * does not define which one comes first.
   */
  @Override
  public final BaseRecord findByTimestamp(long id) {
    final String _sql = "SELECT * FROM miss WHERE access_make_measurement IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return readFirst(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the first row of the cursor to an event, or null when there is none.
  private ExtendedEvent readFirst(Cursor _cursor) {
    // All indexes are resolved before moveToFirst, so a cursor lacking any expected column throws
    // even when it has no rows.
    final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
    final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
    final int _cursorIndexOfAppStop = CursorUtil.getColumnIndexOrThrow(_cursor, "app_stop");
    final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
    final int _cursorIndexOfIsPurposeOneTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purpose_one_treatment");
    final int _cursorIndexOfListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "list_version");
    final int _cursorIndexOfModelFramework = CursorUtil.getColumnIndexOrThrow(_cursor, "model_framework");
    final int _cursorIndexOfOutState = CursorUtil.getColumnIndexOrThrow(_cursor, "out_state");
    final int _cursorIndexOfParameterInput = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_input");
    final int _cursorIndexOfSpecialPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "special_purposes");
    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
    final int _cursorIndexOfArgument = CursorUtil.getColumnIndexOrThrow(_cursor, "argument");
    final int _cursorIndexOfBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "binding");
    if (!_cursor.moveToFirst()) {
      return null;
    }
    // Only the first row is read; any further rows in the cursor are ignored, and the caller
    // closes it.
    final long _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
    final String _tmpAppStart = _cursor.isNull(_cursorIndexOfAppStart) ? null : _cursor.getString(_cursorIndexOfAppStart);
    final long _tmpAppStop = _cursor.getLong(_cursorIndexOfAppStop);
    final String _tmpAllowText = _cursor.isNull(_cursorIndexOfAllowText) ? null : _cursor.getString(_cursorIndexOfAllowText);
    final String _tmpIsPurposeOneTreatment = _cursor.isNull(_cursorIndexOfIsPurposeOneTreatment) ? null : _cursor.getString(_cursorIndexOfIsPurposeOneTreatment);
    final Long _tmpListVersion = _cursor.isNull(_cursorIndexOfListVersion) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfListVersion));
    final Integer _tmpModelFramework = _cursor.isNull(_cursorIndexOfModelFramework) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfModelFramework));
    final Integer _tmpOutState = _cursor.isNull(_cursorIndexOfOutState) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOutState));
    final String _tmpParameterInput = _cursor.isNull(_cursorIndexOfParameterInput) ? null : _cursor.getString(_cursorIndexOfParameterInput);
    final String _tmpSpecialPurposes = _cursor.isNull(_cursorIndexOfSpecialPurposes) ? null : _cursor.getString(_cursorIndexOfSpecialPurposes);
    final long _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
    final boolean _tmpArgument = _cursor.getInt(_cursorIndexOfArgument) != 0;
    final BindingInfo _tmpBinding = converters.getLevel(_cursor.getInt(_cursorIndexOfBinding));
    // Same thirteen-value order as the list mappers; getById and findByTimestamp both use
    // readFirst, so a change here affects both.
    return new ExtendedEvent(_tmpAccessMakeMeasurement,_tmpAppStart,_tmpAppStop,_tmpAllowText,_tmpIsPurposeOneTreatment,_tmpListVersion,_tmpModelFramework,_tmpOutState,_tmpParameterInput,_tmpSpecialPurposes,_tmpActivity,_tmpArgument,_tmpBinding);
  }

}
