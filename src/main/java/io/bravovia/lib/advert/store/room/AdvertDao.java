/*
 * Maps the advert table to AdvertEntity objects through Room. Writes go through three adapters
 * built in the constructor: insert-or-ignore, insert-or-replace and update. Reads turn cursor
 * columns into entities, with settings_config decoded from CSV by the shared converter. Most
 * methods wrap their work in beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception before setTransactionSuccessful rolls the work back. findPage is the common read
 * behind queryPage and listBatch, and getById is the read behind loadRecord.
 */
package io.bravovia.lib.advert.store.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.dao3.IntListConverter;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.runtime.AdvertEntity;

import java.util.ArrayList;
import java.util.List;

public final class AdvertDao extends BaseScanner {
   public final RoomDatabase db;
   /**
    * Converts settingsConfig to and from CSV text; the adapters reach it through their dao
    * reference when they bind.
    */
   public final IntListConverter converter;
   /**
    * Inserts with OR IGNORE; used by getId and findByBatch.
    */
   public final AdvertInsertIgnoreAdapter __insertionAdapterOfAdvertEntity;
   /**
    * Inserts with OR REPLACE; used by getTimestamp and findByIds.
    */
   public final AdvertInsertReplaceAdapter __insertionAdapterOfAdvertEntity_1;
   public final AdvertDeleteAdapter __deletionAdapterOfAdvertEntity;
   public final AdvertUpdateAdapter __updateAdapterOfAdvertEntity;
   /**
    * SharedSQLiteStatement instances are compiled once and reused, so each must be acquired before
    * binding and released after use.
    */
   public final AdvertDeleteActivityInQuery __preparedStmtOfDeleteActivityIn;
   public final AdvertDeleteOlderThanQuery __preparedStmtOfDeleteOlderThan;
   public final AdvertDeleteByMeasurementQuery __preparedStmtOfDeleteByMeasurement;
   public final AdvertDeleteByAllowTextQuery __preparedStmtOfDeleteByAllowText;

   public AdvertDao(RoomDatabase database) {
      super();
      // The converter is set first because the adapters built below read dao.converter each time
      // they bind a row.
      this.converter = new IntListConverter();
      this.db = database;
      this.__insertionAdapterOfAdvertEntity = new AdvertInsertIgnoreAdapter(this, database);
      this.__insertionAdapterOfAdvertEntity_1 = new AdvertInsertReplaceAdapter(this, database);
      this.__deletionAdapterOfAdvertEntity = new AdvertDeleteAdapter(database);
      this.__updateAdapterOfAdvertEntity = new AdvertUpdateAdapter(this, database);
      this.__preparedStmtOfDeleteActivityIn = new AdvertDeleteActivityInQuery(database);
      this.__preparedStmtOfDeleteOlderThan = new AdvertDeleteOlderThanQuery(database);
      this.__preparedStmtOfDeleteByMeasurement = new AdvertDeleteByMeasurementQuery(database);
      this.__preparedStmtOfDeleteByAllowText = new AdvertDeleteByAllowTextQuery(database);
      new AdvertDeleteAllQuery(database);
   }

