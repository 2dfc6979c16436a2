/*
 * Room database implementation over sixteen tables. It builds the SQLite open helper, registers
 * every table with the invalidation tracker, wipes all tables on request, and hands out one lazily
 * created DAO per type. The open callback reaches the database's protected state through the
 * static accessors. Each DAO getter uses double-checked locking on the database instance and
 * relies on the volatile fields for safe publication.
 */
package io.bravovia.lib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.bravovia.lib.BravoViaDbOpenCallback;
import io.bravovia.lib.post.dao.PostDao;
import io.bravovia.lib.consent.db.ConsentDao;
import io.bravovia.lib.dao.DataRecordDaoImpl;
import io.bravovia.lib.dao.PairedDao;
import io.bravovia.lib.advert.store.room.AdvertDao;
import io.bravovia.lib.resolver.store.ResolverDao;
import io.bravovia.lib.database.ListDao;
import io.bravovia.lib.dao3.IabDao;
import io.bravovia.lib.storage2.DecodingDao;
import io.bravovia.lib.arguments.ArgumentDao;
import io.bravovia.lib.miss.dao.MissDao;
import io.bravovia.lib.store.AllowDao;
import io.bravovia.lib.store.ObjectStore;
import io.bravovia.lib.db.string.MeasurementDao;
import io.bravovia.lib.adapter.db.AdapterDao;
import io.bravovia.lib.database.dao.EventDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BravoViaDb_Impl extends BravoViaDb {
  /**
   * Each field caches one DAO and is written only by the getter returning its type; for example,
   * getIabDao fills dashboardDao. volatile lets a getter's unlocked first read see a fully built
   * object.
   */
  public volatile EventDao dashboardDao;
  public volatile ObjectStore pairedDao;
  public volatile MissDao resolverDao;
  public volatile ArgumentDao decodingDao;
  public volatile DataRecordDaoImpl trackingDao;
  public volatile ConsentDao listDao;
  public volatile DecodingDao adapterDao;
  public volatile MeasurementDao minDao;
  public volatile PostDao missDao;
  public volatile PairedDao bravoviaDao;
  public volatile ListDao consentsDao;
  public volatile ResolverDao postDao;
  public volatile AdvertDao objectsDao;
  public volatile IabDao argumentsDao;
  public volatile AllowDao advertDao;
  public volatile AdapterDao stringDao;

  // Accessors for the open callback, which cannot reach these protected members itself.
  public static SupportSQLiteDatabase setDatabase(BravoViaDb_Impl impl, SupportSQLiteDatabase database) {
    // Returns the same database it stored, so the caller can use the result inline.
    impl.mDatabase = database;
    return database;
  }

  /**
   * Runs the invalidation tracker's setup against the given open database.
   */
  public static void initDatabaseInternal(BravoViaDb_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  /**
   * All nine callback accessors return the same mCallbacks list reference, so a change made
   * through one is seen by the database and by the others.
   */
  public static List getCallbacksForDropCheck(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForDropCount(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForDrop(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateCheck(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateCount(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreate(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpenCheck(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpenCount(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpen(BravoViaDb_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The open callback receives this instance so that it can call the static accessors above. The
    // two hex strings are passed to RoomOpenHelper unchanged.
    RoomOpenHelper _openCallback_ = new RoomOpenHelper(config, new BravoViaDbOpenCallback(this), "568af1cba7abc6e19ddfe3dda597db9b", "fb9af3fc6da9f41c260596cf0616f23f");
    // Only the context, database name and callback come from config. The helper factory held in
    // config then decides how SQLite is opened.
    final SupportSQLiteOpenHelper.Configuration _sqCfg_ = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback_)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqCfg_);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow table and no view is tracked, so invalidation is
    // reported per named table only.
    final HashMap<String, String> _shadowTablesMap_ = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same sixteen tables that clearAllTables empties. A new table must be added in both
    // places so that its changes notify observers and it is wiped too.
    return new InvalidationTracker(this, _shadowTablesMap_, _viewTables, "paired","bravovia","resolver","decoding","list","objects","iab","miss","allow","adapters","string","post","arguments","consents","min","advert");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All sixteen deletes share one transaction, so a failure in any of them rolls back the
      // others and leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `paired`");
      _db.execSQL("DELETE FROM `bravovia`");
      _db.execSQL("DELETE FROM `resolver`");
      _db.execSQL("DELETE FROM `decoding`");
      _db.execSQL("DELETE FROM `list`");
      _db.execSQL("DELETE FROM `objects`");
      _db.execSQL("DELETE FROM `iab`");
      _db.execSQL("DELETE FROM `miss`");
      _db.execSQL("DELETE FROM `allow`");
      _db.execSQL("DELETE FROM `adapters`");
      _db.execSQL("DELETE FROM `string`");
      _db.execSQL("DELETE FROM `post`");
      _db.execSQL("DELETE FROM `arguments`");
      _db.execSQL("DELETE FROM `consents`");
      _db.execSQL("DELETE FROM `min`");
      _db.execSQL("DELETE FROM `advert`");
      // Without this call, endTransaction below would roll the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs on failure, so the checkpoint and the vacuum still follow a
      // rolled-back clear.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection. Otherwise it rebuilds the file and frees the space the
      // deletes released.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the sixteen DAO classes to an empty list, declaring that none of them needs a
    // type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PairedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DataRecordDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ResolverDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DecodingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ObjectStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IabDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MissDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AllowDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdapterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MeasurementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PostDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArgumentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConsentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdvertDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final DataRecordDaoImpl getTrackingDao() {
    // Fast path without locking once the DAO exists.
    if (trackingDao != null) {
      return trackingDao;
    } else {
      // Every getter locks the same database instance, so creating one DAO briefly blocks the
      // creation of any other.
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one instance.
        if(trackingDao == null) {
          trackingDao = new DataRecordDaoImpl(this);
        }
        return trackingDao;
      }
    }
  }

  @Override
  public final ResolverDao getPostDao() {
    // Cached in postDao, using the same double-checked scheme as getTrackingDao.
    if (postDao != null) {
      return postDao;
    } else {
      synchronized(this) {
        if(postDao == null) {
          postDao = new ResolverDao(this);
        }
        return postDao;
      }
    }
  }

  @Override
  public final MissDao getMissDao() {
    // Cached in resolverDao and created at most once per database.
    if (resolverDao != null) {
      return resolverDao;
    } else {
      synchronized(this) {
        if(resolverDao == null) {
          resolverDao = new MissDao(this);
        }
        return resolverDao;
      }
    }
  }

  @Override
  public final AdvertDao getObjectsDao() {
    // Cached in objectsDao; the first caller builds it under the lock.
    if (objectsDao != null) {
      return objectsDao;
    } else {
      synchronized(this) {
        if(objectsDao == null) {
          objectsDao = new AdvertDao(this);
        }
        return objectsDao;
      }
    }
  }

  @Override
  public final ArgumentDao getDecodingDao() {
    // Cached in decodingDao and created at most once per database.
    if (decodingDao != null) {
      return decodingDao;
    } else {
      synchronized(this) {
        if(decodingDao == null) {
          decodingDao = new ArgumentDao(this);
        }
        return decodingDao;
      }
    }
  }

  @Override
  public final ConsentDao getListDao() {
    // Cached in listDao; the first caller builds it under the lock.
    if (listDao != null) {
      return listDao;
    } else {
      synchronized(this) {
        if(listDao == null) {
          listDao = new ConsentDao(this);
        }
        return listDao;
      }
    }
  }

  @Override
  public final IabDao getArgumentsDao() {
    // Cached in argumentsDao and created at most once per database.
    if (argumentsDao != null) {
      return argumentsDao;
    } else {
      synchronized(this) {
        if(argumentsDao == null) {
          argumentsDao = new IabDao(this);
        }
        return argumentsDao;
      }
    }
  }

  @Override
  public final EventDao getIabDao() {
    // Cached in dashboardDao; the first caller builds it under the lock.
    if (dashboardDao != null) {
      return dashboardDao;
    } else {
      synchronized(this) {
        if(dashboardDao == null) {
          dashboardDao = new EventDao(this);
        }
        return dashboardDao;
      }
    }
  }

  @Override
  public final PairedDao getBravoviaDao() {
    // Cached in bravoviaDao and created at most once per database.
    if (bravoviaDao != null) {
      return bravoviaDao;
    } else {
      synchronized(this) {
        if(bravoviaDao == null) {
          bravoviaDao = new PairedDao(this);
        }
        return bravoviaDao;
      }
    }
  }

  @Override
  public final MeasurementDao getMinDao() {
    // Cached in minDao; the first caller builds it under the lock.
    if (minDao != null) {
      return minDao;
    } else {
      synchronized(this) {
        if(minDao == null) {
          minDao = new MeasurementDao(this);
        }
        return minDao;
      }
    }
  }

  @Override
  public final AllowDao getAdvertDao() {
    // Cached in advertDao and created at most once per database.
    if (advertDao != null) {
      return advertDao;
    } else {
      synchronized(this) {
        if(advertDao == null) {
          advertDao = new AllowDao(this);
        }
        return advertDao;
      }
    }
  }

  @Override
  public final ListDao getConsentsDao() {
    // Cached in consentsDao; the first caller builds it under the lock.
    if (consentsDao != null) {
      return consentsDao;
    } else {
      synchronized(this) {
        if(consentsDao == null) {
          consentsDao = new ListDao(this);
        }
        return consentsDao;
      }
    }
  }

  @Override
  public final PostDao getPostsDao() {
    // Cached in missDao and created at most once per database.
    if (missDao != null) {
      return missDao;
    } else {
      synchronized(this) {
        if(missDao == null) {
          missDao = new PostDao(this);
        }
        return missDao;
      }
    }
  }

  @Override
  public final DecodingDao getAdapterDao() {
    // Cached in adapterDao; the first caller builds it under the lock.
    if (adapterDao != null) {
      return adapterDao;
    } else {
      synchronized(this) {
        if(adapterDao == null) {
          adapterDao = new DecodingDao(this);
        }
        return adapterDao;
      }
    }
  }

  @Override
  public final AdapterDao getStringDao() {
    // Cached in stringDao and created at most once per database.
    if (stringDao != null) {
      return stringDao;
    } else {
      synchronized(this) {
        if(stringDao == null) {
          stringDao = new AdapterDao(this);
        }
        return stringDao;
      }
    }
  }

  @Override
  public final ObjectStore getPairedDao() {
    // Cached in pairedDao; the first caller builds it under the lock.
    if (pairedDao != null) {
      return pairedDao;
    } else {
      synchronized(this) {
        if(pairedDao == null) {
          pairedDao = new ObjectStore(this);
        }
        return pairedDao;
      }
    }
  }
}
