package com.velvaza.education.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvaza.education.MyApplication;
import com.velvaza.education.entity.push.PushData;
import com.velvaza.education.entity.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the push messages each user received. A message is kept as JSON, with its owner, its key
 * (the server's msgId, else title and content), read state and show time in columns. The queries
 * answer for the current user (MyApplication.getUserInfo()) only.
 */
public class PushDataManager {

    private static final String[] COLUMNS = {"_id", "read_state", "json"};

    /**
     * Stores the message for its user (PushData.getUserId) and sets its new _id.
     */
    public static long insertPushData(Context context, PushData data) {
        ContentValues values = new ContentValues();
        values.put("user_id", String.valueOf(data.getUserId()));
        values.put("msg_key", key(data));
        values.put("read_state", data.getReadState());
        values.put("show_time", data.getShowTime() == null ? 0 : data.getShowTime().getTime());
        values.put("json", JSON.toJSONString(data));
        long id = DbHelper.db(context).insert(DbHelper.PUSH, null, values);
        data.set_id(id);
        return id;
    }

    /**
     * Stores the message's read state (and its other fields) on the record with its _id.
     */
    public static void updatePushData(Context context, PushData data) {
        ContentValues values = new ContentValues();
        values.put("read_state", data.getReadState());
        values.put("json", JSON.toJSONString(data));
        DbHelper.db(context).update(DbHelper.PUSH, values, "_id = ?", new String[]{String.valueOf(data.get_id())});
    }

    /**
     * @return the current user's messages, newest first; empty when nobody is logged in
     */
    public static List<PushData> queryUserAllPushData(Context context) {
        return query(context, "", new String[0], null);
    }

    /**
     * @return the current user's message with this _id, or null
     */
    public static PushData queryUserPushDataById(Context context, long id) {
        List<PushData> list = query(context, " AND _id = ?", new String[]{String.valueOf(id)}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * @return the current user's stored record of the given message (same key; the newest if it
     * came more than once), or null
     */
    public static PushData queryUserPushData(Context context, PushData data) {
        if (data == null) {
            return null;
        }
        List<PushData> list = query(context, " AND msg_key = ?", new String[]{key(data)}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private static String key(PushData data) {
        return TextUtils.isEmpty(data.getMsgId()) ? data.getTitle() + "\n" + data.getContent() : "id:" + data.getMsgId();
    }

    private static List<PushData> query(Context context, String where, String[] args, String limit) {
        List<PushData> list = new ArrayList<>();
        UserInfo user = MyApplication.getUserInfo();
        if (user == null) {
            return list;
        }
        String[] selectionArgs = new String[args.length + 1];
        selectionArgs[0] = String.valueOf(user.getId());
        System.arraycopy(args, 0, selectionArgs, 1, args.length);
        try (Cursor cursor = DbHelper.db(context).query(DbHelper.PUSH, COLUMNS, "user_id = ?" + where,
                selectionArgs, null, null, "show_time DESC, _id DESC", limit)) {
            while (cursor.moveToNext()) {
                PushData data = JSON.parseObject(cursor.getString(2), PushData.class);
                data.set_id(cursor.getLong(0));
                data.setReadState(cursor.getInt(1));
                list.add(data);
            }
        }
        return list;
    }
}
