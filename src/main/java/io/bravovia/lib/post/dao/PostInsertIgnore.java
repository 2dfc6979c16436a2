/*
 * Room insertion adapter that writes an EventSnapshot into post and leaves any conflicting row as
 * it is. bind maps seven snapshot fields onto the seven placeholders in the order of the column
 * list.
 */
package io.bravovia.lib.post.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.tasks.errors.model.EventSnapshot;

public final class PostInsertIgnore extends EntityInsertionAdapter<EventSnapshot> {
  public final PostDao database;

  public PostInsertIgnore(PostDao database, RoomDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) stores a timestamp of 0 as NULL in access_make_measurement. Under OR IGNORE, a
    // row that would break a constraint is skipped without error and the existing row is kept.
    return "INSERT OR IGNORE INTO `post` (`access_make_measurement`,`default_consent`,`activity`,`arg_handle`,`user`,`skip_step`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement postobit, EventSnapshot entity) {
    // The binding order must follow the column list: timestamp to access_make_measurement,
    // lastUpdated to default_consent, expiry to activity, and the eventKind arity to arg_handle.
    postobit.bindLong(1, entity.timestamp);
    postobit.bindLong(2, entity.lastUpdated);
    postobit.bindLong(3, entity.expiry);
    postobit.bindLong(4, entity.eventKind.arity);
    // title, body and url may be null, so each binds as SQL NULL, because bindString rejects null.
    // Non-null values bind as text into user, skip_step and allow_text.
    if (entity.title == null) {
      postobit.bindNull(5);
    } else {
      postobit.bindString(5, entity.title);
    }
    if (entity.body == null) {
      postobit.bindNull(6);
    } else {
      postobit.bindString(6, entity.body);
    }
    if (entity.url == null) {
      postobit.bindNull(7);
    } else {
      postobit.bindString(7, entity.url);
    }
  }
}
