/*
 * Room deletion adapter that removes one advert row per entity, matched on
 * access_make_measurement. bind fills the only placeholder, so the entity's other fields do not
 * affect which row is deleted.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.AdvertEntity;

public final class AdvertDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public AdvertDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object item) {
      stmt.bindLong(1, ((AdvertEntity) item).accessMakeMeasurement);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `advert` WHERE `access_make_measurement` = ?";
   }
}
