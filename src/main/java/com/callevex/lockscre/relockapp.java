/*
 * SQLite helper for one table of app rows, each with an id, a name, a package name and a status.
 * Rows are inserted with only a name and are matched and removed by name. They are read back
 * either all sorted by name or filtered on status 1. Four of the six data methods close the
 * database before returning; Relock_insertApp and clear_allunlockapp leave it open.
 */
package com.callevex.lockscre;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class relockapp extends SQLiteOpenHelper {


    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "Relockappname";

    private static final String TABLE_NAME = "relockppdatabase";
    private static final String APP_ID = "id";
    private static final String APP_NAME = "a_name";
    private static final String PACKAGE_NAME = "p_name";
    private static final String STATUS = "status";

    public relockapp(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Because id is an INTEGER PRIMARY KEY, it aliases the rowid, so inserts that omit id get
        // the next value automatically.
        String CREATE_GLOK_RELOK_APP = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + APP_NAME + " TEXT,"
                + PACKAGE_NAME + " TEXT," + STATUS + " INTEGER )";
        db.execSQL(CREATE_GLOK_RELOK_APP);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored row and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }
    public void Relock_insertApp(String a_name) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only a_name is set, so p_name and status stay NULL and such rows do not match the status
        // = 1 filter in getSelectedApps.
        values.put(APP_NAME, a_name);
        db.insert(TABLE_NAME, null, values);

    }
    public void remove(String appname) {
        SQLiteDatabase db = this.getWritableDatabase();
        // No column is unique, so this deletes every row carrying that name, including duplicates.
        db.delete(TABLE_NAME, APP_NAME + " = ?", new String[]{String.valueOf(appname)});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + appname);
        db.close();
    }

    public List<String> getSelectedApps() {
        List<String> apps = new ArrayList<String>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + APP_NAME + " FROM " + TABLE_NAME
                + " WHERE " + STATUS + " = 1", null);

        // When no rows match, moveToFirst is false and the empty list is returned.
        if (cursor.moveToFirst()) {

            do {
                String appName = cursor.getString(0);
                apps.add(appName);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return apps;
    }

    /**
     * Returns true if at least one row has this name. Only existence is checked, and the selected
     * p_name value is never read.
     */
    public boolean islockapp(String a_name) {

        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "select p_name from " + TABLE_NAME
                + " where a_name = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(a_name)});

        if (c.moveToFirst()) {
            c.close();
            db.close();
            return true;
        } else {
            c.close();
            db.close();
            return false;
        }
    }
    public ArrayList<String> getAllLockedapp() {

        ArrayList<String> lockedapps = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY "
                + APP_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // The column is looked up by name because SELECT * returns columns in table order
                // rather than a fixed index chosen here.
                String name = cursor.getString(cursor
                        .getColumnIndex(APP_NAME));

                lockedapps.add(name);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return lockedapps;
    }
    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes all rows.
        db.delete(TABLE_NAME, null, null);
    }
}
