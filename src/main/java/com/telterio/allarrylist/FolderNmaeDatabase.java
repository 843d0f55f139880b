/*
 * SQLiteOpenHelper for user-created folders. Each row holds a display name (o_i_p), a key
 * (nochange) and a folder type. The database file is placed under Utility.pathdata in the
 * <fldername>.Data folder, next to Hide_and_Unhide_DB's file. Deleting and renaming locate rows by
 * nochange, so the display name can change while the key stays the same. Listing and existence
 * checks filter by foldertype.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class FolderNmaeDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "VAULT_HIDE_FOLDERNAME";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME    = "MALLOW_VALUT_FOLDER";
    private static final String APP_ID        = "id";
    private static final String FOLDERNAME   = "o_i_p";
    private static final String FOLDER_N_CHANGE = "nochange";
    private static final String FOLDER_TYPE        = "foldertype";
    private static final String TYPE_IM_V = "CLICK_POSS";

    public static String clickpo ="-1";

    Context mcon;


    public FolderNmaeDatabase(Context context) {

        // The static setDatbasePath runs before super because no instance exists yet. It creates
        // the folder and returns an absolute path, so the helper opens that file instead of one in
        // the default database folder.
        super(context, setDatbasePath(), null, DATABASE_VERSION);

    }

    //create database

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SELECT * returns columns as 0 id, 1 o_i_p, 2 nochange, 3 foldertype, 4 CLICK_POSS.
        // get_allfoldername reads indices 1 and 2.
        db.execSQL( "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + FOLDERNAME     + " TEXT,"
                + FOLDER_N_CHANGE     + " TEXT,"
                + FOLDER_TYPE     + " TEXT,"
                + TYPE_IM_V     + " INTEGER )"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again

        onCreate(db);

    }

    /**
     * CLICK_POSS is left null. No uniqueness check is made, so repeated inserts add more rows.
     */
    public void insertApp_Data(String o_i_p, String fol_n_ch, String type_im_v)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(FOLDERNAME, o_i_p);
        values.put(FOLDER_N_CHANGE, fol_n_ch);
        values.put(FOLDER_TYPE, type_im_v);
        db.insert(TABLE_NAME, null, values);
    }


    public void Delete_folder(String o_i_p)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // The argument is matched against nochange, so callers must pass the value that was stored
        // as fol_n_ch, not the display name.
        db.delete(TABLE_NAME, FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(o_i_p)});
        db.close();
    }

    public void clear_allunlockapp()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME,null,null);
    }

    /**
     * Returns a [o_i_p, nochange] pair for each row of the given type. For example, row ("Trip",
     * "k1", "1") with clickpo "1" gives ["Trip", "k1"]. The parameter hides the static clickpo
     * field.
     */
    public  ArrayList<String[]> get_allfoldername(String clickpo)
    {
        ArrayList<String[]> applist = new ArrayList<>();

        String selectQuery = "select * FROM " + TABLE_NAME + " where foldertype = ?";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(clickpo)});

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                String[] strings =new String[]{c.getString(1),c.getString(2)};
                applist.add(strings);
                System.out.println(""+applist);
            } while (c.moveToNext());
        }

        c.close();
        db.close();
        return applist;
    }

    /**
     * True when a row has this type and display name. The connection is closed on both outcomes.
     */
    public boolean is_folder_name_avlable(String icon_state,String folder_name)
    {
        boolean is_exits =false;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = getListDataByNumber(icon_state , folder_name);
        if (cursor.moveToFirst()) {
            is_exits = true;
        }
        cursor.close();
        db.close();
        return is_exits;
    }

    /**
     * The caller must close the returned cursor.
     */
    public synchronized Cursor getListDataByNumber(String clickpo,String foldername) {

        SQLiteDatabase db = getReadableDatabase();

        return db.rawQuery("SELECT * FROM " + TABLE_NAME + " where foldertype = ? AND o_i_p = ?",
                new String[]{String.valueOf(clickpo), String.valueOf(foldername)});

    }

    /**
     * Finds rows by nochange = change, sets the new display name and type, and writes the same key
     * back. For example, renamefolder("Holiday", "k1", "1") turns ("Trip", "k1", "1") into
     * ("Holiday", "k1", "1").
     */
    public void renamefolder(String new_fo_name,String change,String iconstae) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(FOLDERNAME, new_fo_name);

        values.put(FOLDER_N_CHANGE, change);

        values.put(FOLDER_TYPE, iconstae);

        db.update(TABLE_NAME, values, FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(change)});

    }

    /**
     * With pathdata "/p" and fldername "F", File drops the trailing slash, giving "/p/F.Data", and
     * the result is "/p/F.Data/VAULT_HIDE_FOLDERNAME".
     */
    private static String setDatbasePath() {
        File file = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        file.mkdirs();
        String fpp = file.getAbsolutePath();
        fpp += "/VAULT_HIDE_FOLDERNAME";

        return fpp;
    }
}
