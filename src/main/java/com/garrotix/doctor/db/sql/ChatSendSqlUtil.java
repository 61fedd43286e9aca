package com.garrotix.doctor.db.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garrotix.doctor.AppConfig;
import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.db.bean.ChatSendInfo;

/**
 * The cards sent to chat groups, kept in the app's database: one record per group and type
 * (0 the prescription, 1 the diagnosis).
 */
public class ChatSendSqlUtil {

    private static final String TABLE = "chat_send";

    private static DbHelper sHelper;

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            sHelper = new DbHelper(AppContext.sInstance);
        }
        return sHelper.getWritableDatabase();
    }

    /** Writes the record of the group's card of this type, replacing the one before. */
    public static void insertOrUpdate(String groupId, int type, int sendStatus, String data) {
        ContentValues values = new ContentValues();
        values.put("group_id", groupId);
        values.put("type", type);
        values.put("send_status", sendStatus);
        values.put("data", data);
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The record of the group's card of this type, or null when none was sent. */
    public static ChatSendInfo queryChatInfo(String groupId, int type) {
        try (Cursor cursor = db().query(TABLE, new String[]{"send_status", "data"}, "group_id = ? AND type = ?",
                new String[]{groupId, String.valueOf(type)}, null, null, null)) {
            return cursor.moveToFirst() ? new ChatSendInfo(cursor.getInt(0), cursor.getString(1)) : null;
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, AppConfig.DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (group_id TEXT NOT NULL, type INTEGER NOT NULL, "
                    + "send_status INTEGER NOT NULL, data TEXT, PRIMARY KEY (group_id, type))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
