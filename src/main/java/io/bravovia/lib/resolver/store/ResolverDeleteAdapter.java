/*
 * Deletes one resolver row per TimedEntry, matched on access_make_measurement, which bind fills
 * from the entry's createdAt; the entry's other fields play no part in choosing the row.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.storage2.TimedEntry;

public final class ResolverDeleteAdapter extends EntityDeletionOrUpdateAdapter<TimedEntry> {
  public ResolverDeleteAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `resolver` WHERE `access_make_measurement` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TimedEntry value) {
    stmt.bindLong(1, value.createdAt);
  }
}
