/*
 * Keeps one process-wide SQLiteOpenHelper over the user table. getInstance builds it lazily and
 * synchronized, deleteAllData empties the table, and release closes the helper and drops the
 * singleton so the next getInstance builds a fresh one. The table is created on first open, with
 * userId as its integer primary key.
 */
package com.velvodex.database.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvodex.database.entity.DBUser;

/**
 * 本地数据库操作类: the app's local SQLite store of the logged-in user's data; logout wipes it.
 */
public class DBOperator {
    private static final String DB_NAME = "velvodex_shop.db";
    private static final int DB_VERSION = 1;
    private static DBOperator instance;

    private final SQLiteOpenHelper helper;

    private DBOperator(Context context) {
        // The application context is kept instead of the caller's, so the helper holds no screen
        // after that screen is gone.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + DBUser.TABLE + " (userId INTEGER PRIMARY KEY,"
                        + " nickName TEXT, avatarUrl TEXT, gender INTEGER, age INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DBOperator getInstance(Context context) {
        if (instance == null) {
            instance = new DBOperator(context);
        }
        return instance;
    }

    /**
     * 清除本地数据库的所有数据
     */
    public void deleteAllData(Context context) {
        // This goes through getInstance, so a call made after release reopens the store instead of
        // using the closed helper. The null where clause deletes every row.
        getInstance(context).helper.getWritableDatabase().delete(DBUser.TABLE, null, null);
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.helper.close();
            instance = null;
        }
    }
}
