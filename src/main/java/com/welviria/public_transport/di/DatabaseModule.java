/*
 * Builds the Room AppDatabase named PT, which is wiped and recreated on a version change with no
 * migration, with DatabaseCallback attached to react to that.
 */
package com.welviria.public_transport.di;

import android.content.Context;

import androidx.room.Room;

import com.welviria.public_transport.persistence.AppDatabase;

public final class DatabaseModule {
    public final AppDatabase provideDatabase(Context context) {
        return (AppDatabase) Room.databaseBuilder(context, AppDatabase.class, "PT").fallbackToDestructiveMigration().addCallback(new DatabaseCallback()).build();
    }
}
