/*
 * Shared Room delete for rows whose activity is strictly below the bound value;
 * AdvertDao.countBefore acquires, binds and releases it.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertDeleteOlderThanQuery extends SharedSQLiteStatement {
   public AdvertDeleteOlderThanQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM advert WHERE activity < ?";
   }
}
