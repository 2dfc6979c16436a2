/*
 * Shared statement that deletes rows whose activity is below the one bound value; a row equal to
 * that value is kept.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResolverDeleteBeforeActivityStatement extends SharedSQLiteStatement {
  public ResolverDeleteBeforeActivityStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM resolver WHERE activity < ?";
    return _query;
  }
}
