/*
 * Room update adapter that rewrites every column of the advert row whose access_make_measurement
 * matches the entity. bind fills the six SET values in column order, encoding settingsConfig as
 * CSV through the dao's converter, then binds the key again for the WHERE clause.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.AdvertEntity;

public final class AdvertUpdateAdapter extends EntityDeletionOrUpdateAdapter {

   public final AdvertDao dao;

   public AdvertUpdateAdapter(AdvertDao dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object item) {
      AdvertEntity entity = (AdvertEntity) item;
      stmt.bindLong(1, entity.accessMakeMeasurement);
      stmt.bindLong(2, entity.edgeCase);
      String _tmp = dao.converter.toCsv(entity.settingsConfig);
      if (_tmp == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, _tmp);
      }

      stmt.bindLong(4, entity.developAndImproveProducts);
      stmt.bindLong(5, entity.activity);
      String allowText = entity.allowText;
      if (allowText == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, allowText);
      }

      // The seventh placeholder is the WHERE key, taken from the same field, so the row is found
      // by its current key and the key is written back unchanged.
      stmt.bindLong(7, entity.accessMakeMeasurement);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation stop this statement with an exception and undo its
      // changes.
      return "UPDATE OR ABORT `advert` SET `access_make_measurement` = ?,`edge_case` = ?,`settings_config` = ?,`develop_and_improve_products` = ?,`activity` = ?,`allow_text` = ? WHERE `access_make_measurement` = ?";
   }
}
