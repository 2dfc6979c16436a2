/*
 * Implements StopDao with Room over the stops table. The constructor builds both write statements
 * once: an insert adapter that binds a Stop's six columns and a shared delete statement. Each
 * write runs inside its own transaction through CoroutinesRoom.execute. Reads map cursor rows to
 * Stop and turn the routes text column into a long[] with LongArrayConverter. getByIds runs once
 * and frees its query, while observeById and observeAll keep their query and rerun it whenever
 * Room reports a change to the stops table.
 */
package com.welviria.public_transport.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welviria.public_transport.model.Stop;
import com.welviria.public_transport.persistence.converter.LongArrayConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class StopDaoImpl implements StopDao {
    /**
     * Every statement, query and transaction in this class runs against this database.
     */
    private final RoomDatabase database;
    /**
     * Reusable DELETE statement; each use pairs acquire with release so it can be handed out
     * again.
     */
    private final SharedSQLiteStatement deletionAdapter;
    /**
     * Turns each Stop in a list into one execution of the INSERT OR REPLACE statement.
     */
    private final EntityInsertionAdapter<Stop> insertionAdapter;

    public StopDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stop>(database) {
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a primary key or unique column deletes
                // the old row and is inserted in its place instead of failing, so inserting a stop
                // again overwrites it.
                return "INSERT OR REPLACE INTO `stops` (`stop_id`,`tracker_id`,`name`,`lat`,`lng`,`routes`) VALUES (?,?,?,?,?,?)";
            }

            // Positions 1 to 6 follow the column list in createQuery, so reordering one side
            // without the other writes values into the wrong columns.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Stop stop) {
                supportSQLiteStatement.bindLong(1, stop.getId());
                // Nullable text fields are bound as SQL NULL rather than by calling bindString
                // with null.
                if (stop.getTrackerId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, stop.getTrackerId());
                }
                if (stop.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, stop.getName());
                }
                supportSQLiteStatement.bindDouble(4, stop.getLatitude());
                supportSQLiteStatement.bindDouble(5, stop.getLongitude());
                // The route id array is stored as text: {4, 9} becomes "4,9", and an empty or null
                // array becomes "".
                String csv = LongArrayConverter.toCsv(stop.getRoutes());
                if (csv == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, csv);
                }
            }
        };
        this.deletionAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM stops";
            }
        };
    }

    /**
     * The whole list goes into one transaction, so a failure partway through commits none of it;
     * true tells CoroutinesRoom.execute to run the work on Room's transaction dispatcher.
     */
    public Object insertAll(final List<Stop> list, Continuation<? super Unit> continuation) {
        final Callable<Unit> insertCallable = new Callable<Unit>() {
            public Unit call() throws Exception {
                StopDaoImpl.this.database.beginTransaction();
                try {
                    StopDaoImpl.this.insertionAdapter.insert(list);
                    // Only marking success before endTransaction commits; if insert throws, this
                    // line is skipped and endTransaction rolls the work back.
                    StopDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StopDaoImpl.this.database.endTransaction();
                }
            }
        };
        // Yields Unit, or COROUTINE_SUSPENDED while the work is pending, which the repositories
        // pass on.
        return CoroutinesRoom.execute(this.database, true, insertCallable, continuation);
    }

    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The statement is taken before the transaction begins and released in finally
                // after it ends, so it becomes reusable even when the delete throws.
                SupportSQLiteStatement statement = StopDaoImpl.this.deletionAdapter.acquire();
                StopDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    StopDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StopDaoImpl.this.database.endTransaction();
                    StopDaoImpl.this.deletionAdapter.release(statement);
                }
            }
        }, continuation);
    }

    public Object getByIds(long[] ids, Continuation<? super List<Stop>> continuation) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM stops WHERE stop_id IN (");
        // ids is read at once, so a null array fails here, before any query exists.
        int length = ids.length;
        // One placeholder per id: three ids give "SELECT * FROM stops WHERE stop_id IN (?,?,?)",
        // and a duplicated id still matches its row once.
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length + 0);
        int index = 1;
        // Binding starts at 1 because SQL placeholder positions are 1-based.
        for (long id : ids) {
            query.bindLong(index, id);
            index++;
        }
        // The signal lets the running query stop if the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false: a plain read that is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<Stop>>() {
            public List<Stop> call() throws Exception {
                Cursor cursor = DBUtil.query(StopDaoImpl.this.database, query, false, null);
                try {
                    // Columns are found by name on each run, so table column order does not
                    // matter, and a missing column throws instead of reading the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
                    int trackerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracker_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int routesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "routes");
                    List<Stop> stops = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String trackerId = cursor.isNull(trackerIdIndex) ? null : cursor.getString(trackerIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        // A NULL routes column reaches fromCsv as null and becomes an empty array,
                        // so every returned Stop has a non-null routes array.
                        String routes = cursor.isNull(routesIndex) ? null : cursor.getString(routesIndex);
                        stops.add(new Stop(id, trackerId, name, latitude, longitude, LongArrayConverter.fromCsv(routes)));
                    }
                    return stops;
                } finally {
                    cursor.close();
                    // This query serves a single call, so it is freed together with the cursor.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Emits the stop with this id, or null when there is none, and reruns the lookup each time the
     * stops table changes.
     */
    public Flow<Stop> observeById(long id) {
        // The query is bound once and reused by every rerun, so it is released only in finalize,
        // after the callable has been garbage-collected.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stops WHERE stop_id = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"stops"}, new Callable<Stop>() {
            @Override
            protected void finalize() {
                query.release();
            }

            public Stop call() throws Exception {
                Stop stop = null;
                Cursor cursor = DBUtil.query(StopDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
                    int trackerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracker_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int routesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "routes");
                    // Only the first row is read; with no row, stop stays null and null is
                    // emitted.
                    if (cursor.moveToFirst()) {
                        long stopId = cursor.getLong(idIndex);
                        String routes = null;
                        String trackerId = cursor.isNull(trackerIdIndex) ? null : cursor.getString(trackerIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        if (!cursor.isNull(routesIndex)) {
                            routes = cursor.getString(routesIndex);
                        }
                        stop = new Stop(stopId, trackerId, name, latitude, longitude, LongArrayConverter.fromCsv(routes));
                    }
                    return stop;
                } finally {
                    // Unlike getByIds, the query stays alive here because later reruns still need
                    // it.
                    cursor.close();
                }
            }
        });
    }

    /**
     * The full stop list as LiveData, recomputed by Room's invalidation tracker after any change
     * to stops; false means no transaction wraps the query.
     */
    public LiveData<List<Stop>> observeAll() {
        // Same lifetime as in observeById: one query shared by all reruns and released in
        // finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stops", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"stops"}, false, new Callable<List<Stop>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            public List<Stop> call() throws Exception {
                Cursor cursor = DBUtil.query(StopDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
                    int trackerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracker_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int routesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "routes");
                    List<Stop> stops = new ArrayList<>(cursor.getCount());
                    // An empty table gives an empty list, not null.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String trackerId = cursor.isNull(trackerIdIndex) ? null : cursor.getString(trackerIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        String routes = cursor.isNull(routesIndex) ? null : cursor.getString(routesIndex);
                        stops.add(new Stop(id, trackerId, name, latitude, longitude, LongArrayConverter.fromCsv(routes)));
                    }
                    return stops;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Returns an empty, immutable list.
     */
    public static List getDependencies() {
        return Collections.emptyList();
    }
}
