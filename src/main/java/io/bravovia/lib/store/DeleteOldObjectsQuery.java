/*
 * Gives Room a shared DELETE that removes objects rows with argument 1 and activity below the
 * single bound value.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldObjectsQuery extends SharedSQLiteStatement {
    public DeleteOldObjectsQuery(final RoomDatabase database) {
		super(database);
	}

	@Override
	public String createQuery() {
		final String s = "DELETE FROM objects WHERE argument = 1 AND activity < ?";
		return s;
	}
}
