/*
 * Room shared statement deleting bravovia rows whose access_make_measurement equals its one
 * argument; DataRecordDaoImpl holds it as deleteByMeasurementAdapter.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DataRecordDeleteByAccessMakeMeasurement extends SharedSQLiteStatement {
  public DataRecordDeleteByAccessMakeMeasurement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM bravovia WHERE access_make_measurement = ?";
  }
}
