/*
 * Static provider entry that asks DatabaseModule for the AppDatabase; Dagger's
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.welviria.public_transport.di;

import android.content.Context;

import javax.inject.Provider;

import com.welviria.public_transport.persistence.AppDatabase;

public abstract class DatabaseModule_ProvideDatabaseFactory implements Provider<AppDatabase> {
    public static AppDatabase provideDatabase(DatabaseModule databaseModule, Context context) {
        return (AppDatabase) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideDatabase(context));
    }
}
