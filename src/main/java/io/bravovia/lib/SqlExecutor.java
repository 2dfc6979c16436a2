/*
 * Runs four SQL statements on one database in argument order; if one throws, the later ones are
 * not run.
 */
package io.bravovia.lib;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqlExecutor {

    public static void execAll(SupportSQLiteDatabase d,
                                  String s1, String s2, String s3, String s4) {
        d.execSQL(s1);
        d.execSQL(s2);
        d.execSQL(s3);
        d.execSQL(s4);
    }

}
