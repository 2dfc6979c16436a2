/*
 * Supplies a reusable compiled statement that deletes miss rows whose activity is below the single
 * bound value; rows equal to it stay.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBeforeActivityStatement extends SharedSQLiteStatement {
  public DeleteBeforeActivityStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
      return "DELETE FROM miss WHERE activity < ?";
  }
}
