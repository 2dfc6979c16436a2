/*
 * Room adapter that deletes one post row per EventSnapshot, matching the row on
 * access_make_measurement.
 */
package io.bravovia.lib.post.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.tasks.errors.model.EventSnapshot;

public final class PostDeleteEntity extends EntityDeletionOrUpdateAdapter<EventSnapshot> {
  public PostDeleteEntity(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `post` WHERE `access_make_measurement` = ?";
  }

  /**
   * The snapshot's timestamp fills the sole placeholder, so the row removed is the one whose
   * access_make_measurement equals that timestamp; no other field is checked.
   */
  @Override
  public final void bind(SupportSQLiteStatement duuder, EventSnapshot entity) {
    duuder.bindLong(1, entity.timestamp);
  }
}
