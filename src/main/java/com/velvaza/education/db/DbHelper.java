package com.velvaza.education.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: the logged-in user and the push messages received.
 */
class DbHelper extends SQLiteOpenHelper {

    static final String USER = "user_info";
    static final String PUSH = "push_data";

    private static DbHelper instance;
    private final Context appContext;

    private DbHelper(Context appContext) {
        super(appContext, "velvaza.db", null, 1);
        this.appContext = appContext;
    }

    /**
     * One helper per application; a new application (a new process, or a new test) gets a new one.
     */
    static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new DbHelper(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + USER + " (_id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + PUSH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,"
                + " msg_key TEXT, read_state INTEGER NOT NULL DEFAULT 0, show_time INTEGER NOT NULL DEFAULT 0,"
                + " json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
