/*
 * Room shared statement deleting bravovia rows by exact allow_text; a NULL argument matches
 * nothing, because = NULL is never true.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DataRecordDeleteByAllowText extends SharedSQLiteStatement {
  public DataRecordDeleteByAllowText(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM bravovia WHERE allow_text = ?";
  }
}
