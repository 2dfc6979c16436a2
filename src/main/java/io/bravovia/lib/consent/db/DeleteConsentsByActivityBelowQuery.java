/*
 * Deletes `consents` rows whose activity is below the bound value: binding 100 removes activity 99
 * but keeps activity 100.
 */
package io.bravovia.lib.consent.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteConsentsByActivityBelowQuery extends SharedSQLiteStatement {
  public DeleteConsentsByActivityBelowQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM consents WHERE activity < ?";
  }
}
