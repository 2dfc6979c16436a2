/*
 * Room callback that, whenever Room rebuilds the database destructively, deletes the saved
 * last-modify date from Prefs so that date does not outlive the discarded data.
 */
package com.welviria.public_transport.di;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welviria.public_transport.helper.Prefs;

public final class DatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onDestructiveMigration(SupportSQLiteDatabase db) {
        // Forget the stored last-modify date
        Prefs.remove(Prefs.INSTANCE.getLastModifyDateKey());
    }

    DatabaseCallback() {}
}
