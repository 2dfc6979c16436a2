/*
 * Reusable Room delete for advert rows whose activity equals the one bound value; "IN (?)" takes a
 * single parameter.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertDeleteActivityInQuery extends SharedSQLiteStatement {
   public AdvertDeleteActivityInQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM advert WHERE activity IN (?)";
   }
}
