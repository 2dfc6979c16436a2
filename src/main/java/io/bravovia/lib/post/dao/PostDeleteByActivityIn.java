/*
 * Room shared statement that deletes post rows by activity; the IN list has exactly one
 * placeholder, so it acts as an equality test on one bound value.
 */
package io.bravovia.lib.post.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PostDeleteByActivityIn extends SharedSQLiteStatement {
  public PostDeleteByActivityIn(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM post WHERE activity IN (?)";
  }
}
