/*
 * Implements AppDatabase on Room. createOpenHelper supplies schema version 21 and the callbacks
 * that create, drop and validate the routes and stops tables, and each DAO getter lazily builds
 * one instance. The open callback connects the opened database to the invalidation tracker, so
 * observers of these tables learn about writes. The CREATE statements, the column lists in
 * onValidateSchema and the identity hash must stay in step, because both the stored hash and the
 * validation check an existing file against this code.
 */
package com.welviria.public_transport.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welviria.public_transport.persistence.dao.RouteDao;
import com.welviria.public_transport.persistence.dao.RouteDaoImpl;
import com.welviria.public_transport.persistence.dao.StopDao;
import com.welviria.public_transport.persistence.dao.StopDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile RouteDao _routeDao;

  private volatile StopDao _stopDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 21 is the schema version; of the two hash strings after the delegate, the first is
    // the expected identity hash, the same one written into room_master_table, and the second is a
    // legacy hash that RoomOpenHelper also accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Every NOT NULL column here must appear as true in onValidateSchema; for example,
        // route_id is INTEGER NOT NULL and the primary key, which is matched there by true and key
        // position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `routes` (`route_id` INTEGER NOT NULL, `tracker_id` TEXT, `transport_type` TEXT, `name` TEXT, `name_numeric` INTEGER NOT NULL, `price` REAL NOT NULL, `points` TEXT, `length_forward` REAL NOT NULL, `length_backward` REAL NOT NULL, `stops_forward` TEXT, `stops_backward` TEXT, `work_start` TEXT, `work_end` TEXT, `description` TEXT, `favorite` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`route_id`))");
        // The index covers the primary-key column and is non-unique, which matches the false flag
        // given to TableInfo.Index in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_routes_route_id` ON `routes` (`route_id`)");
        // The routes column of stops is NOT NULL, unlike the nullable text columns of routes, so
        // every stored stop needs a routes value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stops` (`stop_id` INTEGER NOT NULL, `tracker_id` TEXT, `name` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `routes` TEXT NOT NULL, PRIMARY KEY(`stop_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stops_stop_id` ON `stops` (`stop_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e275b1f2676528975e600150c710aad')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops both tables, then notifies each registered callback so it can react to the data
        // lost in a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `routes`");
        _db.execSQL("DROP TABLE IF EXISTS `stops`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up before user callbacks
        // run, so a callback that queries or observes in onOpen finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // Builds the expected shape of routes column by column and compares it with what
        // TableInfo.read finds in the file. The first table that does not match returns false with
        // both descriptions, so stops is not checked when routes already differs.
        final HashMap<String, TableInfo.Column> _columnsRoutes = new HashMap<String, TableInfo.Column>(16);
        _columnsRoutes.put("route_id", new TableInfo.Column("route_id", "INTEGER", true, 1, null, 1));
        _columnsRoutes.put("tracker_id", new TableInfo.Column("tracker_id", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("transport_type", new TableInfo.Column("transport_type", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // Each Column takes the name, the type, the not-null flag and the primary-key position
        // first, with 0 meaning not part of the key; name_numeric is NOT NULL, hence true.
        _columnsRoutes.put("name_numeric", new TableInfo.Column("name_numeric", "INTEGER", true, 0, null, 1));
        _columnsRoutes.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsRoutes.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("length_forward", new TableInfo.Column("length_forward", "REAL", true, 0, null, 1));
        _columnsRoutes.put("length_backward", new TableInfo.Column("length_backward", "REAL", true, 0, null, 1));
        _columnsRoutes.put("stops_forward", new TableInfo.Column("stops_forward", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("stops_backward", new TableInfo.Column("stops_backward", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("work_start", new TableInfo.Column("work_start", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("work_end", new TableInfo.Column("work_end", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsRoutes.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsRoutes.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutes = new HashSet<TableInfo.Index>(1);
        _indicesRoutes.add(new TableInfo.Index("index_routes_route_id", false, Arrays.asList("route_id"), Arrays.asList("ASC")));
        final TableInfo _infoRoutes = new TableInfo("routes", _columnsRoutes, _foreignKeysRoutes, _indicesRoutes);
        final TableInfo _existingRoutes = TableInfo.read(_db, "routes");
        if (!_infoRoutes.equals(_existingRoutes)) {
          return new RoomOpenHelper.ValidationResult(false, "routes(com.welviria.public_transport.model.Route).\n"
                  + " Expected:\n" + _infoRoutes + "\n"
                  + " Found:\n" + _existingRoutes);
        }
        // Runs the same check for stops; a file where both tables match yields a successful
        // result.
        final HashMap<String, TableInfo.Column> _columnsStops = new HashMap<String, TableInfo.Column>(6);
        _columnsStops.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", true, 1, null, 1));
        _columnsStops.put("tracker_id", new TableInfo.Column("tracker_id", "TEXT", false, 0, null, 1));
        _columnsStops.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStops.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsStops.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsStops.put("routes", new TableInfo.Column("routes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStops = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStops = new HashSet<TableInfo.Index>(1);
        _indicesStops.add(new TableInfo.Index("index_stops_stop_id", false, Arrays.asList("stop_id"), Arrays.asList("ASC")));
        final TableInfo _infoStops = new TableInfo("stops", _columnsStops, _foreignKeysStops, _indicesStops);
        final TableInfo _existingStops = TableInfo.read(_db, "stops");
        if (!_infoStops.equals(_existingStops)) {
          return new RoomOpenHelper.ValidationResult(false, "stops(com.welviria.public_transport.model.Stop).\n"
                  + " Expected:\n" + _infoStops + "\n"
                  + " Found:\n" + _existingStops);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e275b1f2676528975e600150c710aad", "b24f5b59f291a4ca2c74fe79ac6c3cd5");
    // Builds the helper from Room's configuration, keeping the database name and factory chosen
    // there and adding this open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only routes and stops are tracked, with no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "routes","stops");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM below do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `routes`");
      _db.execSQL("DELETE FROM `stops`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, even if a delete failed, a full WAL checkpoint writes the
      // changes into the main file. VACUUM then shrinks the file, but since SQLite refuses it
      // inside a transaction, it runs only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells Room which type converter classes each DAO needs, so Room can match them against the
    // converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RouteDao.class, RouteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StopDao.class, StopDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // This database declares no auto-migration specs, and getAutoMigrations below returns none.
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public RouteDao routeDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two threads from each building a RouteDaoImpl.
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDaoImpl(this);
        }
        return _routeDao;
      }
    }
  }

  @Override
  public StopDao stopDao() {
    // Uses the same lazy single-instance pattern for the StopDao.
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          _stopDao = new StopDaoImpl(this);
        }
        return _stopDao;
      }
    }
  }
}
