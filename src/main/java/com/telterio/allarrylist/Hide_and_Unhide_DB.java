/*
 * Records where each hidden file came from. Each row pairs an original path (o_i_p) with its
 * hidden path (h_i_p), tagged with a type (CLICK_POSS) and a folder name. The file VAULT_HIDE sits
 * in the same <fldername>.Data folder as FolderNmaeDatabase's file. Queries list a folder's files,
 * pick a first row as cover, look up an original path from a hidden one, or count files of a type.
 * Several lookups also store their match count in the static image_number_in_folder, which callers
 * read right after the call.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class Hide_and_Unhide_DB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "VAULT_HIDE";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME    = "MALLOW_VALUT_HIDE";
    private static final String APP_ID        = "id";
    private static final String IMAGE_0rignal_PATH   = "o_i_p";
    private static final String HIDE_IMAGE_PATH = "h_i_p";
    /**
     * Holds the row count of the latest getcoverpic, get_hideFile_Orignal_path, ge_image_orignal
     * or getcoverpic_otherfiles call, shared by every instance. After a hidden-path lookup it
     * counts matches for that path, not the folder's size.
     */
    public static int image_number_in_folder;
    private static final String TYPE_IM_V = "CLICK_POSS";
    private static final String FOLDER_NAME = "foldername";
    public static String clickpo ="-1";


    public Hide_and_Unhide_DB(Context context) {

        super(context, setDatbasePath(), null, DATABASE_VERSION);

    }


    //create database

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SELECT * returns columns as 0 id, 1 o_i_p, 2 h_i_p, 3 foldername, 4 CLICK_POSS. Because
        // CLICK_POSS has INTEGER affinity, numeric text such as "1" is stored as 1, and a bound
        // "1" is converted the same way when compared.
        db.execSQL( "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + IMAGE_0rignal_PATH     + " TEXT,"
                + HIDE_IMAGE_PATH     + " TEXT,"
                + FOLDER_NAME     + " TEXT,"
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
     * fol_n_ch is stored as the hidden path h_i_p, and type_im_v is stored as CLICK_POSS.
     */
    public void insertApp_Data(String o_i_p,String fol_n_ch,String type_im_v,String foldername)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(IMAGE_0rignal_PATH, o_i_p);
        values.put(HIDE_IMAGE_PATH, fol_n_ch);
        values.put(TYPE_IM_V, type_im_v);
        values.put(FOLDER_NAME, foldername);
        db.insert(TABLE_NAME, null, values);
    }


    public void remove(String a_name)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by hidden path, in every folder and type.
        db.delete(TABLE_NAME, HIDE_IMAGE_PATH + " = ?", new String[]{String.valueOf(a_name)});
        db.close();
    }

    public void remove_after_movefile(String a_name)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row of that folder, whatever its type.
        db.delete(TABLE_NAME, FOLDER_NAME + " = ?", new String[]{String.valueOf(a_name)});
        db.close();
    }


    /**
     * Builds one HidendataStore per row of the given type and folder, with the original path from
     * column 1 and the hidden path from column 2. The list is empty when nothing matches.
     */
    public   ArrayList<HidendataStore> getAllapps_lock_unlock(String check,String foldername)
    {
        ArrayList<HidendataStore> applist = new ArrayList<HidendataStore>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = getListDataByNumber(check, foldername);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                HidendataStore store = new HidendataStore();
                String strings =c.getString(1);
                String path = c.getString(2);
                store.setHiden_folder_path(path);
                store.setImage_orignal_path(strings);
                applist.add(store);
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
        db.delete(TABLE_NAME,null,null);
    }

    /**
     * The caller must close the returned cursor.
     */
    public synchronized Cursor getListDataByNumber(String number,String foldername) {

        SQLiteDatabase db = getReadableDatabase();

        return db.rawQuery("SELECT * FROM " + TABLE_NAME + " where CLICK_POSS = ? AND foldername = ?",
                new String[]{String.valueOf(number), String.valueOf(foldername)});

    }

    /**
     * Returns the hidden path of the first matching row, or "" for an empty folder. With no ORDER
     * BY, SQLite decides which row is first. For example, three rows set image_number_in_folder to
     * 3.
     */
    public String getcoverpic(String clickpo,String foldername) {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = getListDataByNumber(clickpo, foldername);
        image_number_in_folder = cursor.getCount();
        String cover_pic_path = "";
        if (cursor.moveToFirst()) {
            cover_pic_path = cursor.getString(2);
        }

        cursor.close();
        db.close();

        return cover_pic_path;

    }

    /**
     * Counts rows of one type across all folders. Unlike the other lookups, it leaves the
     * connection open.
     */
    public int get_hide_image_size( String typeofFile ) {

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " where CLICK_POSS = ?",
                new String[]{String.valueOf(typeofFile)});
        int count = cursor.getCount();
        cursor.close();
        System.out.println("");
        return count;

    }


    /**
     * Yields the same folder as FolderNmaeDatabase, with the file name VAULT_HIDE.
     */
    private static String setDatbasePath() {
        File file = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        file.mkdirs();
        String fpp = file.getAbsolutePath();
        fpp += "/VAULT_HIDE";

        return fpp;
    }

    /**
     * Returns the original path stored for this hidden path in this folder, or "" when none
     * exists.
     */
    public  String get_hideFile_Orignal_path(String hidepath,String foldername)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String orignalpath = "";
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT * FROM " + TABLE_NAME + " where h_i_p = ? AND foldername = ?",
                new String[]{String.valueOf(hidepath), String.valueOf(foldername)});
        image_number_in_folder = cursor.getCount();
        if (cursor.moveToFirst())
        {
            orignalpath = cursor.getString(1);
            System.out.println();
        }
        cursor.close();
        db.close();
        return orignalpath;

    }

    /**
     * Like get_hideFile_Orignal_path, but it filters by type instead of folder.
     */
    public String ge_image_orignal(String clickpos,String hidepath) {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT * FROM " + TABLE_NAME + " where CLICK_POSS = ? AND h_i_p = ?",
                        new String[]{String.valueOf(clickpos), String.valueOf(hidepath)});
        image_number_in_folder = cursor.getCount();
        String cover_pic_path = "";
        if (cursor.moveToFirst()) {
            cover_pic_path = cursor.getString(1);
        }

        cursor.close();
        db.close();

        return cover_pic_path;
    }

    /**
     * Returns [hidden path, original path] of the first matching row. Both stay "" when the folder
     * has no rows of this type.
     */
    public String[] getcoverpic_otherfiles(String clickpo,String foldername) {
        String[] strings= new String[2];
        strings[0]="";
        strings[1]="";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = getListDataByNumber(clickpo, foldername);
        image_number_in_folder = cursor.getCount();

        if (cursor.moveToFirst()) {

            strings[0] = cursor.getString(2);
            strings[1] = cursor.getString(1);
            System.out.println();
        }

        cursor.close();
        db.close();

        return strings;
    }
}
