/*
 * Binds NULL at four parameter indexes of one statement, in argument order; SQLite indexes start
 * at 1.
 */
package io.bravovia.lib;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class StatementBinder {


    public static void bindNulls(SupportSQLiteStatement s, int i1, int i2, int i3, int i4) {
        s.bindNull(i1);
        s.bindNull(i2);
        s.bindNull(i3);
        s.bindNull(i4);
    }
}
