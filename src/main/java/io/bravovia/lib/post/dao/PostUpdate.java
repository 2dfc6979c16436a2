/*
 * Room adapter that rewrites an existing post row from an EventSnapshot. It matches the row by
 * timestamp and overwrites all seven columns with that snapshot's values.
 */
package io.bravovia.lib.post.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.tasks.errors.model.EventSnapshot;

public final class PostUpdate extends EntityDeletionOrUpdateAdapter<EventSnapshot> {
  public final PostDao database;

  public PostUpdate(PostDao database, RoomDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public final String createQuery() {
    // UPDATE OR ABORT sets every column of the row whose access_make_measurement equals the eighth
    // placeholder. On a constraint clash the statement's changes are undone and an error is
    // raised.
    return "UPDATE OR ABORT `post` SET `access_make_measurement` = ?,`default_consent` = ?,`activity` = ?,`arg_handle` = ?,`user` = ?,`skip_step` = ?,`allow_text` = ? WHERE `access_make_measurement` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement monold, EventSnapshot entity) {
    // Unlike the insert adapters there is no nullif here, so a timestamp of 0 is written and
    // matched as the literal 0.
    monold.bindLong(1, entity.timestamp);
    monold.bindLong(2, entity.lastUpdated);
    monold.bindLong(3, entity.expiry);
    monold.bindLong(4, entity.eventKind.arity);
    if (entity.title == null) {
      monold.bindNull(5);
    } else {
      monold.bindString(5, entity.title);
    }
    if (entity.body == null) {
      monold.bindNull(6);
    } else {
      monold.bindString(6, entity.body);
    }
    if (entity.url == null) {
      monold.bindNull(7);
    } else {
      monold.bindString(7, entity.url);
    }
    // The eighth placeholder reuses timestamp as the WHERE key, so the key column is set to the
    // value it was matched on. A timestamp that matches no row updates nothing.
    monold.bindLong(8, entity.timestamp);
  }
}
