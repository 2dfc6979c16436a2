/*
 * Supplies a reusable compiled statement that deletes only miss rows with argument 1 whose
 * activity is below the bound value; MissDao.countRows runs it.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByArgumentBeforeActivityStatement extends SharedSQLiteStatement {
  public DeleteByArgumentBeforeActivityStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
     return "DELETE FROM miss WHERE argument = 1 AND activity < ?";
  }
}
