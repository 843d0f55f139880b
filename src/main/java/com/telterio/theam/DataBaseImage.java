/*
 * addContact inserts one row. getAllContacts reads every row by ascending id and fills imagename
 * in step, so index i in the returned list and in imagename describe the same picture.
 * deleteContact removes rows by name. Each method opens the database itself and closes it before
 * returning.
 */
package com.telterio.theam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the user's own theme pictures: one row per picture with its bytes and a name.
 */
public class DataBaseImage extends SQLiteOpenHelper {
    /**
     * Raising this version runs onUpgrade, which drops the table and every stored picture.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "THEAMIMAGE";
    private static final String TABLE_NAME = "IMAGES";
    private static final String KEY_ID = "id";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_NAME = "name";

    /**
     * Names of the pictures read by the last getAllContacts, in the same order as its list.
     */
    public ArrayList<String> imagename = new ArrayList<String>();

    public DataBaseImage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id the SQLite rowid, so a new row gets an id above all
        // existing ones, and sorting by id gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_IMAGE + " BLOB," + KEY_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addContact(byte[] image, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE, image);
        values.put(KEY_NAME, name);
        // Names are not unique, so adding the same name twice stores two rows.
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Pictures in the order they were added. Fills imagename alongside.
     */
    public List<byte[]> getAllContacts() {
        List<byte[]> images = new ArrayList<byte[]>();
        // A new list replaces the old one, so a list a caller took earlier keeps its old names.
        imagename = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The column order here fixes the indices read below: the picture is at 0 and the name at
        // 1.
        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_IMAGE, KEY_NAME}, null, null, null, null, KEY_ID + " ASC");
        // An empty table leaves both lists empty.
        if (cursor.moveToFirst()) {
            do {
                images.add(cursor.getBlob(0));
                imagename.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return images;
    }

    public void deleteContact(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this name, or none if nothing matches.
        db.delete(TABLE_NAME, KEY_NAME + " = ?", new String[]{name});
        db.close();
    }
}
