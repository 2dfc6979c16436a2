/*
 * Room insertion adapter that writes an AdvertEntity into advert and replaces any existing row it
 * conflicts with. bind fills the six placeholders in column order, encodes settingsConfig as CSV
 * through the dao's converter, and binds NULL for a null CSV or a null allowText.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.AdvertEntity;

public final class AdvertInsertReplaceAdapter extends EntityInsertionAdapter {

   public final AdvertDao dao;

   public AdvertInsertReplaceAdapter(AdvertDao dao, RoomDatabase database) {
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
      // OR REPLACE deletes the conflicting row before inserting, so every column takes the new
      // entity's values, and a key of 0 is sent as NULL by nullif.
      return "INSERT OR REPLACE INTO `advert` (`access_make_measurement`,`edge_case`,`settings_config`,`develop_and_improve_products`,`activity`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?)";
   }
}
