/*
 * Maps Route objects to and from rows of the routes table through SQLite statements run by the
 * Room library. Writes go through two entity adapters built in the constructor and two reusable
 * statements. The adapters are an INSERT OR REPLACE for lists and an UPDATE keyed on route_id for
 * single routes. The statements either delete every row or clear the isSelected flag on every row,
 * and each write runs in its own transaction on Room's coroutine executor. Reads share one
 * row-to-Route mapping in four shapes: LiveData that re-runs when routes changes, a one-shot
 * RxJava Maybe, suspending lookups and blocking lists. They select by id, by type, by the favorite
 * flag or by the isSelected flag.
 */
package com.welviria.public_transport.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welviria.public_transport.model.Route;
import com.welviria.public_transport.persistence.converter.BoolIntConverter;
import com.welviria.public_transport.persistence.converter.DoubleMatrixConverter;
import com.welviria.public_transport.persistence.converter.LongArrayConverter;
import com.welviria.public_transport.persistence.converter.TransportTypeConverter;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All adapters and shared statements are created against the one RoomDatabase passed to the
 * constructor, so an instance only ever reads and writes that database. Apart from those statement
 * holders, the class keeps no state between calls.
 */
public final class RouteDaoImpl implements RouteDao {
  /**
   * The database every method goes through. Writes use it to begin and end transactions, observing
   * reads use its invalidation tracker to build LiveData, and every read passes it to
   * DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE and binds all sixteen Route fields to it. Only insertAll uses it,
   * so that is the only path that can add new rows.
   */
  private final EntityInsertionAdapter<Route> __insertionAdapterOfRoute;

  /**
   * Binds seventeen parameters: the sixteen columns plus the route_id of the WHERE clause. Only
   * insert uses it, so that method changes an existing row and never adds one.
   */
  private final EntityDeletionOrUpdateAdapter<Route> __updateAdapterOfRoute;

