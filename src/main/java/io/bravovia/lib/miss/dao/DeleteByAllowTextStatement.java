/*
 * Supplies a reusable compiled statement that deletes miss rows whose allow_text equals the one
 * bound argument; a bound NULL matches no row.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByAllowTextStatement extends SharedSQLiteStatement {
  public DeleteByAllowTextStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
      return "DELETE FROM miss WHERE allow_text = ?";
  }
}