   @Override
   public final long getId(BaseRecord record) {
      AdvertEntity entity = (AdvertEntity) record;
      // Room raises an error here if the call is made inside a coroutine-based transaction, where
      // blocking database calls are not allowed.
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      long id;
      try {
         // For a row skipped by OR IGNORE, the returned id is -1 rather than an existing row's id.
         id = this.__insertionAdapterOfAdvertEntity.insertAndReturnId(entity);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return id;
   }

   @Override
   public final long getTimestamp(BaseRecord record) {
      AdvertEntity entity = (AdvertEntity) record;
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      long id;
      try {
         // With OR REPLACE, a row with the same key is deleted and the new one inserted, so the
         // returned id belongs to the new row.
         id = this.__insertionAdapterOfAdvertEntity_1.insertAndReturnId(entity);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return id;
   }

   @Override
   public final int countOf(BaseRecord record) {
      AdvertEntity entity = (AdvertEntity) record;
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      int updated;
      try {
         // handle returns the number of rows changed, so 0 means no row had the entity's
         // access_make_measurement.
         updated = this.__updateAdapterOfAdvertEntity.handle(entity) + 0;
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return updated;
   }

   @Override
   public final List queryPage(String key, int limit) {
      this.db.beginTransaction();

      List page;
      try {
         // The key and limit arguments take no part: the result is always at most one row.
         page = this.findPage(1);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return page;
   }

   @Override
   public final List findByBatch(List entities) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      List<Long> ids;
      try {
         // Ids come back in the order of the input list, with -1 for each entity that was ignored.
         ids = this.__insertionAdapterOfAdvertEntity.insertAndReturnIdsList(entities);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return ids;
   }

   @Override
   public final int countByIds(List ids) {
      this.db.assertNotSuspendingTransaction();
      StringBuilder builder = StringUtil.newStringBuilder();
      // One placeholder is added per id, e.g. three ids give "IN (?,?,?)", so the statement is
      // compiled fresh on each call.
      builder.append("DELETE FROM advert WHERE access_make_measurement IN (");
      StringUtil.appendPlaceholders(builder, ids.size());
      String sql = builder.append(")").toString();
      SupportSQLiteStatement statement = this.db.compileStatement(sql);
      int index = 1;

      for (Long id : (List<Long>) ids) {
         // A null element binds SQL NULL, which matches no row under IN.
         if (id == null) {
            statement.bindNull(index);
         } else {
            // Placeholders are 1-based, so index starts at 1 and follows the list order.
            statement.bindLong(index, id);
         }
         index++;
      }

      this.db.beginTransaction();

      int deleted;
      try {
         // Only the execution runs inside the transaction; the statement is compiled and bound
         // before it.
         deleted = statement.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return deleted;
   }

   @Override
   public final List findByKeyAndLimit(String key, int limit) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM advert WHERE allow_text = ? LIMIT ?", 2);
      // Binding NULL makes "allow_text = ?" false for every row, so a null key always yields an
      // empty list.
      if (key == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, key);
      }

      query.bindLong(2, limit);
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);

      ArrayList<AdvertEntity> result;
      try {
         // Column positions are looked up by name once, before the loop, and a missing column
         // throws instead of reading wrong data.
         int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
         int edgeCaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edge_case");
         int settingsConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings_config");
         int developAndImproveProductsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "develop_and_improve_products");
         int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
         int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
         result = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
            int edgeCase = cursor.getInt(edgeCaseIndex);
            String settingsConfigCsv = cursor.isNull(settingsConfigIndex) ? null : cursor.getString(settingsConfigIndex);
            // The CSV text, or null for an SQL NULL, is turned back into a list by the same
            // converter the adapters use for writing.
            List settingsConfig = this.converter.fromCsv(settingsConfigCsv);
            long developAndImproveProducts = cursor.getLong(developAndImproveProductsIndex);
            long activity = cursor.getLong(activityIndex);
            String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
            result.add(new AdvertEntity(accessMakeMeasurement, edgeCase, settingsConfig, developAndImproveProducts, activity, allowText));
         }
      } finally {
         // The cursor is closed and the query returned to Room's pool even when mapping throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final AdvertEntity getById(long activityTarget) {
      // Picks the row whose activity is closest to the target, e.g. target 100 with rows at 90 and
      // 105 gives 105 (distance 5 against 10); rows at equal distance come back in no fixed order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM advert ORDER BY ABS(activity - ?) ASC LIMIT 1", 1);
      query.bindLong(1, activityTarget);
      this.db.assertNotSuspendingTransaction();
      AdvertEntity entity = null;
      Cursor cursor = DBUtil.query(this.db, query, false, null);

      try {
         int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
         int edgeCaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edge_case");
         int settingsConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings_config");
         int developAndImproveProductsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "develop_and_improve_products");
         int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
         int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
         // Only the first row is read; an empty table leaves entity null.
         if (cursor.moveToFirst()) {
            long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
            int edgeCase = cursor.getInt(edgeCaseIndex);
            String settingsConfigCsv = cursor.isNull(settingsConfigIndex) ? null : cursor.getString(settingsConfigIndex);
            List settingsConfig = this.converter.fromCsv(settingsConfigCsv);
            long developAndImproveProducts = cursor.getLong(developAndImproveProductsIndex);
            long activity = cursor.getLong(activityIndex);
            String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
            entity = new AdvertEntity(accessMakeMeasurement, edgeCase, settingsConfig, developAndImproveProducts, activity, allowText);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return entity;
   }

   @Override
   public final Object loadRecord(long activityTarget, String key) {
      // The key argument is not used; only activityTarget decides the row.
      this.db.beginTransaction();

      AdvertEntity entity;
      try {
         entity = this.getById(activityTarget);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return entity;
   }

   @Override
   public final List findPage(int limit) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM advert LIMIT ?", 1);
      // SQLite treats a negative LIMIT as no limit, so limit -1 returns every row.
      query.bindLong(1, limit);
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);

      ArrayList<AdvertEntity> result;
      try {
         int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
         int edgeCaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edge_case");
         int settingsConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings_config");
         int developAndImproveProductsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "develop_and_improve_products");
         int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
         int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
         result = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
            int edgeCase = cursor.getInt(edgeCaseIndex);
            String settingsConfigCsv = cursor.isNull(settingsConfigIndex) ? null : cursor.getString(settingsConfigIndex);
            List settingsConfig = this.converter.fromCsv(settingsConfigCsv);
            long developAndImproveProducts = cursor.getLong(developAndImproveProductsIndex);
            long activity = cursor.getLong(activityIndex);
            String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
            result.add(new AdvertEntity(accessMakeMeasurement, edgeCase, settingsConfig, developAndImproveProducts, activity, allowText));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final int countForIds(List ids) {
      return 0;
   }

   @Override
   public final BaseRecord findByTimestamp(long id) {
      // IN with a single placeholder acts as equality on access_make_measurement, the key that the
      // update and delete adapters match on, not on a time column.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM advert WHERE access_make_measurement IN (?)", 1);
      query.bindLong(1, id);
      this.db.assertNotSuspendingTransaction();
      AdvertEntity entity = null;
      Cursor cursor = DBUtil.query(this.db, query, false, null);

      try {
         int accessMakeMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_make_measurement");
         int edgeCaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edge_case");
         int settingsConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings_config");
         int developAndImproveProductsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "develop_and_improve_products");
         int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
         int allowTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_text");
         if (cursor.moveToFirst()) {
            long accessMakeMeasurement = cursor.getLong(accessMakeMeasurementIndex);
            int edgeCase = cursor.getInt(edgeCaseIndex);
            String settingsConfigCsv = cursor.isNull(settingsConfigIndex) ? null : cursor.getString(settingsConfigIndex);
            List settingsConfig = this.converter.fromCsv(settingsConfigCsv);
            long developAndImproveProducts = cursor.getLong(developAndImproveProductsIndex);
            long activity = cursor.getLong(activityIndex);
            String allowText = cursor.isNull(allowTextIndex) ? null : cursor.getString(allowTextIndex);
            entity = new AdvertEntity(accessMakeMeasurement, edgeCase, settingsConfig, developAndImproveProducts, activity, allowText);
         }
      } finally {
         cursor.close();
         query.release();
      }

      // Null when no row has that access_make_measurement.
      return entity;
   }

   @Override
   public final List listBatch(int limit) {
      this.db.beginTransaction();

      List page;
      try {
         // Wrapping findPage in a transaction gives the read a consistent snapshot.
         page = this.findPage(limit);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return page;
   }

   @Override
   public final List findByIds(List entities) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      List<Long> ids;
      try {
         ids = this.__insertionAdapterOfAdvertEntity_1.insertAndReturnIdsList(entities);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return ids;
   }

   @Override
   public final int countRows(long threshold) {
      this.db.beginTransaction();

      try {
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return 0;
   }

   @Override
   public final int countBefore(long activity) {
      this.db.assertNotSuspendingTransaction();
      // The prepared statement is borrowed from the shared pool and handed back in the finally
      // block, so it can be reused even after a failure.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteOlderThan.acquire();
      // Rows with activity strictly below this value are deleted, e.g. 1000 removes 999 but keeps
      // 1000.
      statement.bindLong(1, activity);
      this.db.beginTransaction();

      int deleted;
      try {
         deleted = statement.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.__preparedStmtOfDeleteOlderThan.release(statement);
      }

      return deleted;
   }
}