  /**
   * Reusable DELETE of every row, used by deleteAll. Each acquire must be matched by a release so
   * that the same compiled statement can be handed out on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable UPDATE that resets isSelected on every row, used by deleteRoutes. It removes no rows;
   * it only clears the selection flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSelection;

  /**
   * Only creates the statement holders. The adapters and shared statements compile their SQL when
   * first acquired, so building this object does not touch the database yet.
   */
  public RouteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // The column list and the sixteen placeholders must stay in the same order as the indices
        // in bind below. OR REPLACE removes an existing row that conflicts on a unique or primary
        // key and writes the new one. Inserting a Route whose key already exists therefore
        // overwrites every column, including favorite and isSelected, with the incoming object's
        // values.
        return "INSERT OR REPLACE INTO `routes` (`route_id`,`tracker_id`,`transport_type`,`name`,`name_numeric`,`price`,`points`,`length_forward`,`length_backward`,`stops_forward`,`stops_backward`,`work_start`,`work_end`,`description`,`favorite`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Route value) {
        // Indices follow the column list above, from 1 for route_id through 16 for isSelected.
        // Moving a column in the SQL means renumbering every bind call after it.
        stmt.bindLong(1, value.getId());
        // Each nullable text column gets an explicit bindNull branch, because the platform's
        // bindString rejects a null value with an exception instead of storing NULL.
        if (value.getTrackerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrackerId());
        }
        // The enum goes into the table as the string from TransportTypeConverter.toName. A null
        // result leaves transport_type NULL, and the read methods turn the stored text back into
        // the enum with fromString.
        final String _tmp = TransportTypeConverter.INSTANCE.toName(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // These numeric fields are bound with no null branch, so every inserted row carries a
        // number in name_numeric and price.
        stmt.bindLong(5, value.getNameNumeric());
        stmt.bindDouble(6, value.getPrice());
        // The nested point list is stored as one string produced by DoubleMatrixConverter. It has
        // to be read back with fromJson from the same converter.
        final String _tmp_1 = DoubleMatrixConverter.INSTANCE.toJson(value.getPoints());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The two lengths are bound as doubles in positions 8 and 9, forward before backward,
        // matching the order of the column list.
        stmt.bindDouble(8, value.getLengthForward());
        stmt.bindDouble(9, value.getLengthBackward());
        // Each stop-id array is packed into a single CSV string by LongArrayConverter. Forward and
        // backward stops go to separate columns 10 and 11 and are read back with fromCsv.
        final String _tmp_2 = LongArrayConverter.INSTANCE.toCsv(value.getStopsForward());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = LongArrayConverter.INSTANCE.toCsv(value.getStopsBackward());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // work_start and work_end are stored exactly as the strings the Route holds, with no
        // conversion, so their format is whatever the caller set.
        if (value.getWorkStart() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWorkStart());
        }
        if (value.getWorkEnd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWorkEnd());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // Both flags are written as the integer from BoolIntConverter.toInt. The queries below
        // filter on favorite = '1' and isSelected = '1', so which routes count as favorite or
        // selected depends on what this writes.
        final int _tmp_4 = BoolIntConverter.INSTANCE.toInt(value.isFavorite());
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5 = BoolIntConverter.INSTANCE.toInt(value.isSelected());
        stmt.bindLong(16, _tmp_5);
      }
    };
    this.__updateAdapterOfRoute = new EntityDeletionOrUpdateAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: on a constraint violation SQLite undoes this one statement and raises
        // an error. The exception then reaches insert, whose transaction ends without being marked
        // successful and is rolled back.
        return "UPDATE OR ABORT `routes` SET `route_id` = ?,`tracker_id` = ?,`transport_type` = ?,`name` = ?,`name_numeric` = ?,`price` = ?,`points` = ?,`length_forward` = ?,`length_backward` = ?,`stops_forward` = ?,`stops_backward` = ?,`work_start` = ?,`work_end` = ?,`description` = ?,`favorite` = ?,`isSelected` = ? WHERE `route_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Route value) {
        // Positions 1 to 16 mirror the insert binding exactly, so a change to how a column is
        // stored has to be made in both adapters or rows written by one will not read back like
        // rows written by the other.
        stmt.bindLong(1, value.getId());
        if (value.getTrackerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrackerId());
        }
        final String _tmp = TransportTypeConverter.INSTANCE.toName(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getNameNumeric());
        stmt.bindDouble(6, value.getPrice());
        final String _tmp_1 = DoubleMatrixConverter.INSTANCE.toJson(value.getPoints());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindDouble(8, value.getLengthForward());
        stmt.bindDouble(9, value.getLengthBackward());
        final String _tmp_2 = LongArrayConverter.INSTANCE.toCsv(value.getStopsForward());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = LongArrayConverter.INSTANCE.toCsv(value.getStopsBackward());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getWorkStart() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWorkStart());
        }
        if (value.getWorkEnd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWorkEnd());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        final int _tmp_4 = BoolIntConverter.INSTANCE.toInt(value.isFavorite());
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5 = BoolIntConverter.INSTANCE.toInt(value.isSelected());
        stmt.bindLong(16, _tmp_5);
        // Position 17 is the WHERE key. Position 1 binds the same getId value, so the SET never
        // moves a row to another route_id. A Route whose id has no row matches nothing and is not
        // stored.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A plain DELETE with no WHERE clause and no parameters, so nothing has to be rebound
        // between calls.
        final String _query = "DELETE FROM routes";
        return _query;
      }
    };
    this.__preparedStmtOfClearSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is set to the text '0'. How SQLite stores that text depends on the declared
        // affinity of the isSelected column.
        final String _query = "UPDATE routes SET isSelected = '0'";
        return _query;
      }
    };
  }

  /**
   * Suspending write of a whole list. CoroutinesRoom.execute runs the Callable off the caller's
   * thread and resumes $completion with Unit. The Object return follows the Kotlin convention for
   * suspend functions called from Java: it is either the suspension marker or the result.
   */
  @Override
  public Object insertAll(final List<Route> routes, final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the Callable on Room's transaction dispatcher; the
    // begin and end calls inside still mark the boundary of the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls everything back. With three routes where the third
        // fails, none of the three is left in the table.
        __db.beginTransaction();
        try {
          // The adapter rebinds the one compiled statement and executes it once per Route in list
          // order. An empty list executes nothing and commits an empty transaction.
          __insertionAdapterOfRoute.insert(routes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on both the normal and the exception path, and it commits only if
          // setTransactionSuccessful was reached first.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the routes table. The invalidation tracker then re-runs every actively observed
   * LiveData below: the list queries emit empty lists and observeById emits null.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so it goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed; that count is discarded and
          // the caller only gets Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Emits only the rows whose favorite column equals '1', not the whole table. getAll runs the
   * same query once without observing.
   */
  @Override
  public LiveData<List<Route>> observeAll() {
    final String _sql = "SELECT * FROM routes WHERE favorite = '1'";
    // The query is acquired once and reused for every re-run of the Callable below. For that
    // reason it is not released after each query but in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData re-runs the Callable whenever the routes table is invalidated while the
    // LiveData has active observers. The false argument means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"routes"}, false, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        // The invalidation tracker runs this Callable on Room's query executor, so the main-thread
        // check in RoomDatabase.query is not hit here. Passing false and no cancellation signal
        // reads straight from the cursor without copying it first.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row, so the column
          // order of SELECT * does not matter. A missing column throws IllegalArgumentException
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The list is presized to the cursor's row count. When no row matches, the result is an
          // empty list, never null.
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            // Each row builds a fresh Route through its no-argument constructor and one setter per
            // column, so Route needs both for this mapping to compile.
            _item = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTrackerId;
            // Nullable text columns are tested with isNull first, so a NULL reaches the Route as
            // null rather than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _item.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The stored name is turned back into the enum by TransportTypeConverter.fromString,
            // the counterpart of toName in the insert binding. A NULL column passes null to it.
            _item.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _item.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            // The points string, or null when the column is NULL, is handed to fromJson. What
            // null becomes is up to the converter.
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _item.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _item.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _item.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            // Forward and backward stop lists are decoded independently, so one can be NULL while
            // the other holds values.
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _item.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _item.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _item.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _item.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            // favorite is read as an int and turned back into a boolean by
            // BoolIntConverter.toBoolean, the reverse of toInt on the write side.
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _item.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _item.setIsSelected(_tmpIsSelected);
            _result.add(_item);
          }
          // The list goes back to the invalidation tracker, which posts it as the LiveData's new
          // value.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws halfway through a
          // row.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected, because the
      // LiveData may re-run it at any time until then. Releasing it after the first run would
      // return it to the shared pool while this LiveData still relies on its SQL and bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the routes whose route_id appears in ids, and re-queries after every change to routes.
   * Result order is not tied to the order of ids, and an id given twice still matches its row only
   * once.
   */
  @Override
  public LiveData<List<Route>> observeByIds(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM routes WHERE route_id IN (");
    // A null array throws NullPointerException here, before any query is built or observed.
    final int _inputSize = ids.length;
    // One placeholder is appended per id, comma separated. For ids {4, 9, 12} the SQL becomes
    // SELECT * FROM routes WHERE route_id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of placeholders. The loop below then binds 4, 9 and 12
    // to positions 1, 2 and 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The ids are bound now, when the method is called, so later changes to the caller's array do
    // not change what this LiveData queries.
    return __db.getInvalidationTracker().createLiveData(new String[]{"routes"}, false, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item_1;
            // Named _item_1 because _item is already the loop variable over ids in the enclosing
            // method.
            _item_1 = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpTrackerId;
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _item_1.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _item_1.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _item_1.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _item_1.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _item_1.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _item_1.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _item_1.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _item_1.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _item_1.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _item_1.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _item_1.setIsSelected(_tmpIsSelected);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on collection for the same reason as in observeAll; the id bindings have to
        // survive every re-run until then.
        _statement.release();
      }
    });
  }

  /**
   * Emits the routes whose transport_type text equals type exactly. The argument is compared to
   * the stored string, so it must be in the form TransportTypeConverter.toName writes, not an enum
   * value.
   */
  @Override
  public LiveData<List<Route>> observeByType(final String type) {
    final String _sql = "SELECT * FROM routes WHERE transport_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and transport_type = NULL is never true in SQL. A null argument
    // therefore yields an empty list, not the routes that have no type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"routes"}, false, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            _item = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTrackerId;
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _item.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _item.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _item.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _item.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _item.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _item.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _item.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _item.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _item.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _item.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _item.setIsSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound type is kept until collection for the same reason as in observeAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one Route or null. It re-runs after any change to the routes table, not only to this
   * row.
   */
  @Override
  public LiveData<Route> observeById(final long id) {
    final String _sql = "SELECT * FROM routes WHERE route_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"routes"}, false, new Callable<Route>() {
      @Override
      public Route call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final Route _result;
          // Only the first row is read. When no row has this id, moveToFirst is false and the
          // LiveData value becomes null, for example after deleteAll.
          if(_cursor.moveToFirst()) {
            _result = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpTrackerId;
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _result.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _result.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _result.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _result.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _result.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _result.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _result.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _result.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _result.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _result.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _result.setIsSelected(_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same collection-time release as observeAll, which keeps the bound id available to every
        // re-run.
        _statement.release();
      }
    });
  }

  /**
   * This emits all routes whose isSelected flag is set. deleteRoutes resets every row, after
   * which this emits an empty list.
   */
  @Override
  public LiveData<List<Route>> observeLatest() {
    // observeAllFlowable and getSnapshot use the same isSelected = '1' filter, so all three report
    // the same selected routes when read at the same moment.
    final String _sql = "SELECT * FROM routes WHERE isSelected = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"routes"}, false, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          // Every row with the flag set is returned; nothing here limits the selection to one
          // route.
          while(_cursor.moveToNext()) {
            final Route _item;
            _item = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTrackerId;
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _item.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _item.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _item.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _item.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _item.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _item.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _item.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _item.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _item.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _item.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _item.setIsSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This runs the same selected-routes query as observeLatest, wrapped in the Callable below.
   */
  @Override
  public Maybe<List<Route>> observeAllFlowable() {
    final String _sql = "SELECT * FROM routes WHERE isSelected = '1'";
    // Acquired once when the Maybe is created, not per subscription, so every subscription runs
    // this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable runs the query on each subscription, on the thread it is subscribed on,
    // then emits one list and completes. Unlike observeLatest it does not re-run when routes
    // changes. Because the Callable always returns a list, the Maybe never completes empty.
    return Maybe.fromCallable(new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        // RoomDatabase.query rejects the main thread unless the database allows main-thread
        // queries. Subscribing there without another scheduler therefore ends in onError instead
        // of a list.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            _item = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTrackerId;
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _item.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _item.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _item.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _item.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _item.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _item.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _item.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _item.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _item.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _item.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _item.setIsSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every subscription's run, but the statement stays acquired for
          // the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this Callable is collected, which cannot happen while the Maybe
        // holding it is still reachable.
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of observeAll: it reads the favorite rows once, on the caller's thread.
   */
  @Override
  public List<Route> getAll() {
    final String _sql = "SELECT * FROM routes WHERE favorite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when this blocking read is called from a coroutine context inherited from a
    // suspending transaction but running on another thread, instead of waiting on the connection
    // that transaction holds.
    __db.assertNotSuspendingTransaction();
    // RoomDatabase.query also rejects the main thread by default, so this method must run on a
    // background thread unless main-thread queries were allowed when the database was built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
      final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
      final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
      final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
      final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
      final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Route _item;
        _item = new Route();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTrackerId;
        if (_cursor.isNull(_cursorIndexOfTrackerId)) {
          _tmpTrackerId = null;
        } else {
          _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
        }
        _item.setTrackerId(_tmpTrackerId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpNameNumeric;
        _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
        _item.setNameNumeric(_tmpNameNumeric);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double[][] _tmpPoints;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
        }
        _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
        _item.setPoints(_tmpPoints);
        final double _tmpLengthForward;
        _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
        _item.setLengthForward(_tmpLengthForward);
        final double _tmpLengthBackward;
        _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
        _item.setLengthBackward(_tmpLengthBackward);
        final long[] _tmpStopsForward;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStopsForward)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
        }
        _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
        _item.setStopsForward(_tmpStopsForward);
        final long[] _tmpStopsBackward;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
        }
        _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
        _item.setStopsBackward(_tmpStopsBackward);
        final String _tmpWorkStart;
        if (_cursor.isNull(_cursorIndexOfWorkStart)) {
          _tmpWorkStart = null;
        } else {
          _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
        }
        _item.setWorkStart(_tmpWorkStart);
        final String _tmpWorkEnd;
        if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
          _tmpWorkEnd = null;
        } else {
          _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
        }
        _item.setWorkEnd(_tmpWorkEnd);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final boolean _tmpIsFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
        _item.setIsFavorite(_tmpIsFavorite);
        final boolean _tmpIsSelected;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
        _item.setIsSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, since nothing else holds this query. The observing
      // methods instead keep their query until collection.
      _statement.release();
    }
  }

  /**
   * Runs the UPDATE adapter, not the insert one. It only changes a row that already has this
   * route_id; a Route whose id is not in the table leaves the table unchanged and raises no error.
   */
  @Override
  public Object insert(final Route route, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A constraint violation under OR ABORT throws inside this block. The transaction is then
        // never marked successful, and endTransaction rolls it back.
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed and that count is dropped, so the caller
          // cannot tell whether the route existed.
          __updateAdapterOfRoute.handle(route);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears isSelected on every row through the shared UPDATE and deletes nothing. Afterwards
   * observeLatest, observeAllFlowable and getSnapshot find no routes until a write sets the flag
   * on a row again.
   */
  @Override
  public Object deleteRoutes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire and release follow the same order as in deleteAll, so the shared statement
        // returns to its holder even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSelection.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearSelection.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspending one-shot lookup by id that resumes with the Route, or with null when no row has
   * this id.
   */
  @Override
  public Object getById(final long id, final Continuation<? super Route> $completion) {
    final String _sql = "SELECT * FROM routes WHERE route_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is passed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the Callable on Room's query dispatcher without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Route>() {
      @Override
      public Route call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final Route _result;
          // When moveToFirst is false no row has this id, and the coroutine resumes with null.
          if (_cursor.moveToFirst()) {
            _result = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpTrackerId;
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _result.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _result.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _result.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _result.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _result.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _result.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _result.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _result.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _result.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _result.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _result.setIsSelected(_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this statement serves exactly one execution, whether the
          // read succeeds or throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending counterpart of observeByIds: it builds the same IN list and returns the matches
   * once, without observing later changes.
   */
  @Override
  public Object getByIds(final long[] ids, final Continuation<? super List<Route>> $completion) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM routes WHERE route_id IN (");
    // The placeholder count and the number of bound values both follow the array length; two ids
    // give IN (?,?) and two bound longs.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
          final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
          final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
          final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
          final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
          final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Rows come back in the order SQLite yields them, so a caller that needs the order of
          // ids has to sort the list itself.
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item_1;
            _item_1 = new Route();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpTrackerId;
            if (_cursor.isNull(_cursorIndexOfTrackerId)) {
              _tmpTrackerId = null;
            } else {
              _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            }
            _item_1.setTrackerId(_tmpTrackerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final int _tmpNameNumeric;
            _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
            _item_1.setNameNumeric(_tmpNameNumeric);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
            final double[][] _tmpPoints;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
            _item_1.setPoints(_tmpPoints);
            final double _tmpLengthForward;
            _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
            _item_1.setLengthForward(_tmpLengthForward);
            final double _tmpLengthBackward;
            _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
            _item_1.setLengthBackward(_tmpLengthBackward);
            final long[] _tmpStopsForward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStopsForward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
            }
            _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
            _item_1.setStopsForward(_tmpStopsForward);
            final long[] _tmpStopsBackward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
            }
            _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
            _item_1.setStopsBackward(_tmpStopsBackward);
            final String _tmpWorkStart;
            if (_cursor.isNull(_cursorIndexOfWorkStart)) {
              _tmpWorkStart = null;
            } else {
              _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
            }
            _item_1.setWorkStart(_tmpWorkStart);
            final String _tmpWorkEnd;
            if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
              _tmpWorkEnd = null;
            } else {
              _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
            }
            _item_1.setWorkEnd(_tmpWorkEnd);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
            _item_1.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
            _item_1.setIsSelected(_tmpIsSelected);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of the selected routes, the same rows observeLatest emits but taken once, with
   * no later updates.
   */
  @Override
  public List<Route> getSnapshot() {
    final String _sql = "SELECT * FROM routes WHERE isSelected = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is the same guard as in getAll: a blocking read must not run while a suspending
    // transaction holds the database.
    __db.assertNotSuspendingTransaction();
    // This reads synchronously on the caller's thread, so the main-thread rule from getAll
    // applies here as well.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "name_numeric");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLengthForward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_forward");
      final int _cursorIndexOfLengthBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "length_backward");
      final int _cursorIndexOfStopsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_forward");
      final int _cursorIndexOfStopsBackward = CursorUtil.getColumnIndexOrThrow(_cursor, "stops_backward");
      final int _cursorIndexOfWorkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start");
      final int _cursorIndexOfWorkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      // Each selected row becomes a new Route. The returned list does not depend on the cursor,
      // which is closed before the method returns.
      while(_cursor.moveToNext()) {
        final Route _item;
        _item = new Route();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTrackerId;
        if (_cursor.isNull(_cursorIndexOfTrackerId)) {
          _tmpTrackerId = null;
        } else {
          _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
        }
        _item.setTrackerId(_tmpTrackerId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(TransportTypeConverter.INSTANCE.fromString(_tmp));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpNameNumeric;
        _tmpNameNumeric = _cursor.getInt(_cursorIndexOfNameNumeric);
        _item.setNameNumeric(_tmpNameNumeric);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double[][] _tmpPoints;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
        }
        _tmpPoints = DoubleMatrixConverter.INSTANCE.fromJson(_tmp_1);
        _item.setPoints(_tmpPoints);
        final double _tmpLengthForward;
        _tmpLengthForward = _cursor.getDouble(_cursorIndexOfLengthForward);
        _item.setLengthForward(_tmpLengthForward);
        final double _tmpLengthBackward;
        _tmpLengthBackward = _cursor.getDouble(_cursorIndexOfLengthBackward);
        _item.setLengthBackward(_tmpLengthBackward);
        final long[] _tmpStopsForward;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStopsForward)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStopsForward);
        }
        _tmpStopsForward = LongArrayConverter.INSTANCE.fromCsv(_tmp_2);
        _item.setStopsForward(_tmpStopsForward);
        final long[] _tmpStopsBackward;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStopsBackward)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStopsBackward);
        }
        _tmpStopsBackward = LongArrayConverter.INSTANCE.fromCsv(_tmp_3);
        _item.setStopsBackward(_tmpStopsBackward);
        final String _tmpWorkStart;
        if (_cursor.isNull(_cursorIndexOfWorkStart)) {
          _tmpWorkStart = null;
        } else {
          _tmpWorkStart = _cursor.getString(_cursorIndexOfWorkStart);
        }
        _item.setWorkStart(_tmpWorkStart);
        final String _tmpWorkEnd;
        if (_cursor.isNull(_cursorIndexOfWorkEnd)) {
          _tmpWorkEnd = null;
        } else {
          _tmpWorkEnd = _cursor.getString(_cursorIndexOfWorkEnd);
        }
        _item.setWorkEnd(_tmpWorkEnd);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final boolean _tmpIsFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpIsFavorite = BoolIntConverter.INSTANCE.toBoolean(_tmp_4);
        _item.setIsFavorite(_tmpIsFavorite);
        final boolean _tmpIsSelected;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = BoolIntConverter.INSTANCE.toBoolean(_tmp_5);
        _item.setIsSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the single read, as in getAll.
      _statement.release();
    }
  }

  // No type converters have to be supplied to this DAO at runtime.
  public static List<Class<?>> getRequiredConverters() {
    // The converters are used directly through their INSTANCE singletons, so Room has no converter
    // instances to supply.
    return Collections.emptyList();
  }
}
