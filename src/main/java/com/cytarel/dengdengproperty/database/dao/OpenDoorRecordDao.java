/*
 * Defines an OpenDoorRecord SQLite table and gives lazy access to a shared DatabaseHelper, in the
 * same way as the other DAO.
 */
package com.cytarel.dengdengproperty.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.database.DatabaseHelper;

public class OpenDoorRecordDao {
    private static final String TAG = OpenDoorRecordDao.class.getSimpleName();
    static DatabaseHelper helper;
    private static final String TABLENAME = "OpenDoorRecord";
    private static final String COL_ID = "id";//SQLite 主键默认叫rowid，我们这儿也叫id

    public static DatabaseHelper getHelper() {
        if (helper == null) {
            helper = new DatabaseHelper(App.mContext);
        }
        return helper;
    }

    public static void createTable(SQLiteDatabase db) {
        // The table has only its autoincrementing id column and no data columns.
        String sql = "create table if not exists " + TABLENAME + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT );";
        db.execSQL(sql);
    }

}
