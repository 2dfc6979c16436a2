/*
 * Supplies a reusable compiled SQLite statement that removes every row from the miss table and
 * takes no bound arguments.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
        return "DELETE FROM miss";
  }
}
