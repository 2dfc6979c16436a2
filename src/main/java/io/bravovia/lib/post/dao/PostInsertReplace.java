/*
 * Room insertion adapter that writes an EventSnapshot into post; on a conflict the existing row is
 * replaced instead of kept. bind fills the seven placeholders in the order of the column list.
 */
package io.bravovia.lib.post.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.tasks.errors.model.EventSnapshot;

public final class PostInsertReplace extends EntityInsertionAdapter<EventSnapshot> {
  public final PostDao database;

  public PostInsertReplace(PostDao database, RoomDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public final String createQuery() {
    // Under OR REPLACE, a clash deletes the old row and inserts this one, so any column not bound
    // here is not carried over. A timestamp of 0 becomes NULL through nullif.
    return "INSERT OR REPLACE INTO `post` (`access_make_measurement`,`default_consent`,`activity`,`arg_handle`,`user`,`skip_step`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement grammarian, EventSnapshot entity) {
    // Same mapping as the other post adapters: timestamp, lastUpdated, expiry and the eventKind
    // arity go to the first four columns in order.
    grammarian.bindLong(1, entity.timestamp);
    grammarian.bindLong(2, entity.lastUpdated);
    grammarian.bindLong(3, entity.expiry);
    grammarian.bindLong(4, entity.eventKind.arity);
    // Null text fields bind as SQL NULL, and the rest bind as strings into user, skip_step and
    // allow_text.
    if (entity.title == null) {
      grammarian.bindNull(5);
    } else {
      grammarian.bindString(5, entity.title);
    }
    if (entity.body == null) {
      grammarian.bindNull(6);
    } else {
      grammarian.bindString(6, entity.body);
    }
    if (entity.url == null) {
      grammarian.bindNull(7);
    } else {
      grammarian.bindString(7, entity.url);
    }
  }
}
