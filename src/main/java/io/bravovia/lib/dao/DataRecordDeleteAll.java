package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DataRecordDeleteAll extends SharedSQLiteStatement {
  public DataRecordDeleteAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // There is no WHERE clause and no placeholder, so every row in bravovia is removed.
    return "DELETE FROM bravovia";
  }
}
