/*
 * SQLiteOpenHelper for a single table that links a folder name (o_i_p) to a cover-picture path
 * (nochange), a folder type and a position string. The database file uses only the name
 * VAULT_HIDE_COVERNAME, so it lives in the app's default database folder. Rows are inserted,
 * updated and deleted by folder name, can also be deleted or checked by cover path, and are read
 * back by type plus name. Nothing in the table enforces one row per folder.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class CoverPhoto_DataBase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "VAULT_HIDE_COVERNAME";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME    = "MALLOW_VALUT_COVERPIC";
    private static final String APP_ID        = "id";
    private static final String FOLDERNAME   = "o_i_p";
    private static final String COVER_PIC_PATH = "nochange";
    private static final String FOLDER_TYPE        = "foldertype";
    private static final String POSSITION = "possition";

    public static String clickpo ="-1";

    Context mcon;


    public CoverPhoto_DataBase(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    //create database

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SELECT * returns the columns in this order: 0 id, 1 o_i_p, 2 nochange, 3 foldertype, 4
        // possition. get_coverpic reads them by these indices. An INTEGER PRIMARY KEY is filled in
        // automatically on insert.
        db.execSQL( "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + FOLDERNAME     + " TEXT,"
                + COVER_PIC_PATH     + " TEXT,"
                + FOLDER_TYPE     + " TEXT,"
                + POSSITION     + " TEXT )"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs only when DATABASE_VERSION is raised, and it drops every stored cover.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again

        onCreate(db);

    }

    /**
     * Always adds a new row, so inserting the same folder twice leaves two rows. update_cover_pic
     * and Delete_folder then act on all of them.
     */
    public void insertApp_Data(String o_i_p, String cover_pic_path, String folder_type, String possition)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(FOLDERNAME, o_i_p);
        values.put(COVER_PIC_PATH, cover_pic_path);
        values.put(FOLDER_TYPE, folder_type);
        values.put(POSSITION, possition);
        db.insert(TABLE_NAME, null, values);
    }


    public void Delete_folder(String a_name)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // Removes every row for that folder name, whatever its type.
        db.delete(TABLE_NAME, FOLDERNAME + " = ?", new String[]{String.valueOf(a_name)});
        db.close();
    }

    public void clear_allunlockapp()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME,null,null);
    }

    /**
     * Returns a [possition, cover path] pair for each row that matches both the type and the
     * folder name. For example, row (7, "Trip", "/x/a.jpg", "1", "3") queried with ("1", "Trip")
     * gives ["3", "/x/a.jpg"]. The list is empty when nothing matches.
     */
    public ArrayList<String[]> get_coverpic(String typeimv, String folderonumber) {

        ArrayList<String[]> applist = new ArrayList<>();
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor c = getListDataByNumber(typeimv, folderonumber);

            // looping through all rows and adding to list

            if (c.moveToFirst()) {

                do {
                    String[] strings = new String[]{c.getString(4), c.getString(2)};
                    applist.add(strings);
                } while (c.moveToNext());

            }

            // Closing db also closes the helper's shared connection, which getListDataByNumber
            // opened. The next call reopens it.
            c.close();
            db.close();
        } catch (Exception e) {
            // Any error is swallowed, and the rows collected so far are returned.
            System.out.println("");
        }

        return applist;

    }

    /**
     * Returns true when at least one row has this folder name. A match returns before db.close, so
     * the connection stays open.
     */
    public boolean is_folder_name_avlable(String icon_state)
    {
        boolean is_exits =false;
        String selectQuery = "select * FROM " + TABLE_NAME + " where o_i_p = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery ,new String[]{String.valueOf(icon_state)});
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        cursor.close();
        db.close();
        return is_exits;
    }

    /**
     * Rewrites all four fields on every row whose o_i_p equals folder_name. It does not insert, so
     * a folder without a row stays absent.
     */
    public void update_cover_pic(String folder_name,String cover_pic_path,String ice,String postion) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(FOLDERNAME, folder_name);

        values.put(COVER_PIC_PATH, cover_pic_path);

        values.put(FOLDER_TYPE, ice);

        values.put(POSSITION, postion);

        db.update(TABLE_NAME, values, FOLDERNAME + " = ?", new String[]{String.valueOf(folder_name)});

    }

    /**
     * The caller must close the returned cursor. synchronized only guards against concurrent calls
     * on this one helper instance.
     */
    public synchronized Cursor getListDataByNumber(String type,String name) {

        SQLiteDatabase db = getReadableDatabase();

        return db.rawQuery("SELECT * FROM " + TABLE_NAME + " where foldertype = ? AND o_i_p = ?",
                new String[]{String.valueOf(type), String.valueOf(name)});

    }

    /**
     * Same check as is_folder_name_avlable, but matched against the cover path column.
     */
    public  boolean is_Coverpath_avlable(String path)
    {
        boolean is_exits =false;
        String selectQuery = "select * FROM " + TABLE_NAME + " where nochange = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery ,new String[]{String.valueOf(path)});
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        cursor.close();
        db.close();
        return is_exits;
    }

    public void Delete_coverpath(String path)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_NAME, COVER_PIC_PATH + " = ?", new String[]{String.valueOf(path)});
        db.close();
    }
}
