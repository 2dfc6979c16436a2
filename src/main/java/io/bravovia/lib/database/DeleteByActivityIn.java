package io.bravovia.lib.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** ListDao: deletes the `list` rows with one activity value. */
public final class DeleteByActivityIn extends SharedSQLiteStatement {
    public DeleteByActivityIn(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM list WHERE activity IN (?)";
    }
}
