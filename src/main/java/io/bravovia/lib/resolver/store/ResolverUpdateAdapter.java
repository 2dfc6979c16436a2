/*
 * Overwrites all five columns of the row picked out by the entry's createdAt. createdAt is bound
 * twice: slot 1 sets access_make_measurement, and slot 6 picks the row in the WHERE clause, so
 * that column keeps its value. OR ABORT makes a constraint clash throw and undo only this
 * statement.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.storage2.TimedEntry;

public final class ResolverUpdateAdapter extends EntityDeletionOrUpdateAdapter<TimedEntry> {
  public ResolverUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `resolver` SET `access_make_measurement` = ?,`factory_method` = ?,`activity` = ?,`vendor_bitrange_field` = ?,`allow_text` = ? WHERE `access_make_measurement` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TimedEntry value) {
    stmt.bindLong(1, value.createdAt);
    stmt.bindLong(2, value.updatedAt);
    stmt.bindLong(3, value.expiresAt);
    final int _tmp;
    _tmp = value.dirty ? 1 : 0;
    stmt.bindLong(4, _tmp);
    if (value.key == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.key);
    }
    // Repeats createdAt for the WHERE clause; an entry whose createdAt matches no row changes
    // nothing.
    stmt.bindLong(6, value.createdAt);
  }
}
