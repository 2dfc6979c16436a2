/*
 * Wraps another SQLite open-helper callback and forwards each lifecycle event to it unchanged,
 * except that an upgrade to a higher version first deletes all rows from each table named in
 * tablesToClear. The wipe runs before the delegate's own onUpgrade, so the delegate's migration
 * code sees those tables already empty.
 */
package io.bravovia.lib.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt;

import net.sqlcipher.database.SQLiteException;

public final class TableWipingCallback extends SupportSQLiteOpenHelper.Callback {
    public final Set<String> tablesToClear;
    public final SupportSQLiteOpenHelper.Callback delegate;

    public TableWipingCallback(Set<String> tablesToClear, SupportSQLiteOpenHelper.Callback delegate) {
        // Reports the delegate's schema version, so the open helper compares the stored and target
        // versions exactly as it would for the delegate.
        super(delegate.version);
        this.tablesToClear = tablesToClear;
        this.delegate = delegate;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onConfigure(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onConfigure(supportSQLiteDatabase);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onCorruption(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onCorruption(supportSQLiteDatabase);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onCreate(supportSQLiteDatabase);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onDowngrade(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        this.delegate.onDowngrade(supportSQLiteDatabase, oldVersion, newVersion);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onOpen(supportSQLiteDatabase);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onUpgrade(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        // Only a rising version wipes, e.g. 3 to 5; downgrades go through onDowngrade, which
        // forwards without deleting.
        if (newVersion > oldVersion) {
            Iterator<String> it = this.tablesToClear.iterator();
            while (it.hasNext()) {
                String table = it.next();
                try {
                    // A where clause of "1" is true for every row, so the table is emptied while
                    // its schema is kept.
                    supportSQLiteDatabase.delete(table, "1", null);
                } catch (SQLiteException e) {
                    // Only errors that mention this table are tolerated
                    if (!StringsKt.contains(e.toString(), table, false)) {
                        throw e;
                    }
                }
            }
        }
        this.delegate.onUpgrade(supportSQLiteDatabase, oldVersion, newVersion);
    }
}
