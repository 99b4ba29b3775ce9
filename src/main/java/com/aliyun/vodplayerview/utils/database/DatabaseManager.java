/*
 * Keeps download records in one SQLite table behind a process-wide singleton. createDataBase must
 * run before use; until then save does nothing and selectAll returns an empty list. Rows are keyed
 * by video id and quality, so saving the same pair again replaces the earlier row. Every public
 * instance method is synchronized, so calls from different threads do not interleave.
 */
package com.aliyun.vodplayerview.utils.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载记录数据库
 */
public class DatabaseManager {

    private static final String DB_NAME = "aliyun_download.db";
    private static final String TABLE = "download_media";

    private static DatabaseManager sInstance;
    private SQLiteOpenHelper mHelper;

    /**
     * Creates the single instance lazily; synchronized so concurrent first calls share one object.
     */
    public static synchronized DatabaseManager getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseManager();
        }
        return sInstance;
    }

    /**
     * 打开（必要时创建）数据库；只在第一次调用时生效
     */
    public synchronized void createDataBase(Context context) {
        if (mHelper != null) {
            return;
        }
        // Uses the application context so the helper does not hold an activity; the database file
        // is opened on the first read or write.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The composite primary key on vid and quality makes the CONFLICT_REPLACE insert
                // in save act as an upsert.
                db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT, quality TEXT, title TEXT, size INTEGER,"
                        + " save_path TEXT, status TEXT, progress INTEGER, relate_id TEXT, PRIMARY KEY (vid, quality))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 保存一条记录，已有则覆盖
     */
    public synchronized void save(AliyunDownloadMediaInfo info) {
        if (mHelper == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("quality", info.getQuality());
        values.put("title", info.getTitle());
        values.put("size", info.getSize());
        values.put("save_path", info.getSavePath());
        // Status is stored by enum name and mapped back with valueOf in selectAll, so renaming a
        // Status constant stops old rows from being read.
        values.put("status", info.getStatus().name());
        values.put("progress", info.getProgress());
        values.put("relate_id", info.getRelateId());
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 全部记录；数据库未打开时为空
     */
    public synchronized List<AliyunDownloadMediaInfo> selectAll() {
        List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        if (mHelper == null) {
            return infos;
        }
        // Try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.setVid(cursor.getString(cursor.getColumnIndexOrThrow("vid")));
                info.setQuality(cursor.getString(cursor.getColumnIndexOrThrow("quality")));
                info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                info.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                info.setSavePath(cursor.getString(cursor.getColumnIndexOrThrow("save_path")));
                info.setStatus(AliyunDownloadMediaInfo.Status.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("status"))));
                info.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
                info.setRelateId(cursor.getString(cursor.getColumnIndexOrThrow("relate_id")));
                infos.add(info);
            }
        }
        return infos;
    }
}
