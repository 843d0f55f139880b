/*
 * Stores locked apps in one SQLite table whose rows hold an id, an app name, a package name and an
 * integer status, in that column order. The adapter adds a row when an app is locked, deletes it
 * when the app is unlocked, and reads the package column back as its lock list. Other methods read
 * or toggle the status column. insertApp calls islockapp to avoid adding a second row for a
 * package that is already stored.
 */
package com.dalvanex.designdemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telterio.lockedapps.LockedAppData;

import java.util.ArrayList;
import java.util.List;

public class DataBaseAdapter extends SQLiteOpenHelper {
	Cursor resultSet;
	/**
	 * Raising DATABASE_VERSION triggers onUpgrade, which drops the table and every stored lock
	 * with it.
	 */
	private static final String DATABASE_NAME = "animesh_applock1";
	private static final int DATABASE_VERSION = 1;
	
	private static final String TABLE_NAME = "applock_scr1";
	private static final String APP_NAME = "a_name";
	private static final String APP_ID="id";
	private static final String PACKAGE_NAME = "p_name";
	private static final String STATUS = "status";
	
	/**
	 * Static, and overwritten by every islockapp call with the package that call checked.
	 */
	public static String pakagename="";
	
	public DataBaseAdapter(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order set here fixes the indexes the readers below use: index 1 is the name
		// and index 2 is the package.
		String SQL_TABLE_CREATE ="CREATE TABLE "+TABLE_NAME+"("
				+ APP_ID + " INTEGER PRIMARY KEY ,"
				+ APP_NAME + " TEXT,"
				+ PACKAGE_NAME + " TEXT,"
				+ STATUS + " INTEGER "
				+ ")";
		db.execSQL(SQL_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
	}
	
	public void insertApp(String appName, String pakageName, int status)
    {
		// islockapp answers false for com.android.incallui even when it is stored, so that package
		// gains another row on each call.
		if(!islockapp(pakageName)) {
			  SQLiteDatabase db = this.getWritableDatabase();
		      ContentValues values = new ContentValues();
		 
		      values.put(APP_NAME, appName); //Table column name,new value
		      values.put(PACKAGE_NAME, pakageName);
		      values.put(STATUS, status);
		      
		      db.insert(TABLE_NAME, null, values);
		}
      
    }
	
	
	
	
	public void remove(String pakageName)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this package, including duplicates.
        db.delete(TABLE_NAME, PACKAGE_NAME + " =?", new String[]{String.valueOf(pakageName)});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + pakageName);
        db.close();
    }
	
	public List<String> getSelectedApps()
    {
        List < String > apps = new ArrayList<String>();
 
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns app names, not packages, of the rows whose status is 1.
        String selectQuery = "SELECT " + APP_NAME + " FROM " + TABLE_NAME + " WHERE " + STATUS + " = 1";
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        if (cursor.moveToFirst()) {
            do {
            	apps.add(cursor.getString(0));  //database first column 0 index
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return apps;
    }
 
    public List < Integer > getStatus()
    {
        List < Integer > status = new ArrayList<Integer>();
 
        SQLiteDatabase db = this.getReadableDatabase();
        // Every value returned is 1, so the size of the list equals the number of rows with status
        // 1.
        String selectQuery = "SELECT " + STATUS + " FROM " + TABLE_NAME + " WHERE " + STATUS + " = 1";
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        if (cursor.moveToFirst()) {
            do {
            	status.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return status;
    }
    
    public void updateStatus(String app){
		
		SQLiteDatabase 	db_read = this.getReadableDatabase();
		String selectQuery = "select " +STATUS + " from " + TABLE_NAME + " where " + APP_NAME + " = ?" ;
		
		Cursor cursor = db_read.rawQuery(selectQuery, new String[]{String.valueOf(app)});
		
		SQLiteDatabase db_write = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		if (cursor.moveToFirst()) {
            do {
            	// A stored 1 becomes 0 and any other value becomes 1. When several rows match, the
            	// value from the last row read is written to all of them.
            	if(cursor.getInt(0)==1)
            		values.put(STATUS, 0);
            	else
            		values.put(STATUS, 1);
            } while (cursor.moveToNext());
        }
		 
	    //updating row
	    db_write.update(TABLE_NAME, values,APP_NAME + " = ?", new String[]{String.valueOf(app)});
	    Log.i("Updated" , "Status updated");
	    cursor.close();
        db_write.close();
	}
    
    
    public boolean islockapp(String pakagename) {
    	try
    	{
    		//check this pakage in database or not
    		this.pakagename=pakagename;
    		
    		SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
    		resultSet = sqLiteDatabase.rawQuery("select " +
  			      PACKAGE_NAME + " from " + TABLE_NAME + " where " + PACKAGE_NAME + " = ?" ,
  			      new String[]{String.valueOf(pakagename)});
    		
    		//this pakage in database
			if (resultSet.moveToFirst()) {
				// A stored com.android.incallui still counts as unlocked here; the finally block
				// closes the cursor on every path.
				if(pakagename.equalsIgnoreCase("com.android.incallui")) {
					return false;
				}
				return true;
			}else {
				sqLiteDatabase.close();
			}
    	}finally{
    		if (resultSet != null) {
    		     resultSet.close();
    		  }	
    	}
		return false;
	}
    
    /**
     * Every row becomes a LockedAppData marked as locked, whatever its status column holds, sorted
     * by app name.
     */
    public ArrayList<LockedAppData>  getAllLockedapp() {
    	ArrayList<LockedAppData>   arrayList=new ArrayList<LockedAppData>();
    	SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
    	String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
    	Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
    	
    	if (cursor.moveToFirst()) {
            do {
            	LockedAppData app=new LockedAppData();
            	app.setName(cursor.getString(1));
            	app.setA_pakagename(cursor.getString(2));
            	app.setStatus(true);
            	arrayList.add(app);
            } while (cursor.moveToNext());
        }
    	cursor.close();
    	sqLiteDatabase.close();
    	return arrayList;
    }
    
    /**
     * Returns the package column of every row in app-name order; the adapter caches this list as
     * lockedapp.
     */
    public ArrayList<String>  getAllLockappPakge() {
    	ArrayList<String>   arrayList=new ArrayList<String>();
    	SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
    	String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
    	Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
    	
    	if (cursor.moveToFirst()) {
            do {
            	arrayList.add(cursor.getString(2));
            } while (cursor.moveToNext());
        }
    	cursor.close();
    	sqLiteDatabase.close();
    	return arrayList;
    }
    
    /**
     * Counts every row, whatever its status.
     */
    public  int isTotalappLoked() {
    	SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
    	String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
    	Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
    	int count = cursor.getCount();
    	cursor.close();
    	return count;
    }

}
