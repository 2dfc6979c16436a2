/*
 * Shared Room delete for rows whose allow_text equals the bound string; binding NULL deletes
 * nothing, since SQL equality with NULL is never true.
 */
package io.bravovia.lib.advert.store.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertDeleteByAllowTextQuery extends SharedSQLiteStatement {
   public AdvertDeleteByAllowTextQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM advert WHERE allow_text = ?";
   }
}
