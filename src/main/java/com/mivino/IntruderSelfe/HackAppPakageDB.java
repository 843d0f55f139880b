/*
 * Keeps a one-table SQLite store (database HACKPAKAGE, table HACK) with one row per capture,
 * holding a package name and a picture name. insertApp adds a row, remove deletes rows by picture
 * name, getAllLockedapp returns every row as a two-element array with the last-read row first, and
 * clearDatabase empties the table. A version change drops and recreates the table, which discards
 * all stored rows.
 */
package com.mivino.IntruderSelfe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class HackAppPakageDB extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "HACKPAKAGE";
    // Hack table name
    private static final String TABLE_NAME = "HACK";
    // Hack Table Columns names
    private static final String APP_ID = "id";
    private static final String PACKAGE_NAME = "p_name";
    private static final String PICTURW_NAME = "pic_name";
    private static final String STATUS = "status";


    public HackAppPakageDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite assigns it on insert because insertApp never
        // sets it; status is never written by this class.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + PACKAGE_NAME + " TEXT,"
                + PICTURW_NAME + " TEXT," + STATUS + " INTEGER )";
        db.execSQL(CREATE_CONTACTS_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * Stores a package name together with its picture name
     */
    public void insertApp(String pkg_name, String pic_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PACKAGE_NAME, pkg_name);
        values.put(PICTURW_NAME, pic_name);
        // Inserting Row
        db.insert(TABLE_NAME, null, values);

    }

    /**
     * Removes the rows with the given picture name
     */
    public void remove(String image_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose pic_name equals the argument; if nothing matches, no row is
        // removed.
        db.delete(TABLE_NAME, PICTURW_NAME + " = ?", new String[]{image_path});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - "
                + image_path);
        db.close();
    }

    public ArrayList<String[]> getAllLockedapp() {
        ArrayList<String[]> uninstalledList = new ArrayList<String[]>();
        // A writable handle is used even for reading, and it is closed once the cursor is drained.
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select  * from  " + TABLE_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Now populate the array list with package and picture names
        if (cursor.moveToFirst()) {
            do {
                // Indexes 1 and 2 follow the column order id, p_name, pic_name, status, so element
                // 0 is the package name and element 1 is the picture name.
                String str[] = new String[]{cursor.getString(1),
                        cursor.getString(2)
                };
                uninstalledList.add(str);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // The select has no ORDER BY; reversing puts the last row returned first, and callers pair
        // this order with the newest-first file list.
        Collections.reverse(uninstalledList);
        return uninstalledList;
    }

    public void clearDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the table.
        db.execSQL("DELETE FROM " + TABLE_NAME);
    }
}
