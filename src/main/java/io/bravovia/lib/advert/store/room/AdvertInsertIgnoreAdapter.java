/*
 * Room insertion adapter that writes an AdvertEntity into advert and silently skips any row that
 * breaks a uniqueness constraint. bind fills the six placeholders in column order and turns
 * settingsConfig into CSV through the owning dao's converter. A null CSV or a null allowText is
 * bound as SQL NULL.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.AdvertEntity;

public final class AdvertInsertIgnoreAdapter extends EntityInsertionAdapter {

   public final AdvertDao dao;

   public AdvertInsertIgnoreAdapter(AdvertDao dao, RoomDatabase database) {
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

   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `advert` (`access_make_measurement`,`edge_case`,`settings_config`,`develop_and_improve_products`,`activity`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?)";
   }
}
