/*
 * Supplies a reusable compiled statement that deletes every miss row whose access_make_measurement
 * equals the single bound value, duplicates included.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByMeasurementStatement extends SharedSQLiteStatement {
  public DeleteByMeasurementStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
      return "DELETE FROM miss WHERE access_make_measurement = ?";
  }
}
