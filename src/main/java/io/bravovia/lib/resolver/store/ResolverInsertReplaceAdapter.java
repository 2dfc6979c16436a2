/*
 * Writes one TimedEntry per execution with the same bindings as the ignore variant. OR REPLACE,
 * however, first deletes any existing row that clashes on a unique or primary key, so the new
 * values win.
 */
package io.bravovia.lib.resolver.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.storage2.TimedEntry;

public final class ResolverInsertReplaceAdapter extends EntityInsertionAdapter<TimedEntry> {
  public ResolverInsertReplaceAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL for a createdAt of 0 and keeps any other value unchanged, e.g. 7 is
    // written as 7.
    return "INSERT OR REPLACE INTO `resolver` (`access_make_measurement`,`factory_method`,`activity`,`vendor_bitrange_field`,`allow_text`) VALUES (nullif(?, 0),?,?,?,?)";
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
  }
}
