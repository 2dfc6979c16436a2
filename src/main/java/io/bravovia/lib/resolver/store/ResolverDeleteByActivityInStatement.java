/*
 * Shared statement that deletes rows whose activity equals the one bound value; with one
 * placeholder, IN (?) matches a single value, not a list.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResolverDeleteByActivityInStatement extends SharedSQLiteStatement {
  public ResolverDeleteByActivityInStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM resolver WHERE activity IN (?)";
    return _query;
  }
}
