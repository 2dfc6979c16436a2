/*
 * Writes one TimedEntry per execution as a resolver row, binding its five fields in column order.
 * With OR IGNORE, a row that breaks a UNIQUE, PRIMARY KEY or NOT NULL constraint is skipped, and
 * the call does not fail.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.storage2.TimedEntry;

public final class ResolverInsertIgnoreAdapter extends EntityInsertionAdapter<TimedEntry> {
  public ResolverInsertIgnoreAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL when createdAt is 0 and keeps any other value, so 0 is written as
    // NULL while 42 stays 42.
    return "INSERT OR IGNORE INTO `resolver` (`access_make_measurement`,`factory_method`,`activity`,`vendor_bitrange_field`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TimedEntry value) {
    stmt.bindLong(1, value.createdAt);
    stmt.bindLong(2, value.updatedAt);
    stmt.bindLong(3, value.expiresAt);
    final int _tmp;
    // The flag is stored as 1 or 0, which the reads turn back into a boolean.
    _tmp = value.dirty ? 1 : 0;
    stmt.bindLong(4, _tmp);
    if (value.key == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.key);
    }
  }
}
