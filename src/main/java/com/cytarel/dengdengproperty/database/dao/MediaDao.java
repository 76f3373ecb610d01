/*
 * Stores, for each lock number, the path of a local file in a SQLite table named Media, and finds
 * that path again by lock number. Both reads and writes go through one DatabaseHelper that
 * getHelper creates on first use from App.mContext and then reuses. createTable only defines the
 * table; it takes an already open database from its caller. save always inserts a new row and
 * never updates one, so a lock number can have several rows.
 */
package com.cytarel.dengdengproperty.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.itsite.abase.log.ALog;

import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.database.DatabaseHelper;
import com.cytarel.dengdengproperty.main.home.model.KeyValueBean;

public class MediaDao {
    private static final String TAG = MediaDao.class.getSimpleName();
    /**
     * Null until the first getHelper call; the field is package-private, so other code in this
     * package can read or replace it.
     */
    static DatabaseHelper helper;
    private static final String TABLENAME = "Media";
    private static final String COL_ID = "id";//SQLite 主键默认叫rowid，我们这儿也叫id
    private static final String COL_LOCK_NO = "lock_no";
    private static final String COL_LOCAL_PATH = "local_path";

    public static DatabaseHelper getHelper() {
        if (helper == null) {
            helper = new DatabaseHelper(App.mContext);
        }
        return helper;
    }

    public static void createTable(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLENAME + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," + COL_LOCK_NO + " TEXT  ," + COL_LOCAL_PATH + " TEXT  );";
        db.execSQL(sql);
    }

    /**
     * 根据key在本地获取相应的本地value。例如，传入门锁编码，获取相应的本地背景图的path。
     */
    public static String getValueFromKey(String key) {
        SQLiteDatabase sqLiteDatabase = getHelper().getReadableDatabase();
        String sql = "SELECT * FROM " + TABLENAME + " WHERE " + COL_LOCK_NO + "=?";

        // The key is bound as a query argument, so quotes or other SQL characters in a lock number
        // cannot change the statement.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{key});
        String localPath = "";
        // save adds a row each time, so the last matching row holds the newest path. With no
        // match, an empty string is returned, never null.
        if (cursor.moveToLast()) {
            localPath = cursor.getString(cursor.getColumnIndex(COL_LOCAL_PATH));
        }
        cursor.close();
        return localPath;
    }

    public static boolean save(KeyValueBean bean) {
        ContentValues contentValues = new ContentValues();
        // The bean's key becomes the lock number and its value becomes the local path.
        contentValues.put(COL_LOCK_NO, bean.key);
        contentValues.put(COL_LOCAL_PATH, bean.value);
        SQLiteDatabase sqLiteDatabase = getHelper().getWritableDatabase();
        long rowid = sqLiteDatabase.insert(TABLENAME, null, contentValues);
        ALog.d(TAG, "insert:" + rowid);
        sqLiteDatabase.close();
        // insert returns -1 on failure and otherwise the new row id, which starts at 1 with
        // AUTOINCREMENT, so rowid > 0 means the row was written.
        return rowid > 0;
    }

}
