/*
 * Shared statement that deletes rows whose allow_text equals the bound string; binding NULL
 * deletes nothing, since NULL never compares equal in SQL.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResolverDeleteByAllowTextStatement extends SharedSQLiteStatement {
  public ResolverDeleteByAllowTextStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM resolver WHERE allow_text = ?";
    return _query;
  }
}
