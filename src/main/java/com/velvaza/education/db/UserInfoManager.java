package com.velvaza.education.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.velvaza.education.MyApplication;
import com.velvaza.education.entity.user.UserInfo;

/**
 * Keeps the logged-in user (one row, as JSON) so the login survives a restart.
 */
public class UserInfoManager {

    /** The single row that holds the current user. */
    private static final long CURRENT = 1;

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        ContentValues values = new ContentValues();
        values.put("_id", CURRENT);
        values.put("json", JSON.toJSONString(userInfo));
        DbHelper.db(context).insertWithOnConflict(DbHelper.USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the stored user, or null when nobody is logged in
     */
    public static UserInfo queryUserInfo(Context context) {
        try (Cursor cursor = DbHelper.db(context).query(DbHelper.USER, new String[]{"json"}, "_id = ?",
                new String[]{String.valueOf(CURRENT)}, null, null, null)) {
            return cursor.moveToFirst() ? JSON.parseObject(cursor.getString(0), UserInfo.class) : null;
        }
    }

    /**
     * Logs the user out: the stored user is deleted and MyApplication forgets it.
     */
    public static void deleteUserInfo(Context context, UserInfo userInfo) {
        DbHelper.db(context).delete(DbHelper.USER, null, null);
        MyApplication.setUserInfo(null);
    }
}
