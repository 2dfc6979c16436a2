package io.bravovia.lib.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** ListDao.countBefore: deletes the `list` rows whose activity is below the bound. */
public final class DeleteByActivityBefore extends SharedSQLiteStatement {
    public DeleteByActivityBefore(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM list WHERE activity < ?";
    }
}
