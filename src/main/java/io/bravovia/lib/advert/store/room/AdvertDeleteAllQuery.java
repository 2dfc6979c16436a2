/*
 * Shared Room statement that empties the advert table; it has no parameters, so nothing is bound
 * before it runs.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertDeleteAllQuery extends SharedSQLiteStatement {
   public AdvertDeleteAllQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM advert";
   }
}
