/*
 * Shared Room delete for the advert rows whose access_make_measurement equals the bound value, the
 * same column AdvertDeleteAdapter matches on.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertDeleteByMeasurementQuery extends SharedSQLiteStatement {
   public AdvertDeleteByMeasurementQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM advert WHERE access_make_measurement = ?";
   }
}
