/*
 * Shared statement that deletes the rows whose access_make_measurement equals the one bound long,
 * reused across calls through acquire and release.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResolverDeleteByMeasurementStatement extends SharedSQLiteStatement {
  public ResolverDeleteByMeasurementStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM resolver WHERE access_make_measurement = ?";
    return _query;
  }
}
