/*
 * Room shared statement whose single-placeholder IN list deletes bravovia rows with one exact
 * activity value, exactly like an = comparison.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DataRecordDeleteByActivityIn extends SharedSQLiteStatement {
  public DataRecordDeleteByActivityIn(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM bravovia WHERE activity IN (?)";
  }
}
