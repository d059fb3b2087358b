// Stand-in for net.sqlcipher.database.SQLiteDatabase (SQLCipher for Android): its native cipher
// library cannot load here, so this keeps the library's API for the members the app calls and runs
// them on the platform's android.database.sqlite.SQLiteDatabase, unencrypted. Passwords given to
// the open calls are accepted and ignored.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    android.database.sqlite.SQLiteDatabase db() {
        return db;
    }

    /** The real library loads its native code here; the platform database needs nothing. */
    public static synchronized void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }
}
