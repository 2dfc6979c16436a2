/*
 * Deletes `consents` rows whose activity is in the IN list; its single placeholder takes one value
 * per execution.
 */
package io.bravovia.lib.consent.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteConsentsByActivityInQuery extends SharedSQLiteStatement {
  public DeleteConsentsByActivityInQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM consents WHERE activity IN (?)";
  }
}
