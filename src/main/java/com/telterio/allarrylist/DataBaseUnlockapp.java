/*
 * SQLiteOpenHelper that keeps a list of strings in the a_name column of table MALLOW_VALUT. It
 * supports adding, removing, checking membership, listing them sorted, and clearing. Rows inserted
 * here fill only a_name, so p_name and CLICK_POSS stay null. The file VAULT sits in the app's
 * default database folder.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseUnlockapp extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "VAULT";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME    = "MALLOW_VALUT";
    private static final String APP_ID        = "id";
    private static final String IMAGE_PATH   = "a_name";
    private static final String CLICK_IMAGE = "p_name";
    private static final String CLICK_POSS = "CLICK_POSS";
    public static String clickpo ="-1";


    public DataBaseUnlockapp(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    //create database

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SELECT * returns columns as 0 id, 1 a_name, 2 p_name, 3 CLICK_POSS.
        // getAllapps_lock_unlock relies on index 1.
        db.execSQL( "CREATE TABLE " + TABLE_NAME + "("
                        + APP_ID + " INTEGER PRIMARY KEY ,"
                        + IMAGE_PATH     + " TEXT,"
                        + CLICK_IMAGE     + " TEXT,"
                        + CLICK_POSS     + " INTEGER )"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again

        onCreate(db);

    }

    //inseart app

    public void insertApp_Data(String a_name)
    {
        System.out.println("ppppppp=="+a_name);
        // There is no uniqueness check, so adding the same value twice stores two rows, and remove
        // then deletes both.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(IMAGE_PATH, a_name);
        db.insert(TABLE_NAME, null, values);
    }


    //remove app

    public void remove(String a_name)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // Deletes every row whose a_name equals the argument.
        db.delete(TABLE_NAME, IMAGE_PATH + " = ?", new String[]{String.valueOf(a_name)});
        db.close();
    }

    // is image click and unlock added in db

    public boolean isimageclick(String name) {
        // Becomes true when any row has this a_name. On a match the method returns early without
        // db.close, leaving the connection open.
        boolean is_exits =false;

        String selectQuery = "select " + IMAGE_PATH + " from "
                + TABLE_NAME + " where a_name = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery ,new String[]{String.valueOf(name)});
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        cursor.close();
        db.close();
        return is_exits;
    }

    /**
     * Returns every a_name in SQLite's text order, with duplicates kept. For example, rows "b",
     * "a", "b" give ["a", "b", "b"]. The list is empty when the table has no rows.
     */
    public   ArrayList<String> getAllapps_lock_unlock()
    {
        ArrayList<String> applist = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM " + TABLE_NAME
                + " ORDER BY " +IMAGE_PATH;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                String strings =c.getString(1);
                applist.add(strings);
                System.out.println(""+strings);
            } while (c.moveToNext());
        }

        c.close();
        db.close();
        return applist;
    }


    public void clear_allunlockapp()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Empties the table but keeps it. Without AUTOINCREMENT, new ids may reuse old values.
        db.delete(TABLE_NAME,null,null);
    }
}
