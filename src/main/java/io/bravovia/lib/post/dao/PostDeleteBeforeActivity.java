/*
 * Room shared statement that removes post rows whose activity is below the one bound value; rows
 * with NULL activity stay, because NULL < ? is never true.
 */
package io.bravovia.lib.post.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PostDeleteBeforeActivity extends SharedSQLiteStatement {
  public PostDeleteBeforeActivity(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM post WHERE activity < ?";
  }
}
