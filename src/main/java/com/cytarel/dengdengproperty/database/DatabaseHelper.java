/*
 * Opens the app's SQLite database file at version 1. When the file is first created, it has
 * MediaDao and then OpenDoorRecordDao each create its own table on the same database.
 */
package com.cytarel.dengdengproperty.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cytarel.dengdengproperty.database.dao.MediaDao;
import com.cytarel.dengdengproperty.database.dao.OpenDoorRecordDao;

/**
 * The app's database; the DAOs make their own tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "dengdengproperty.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database instead of
     * onCreate.
     */
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, so the two tables are created together.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        MediaDao.createTable(db);
        OpenDoorRecordDao.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
