/*
 * Removes a ConfigSnapshot's row from `consents` by matching `access_make_measurement` against the
 * snapshot's version, which is the only value bound, so the row is chosen by version alone.
 */
package io.bravovia.lib.consent.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.sampling.ConfigSnapshot;

public final class ConsentDeleteAdapter extends EntityDeletionOrUpdateAdapter<ConfigSnapshot> {
  public ConsentDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `consents` WHERE `access_make_measurement` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ConfigSnapshot value) {
    stmt.bindLong(1, value.version);
  }
}
