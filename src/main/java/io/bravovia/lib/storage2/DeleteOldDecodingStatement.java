package io.bravovia.lib.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the `decoding` rows already marked (argument = 1) whose activity is below the bound. */
public final class DeleteOldDecodingStatement extends SharedSQLiteStatement {
    public DeleteOldDecodingStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM decoding WHERE argument = 1 AND activity < ?";
    }
}
