/*
 * Room shared statement that deletes every row of the post table; it has no placeholders, so
 * callers execute it without binding.
 */
package io.bravovia.lib.post.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PostDeleteAll extends SharedSQLiteStatement {
  public PostDeleteAll(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM post";
  }
}
