/*
 * Shared statement that empties the resolver table; it has no bind slots, so executing it removes
 * every row.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResolverDeleteAllStatement extends SharedSQLiteStatement {
  public ResolverDeleteAllStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM resolver";
    return _query;
  }
}
