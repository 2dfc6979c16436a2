/*
 * Room shared statement that deletes post rows by access_make_measurement, the column the entity
 * update and delete adapters match rows on.
 */
package io.bravovia.lib.post.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PostDeleteByMeasurement extends SharedSQLiteStatement {
  public PostDeleteByMeasurement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM post WHERE access_make_measurement = ?";
  }
}
