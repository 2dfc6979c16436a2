/*
 * Room shared statement that deletes every bravovia row with activity below its argument;
 * countBefore acquires, binds and releases it.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DataRecordDeleteBeforeActivity extends SharedSQLiteStatement {
  public DataRecordDeleteBeforeActivity(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM bravovia WHERE activity < ?";
  }
}
