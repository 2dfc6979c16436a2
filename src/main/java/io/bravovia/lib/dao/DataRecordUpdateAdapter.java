/*
 * Binds a DataRecord into one UPDATE OR ABORT statement on bravovia that rewrites all fifteen
 * columns of the row matched by access_make_measurement. countOf runs it through the inherited
 * handle, which binds the entity with bind and then executes the statement. If a constraint fails,
 * SQLite aborts the statement and undoes its changes.
 */
package io.bravovia.lib.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.store.DataRecord;

public final class DataRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<DataRecord> {
  public DataRecordUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `bravovia` SET `access_make_measurement` = ?,`out_of_bounds` = ?,`fallback_plan` = ?,`src_code` = ?,`result_set` = ?,`command_line` = ?,`consent_language` = ?,`user` = ?,`fetched_data` = ?,`max_vendor_id` = ?,`measure_ad_performance` = ?,`msg_format` = ?,`activity` = ?,`allow_text` = ?,`use_non_standard_stacks` = ? WHERE `access_make_measurement` = ?";
  }

  /**
   * Placeholder numbers follow the column order in createQuery: 1 through 15 are the SET values
   * and 16 is the WHERE key. Both 1 and 16 take accessMakeMeasurement, so the matched row keeps
   * its key; changing only one of them would rekey the row or miss it entirely.
   */
  @Override
  public final void bind(SupportSQLiteStatement stmt, DataRecord entity) {
    stmt.bindLong(1, entity.accessMakeMeasurement);
    // A null string is bound with bindNull, so the column becomes SQL NULL rather than an empty
    // string.
    if (entity.outOfBounds == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.outOfBounds);
    }
    if (entity.fallbackPlan == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.fallbackPlan);
    }
    if (entity.srcCode == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.srcCode);
    }
    if (entity.resultSet == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.resultSet);
    }
    if (entity.commandLine == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, entity.commandLine);
    }
    if (entity.consentLanguage == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, entity.consentLanguage);
    }
    if (entity.user == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, entity.user);
    }
    stmt.bindLong(9, entity.fetchedData);
    if (entity.maxVendorId == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, entity.maxVendorId);
    }
    final int _tmp;
    // Booleans are written as 1 or 0, which the readers in DataRecordDaoImpl turn back into
    // booleans with != 0.
    _tmp = entity.measureAdPerformance ? 1 : 0;
    stmt.bindLong(11, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.msgFormat ? 1 : 0;
    stmt.bindLong(12, _tmp_1);
    stmt.bindLong(13, entity.activity);
    if (entity.allowText == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, entity.allowText);
    }
    if (entity.useNonStandardStacks == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, entity.useNonStandardStacks);
    }
    // Must be the same key value as slot 1; it selects the row to rewrite, and the update changes
    // 0 rows when no stored row has this key.
    stmt.bindLong(16, entity.accessMakeMeasurement);
  }
}
