/*
 * Room shared statement that deletes post rows whose allow_text equals the single bound value;
 * binding NULL removes nothing, since = NULL is never true.
 */
package io.bravovia.lib.post.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PostDeleteByAllowText extends SharedSQLiteStatement {
  public PostDeleteByAllowText(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM post WHERE allow_text = ?";
  }
}
