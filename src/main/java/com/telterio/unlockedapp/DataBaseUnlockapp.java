/*
 * Keeps a single SQLite table of apps, each row holding an auto-assigned id, an app name, a
 * package name and an integer status. Inserts start at status 1 and skip packages that are already
 * present, plus two fixed package names. Read methods either return lists sorted by name, with
 * some fixed names filtered out, or append matching rows to the shared static
 * Installapplication.arrlist_Top list. getsettingpakage copies matching rows into DataBaseAdapter
 * and marks them with status 2 here. Readers fetch columns by position, so the column order in
 * onCreate must not change.
 */
package com.telterio.unlockedapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvanex.designdemo.Applications;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.Installapplication;

import java.util.ArrayList;
import java.util.List;

public class DataBaseUnlockapp extends SQLiteOpenHelper {
	
	/**
	 * Raising this number makes onUpgrade run, which drops the table and all its rows.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "Unlockappdbname";
	private static final String TABLE_NAME = "unlockappdatabase";
	
	private static final String APP_ID = "id";
    private static final String APP_NAME = "a_name";
    private static final String PACKAGE_NAME = "p_name";
    
    private static final String STATUS = "status";
    
	public DataBaseUnlockapp(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so it is filled in
		// automatically because no insert supplies it. Readers use positions 1, 2 and 3 for name,
		// package and status.
		String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ," + APP_NAME
                + " TEXT,"+ PACKAGE_NAME + " TEXT,"+STATUS+" INTEGER "+ "" +")";
		sqLiteDatabase.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(sqLiteDatabase);
	}
	
	
	 public void Unlockapp_insertApp(UnlockAppData unlockAppData) {

	        // Checking for an existing row first keeps one row per package on this insert path; a
	        // package already present is left untouched, status included.
	        boolean isInsert = islockapp(unlockAppData.getA_pakagename());
	        if (!( (isInsert)
	                || (unlockAppData.getA_pakagename().equalsIgnoreCase("com.google.android.googlequicksearchbox"))
	                || (unlockAppData.getA_pakagename().equalsIgnoreCase("com.zalronia.gallerylock.ninexsoftech")))) {

	            System.out.println("unlockAppData" + unlockAppData.getName());
	            SQLiteDatabase db = this.getWritableDatabase();
	            ContentValues values = new ContentValues();
	            values.put(APP_NAME, unlockAppData.getName());
	            values.put(PACKAGE_NAME, unlockAppData.getA_pakagename());
	            values.put(STATUS, 1);
	           
	            db.insert(TABLE_NAME, null, values);
	        }
	    }
	 
	    /**
	     * Deletes every row whose package matches; an unknown package deletes nothing.
	     */
	    public void remove(String packageName) {
	        SQLiteDatabase db = this.getWritableDatabase();
	        db.delete(TABLE_NAME, PACKAGE_NAME +" = ?", new String[]{String.valueOf(packageName)});
	        Log.i("Deleted", "Uninstalled App deleted from DataBase - "+packageName);
	        db.close();
	    }
	    
	   
	    /**
	     * Returns only the names of status-1 rows, in no guaranteed order since there is no ORDER
	     * BY; an empty table gives an empty list.
	     */
	    public List<String> getSelectedApps() {
	        List<String> appList = new ArrayList<String>();
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery("SELECT " + APP_NAME + " FROM " + TABLE_NAME + " WHERE " + STATUS + " = 1", null);
	        if (cursor.moveToFirst()) {
	            do {
	                appList.add(cursor.getString(0));
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        return appList;
	    }
	    
	    /**
	     * The WHERE clause already restricts the rows to status 1, so every entry is 1 and only
	     * the size of the list carries information.
	     */
	    public List<Integer> getStatus() {
	        List<Integer> appList = new ArrayList<Integer>();
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery("SELECT " + STATUS+ " FROM " + TABLE_NAME + " WHERE "+STATUS+" = 1", null);
	        if (cursor.moveToFirst()) {
	            do {
	                appList.add(cursor.getInt(0));
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        return appList;
	    }
	    
	    /**
	     * Matches on package and also rewrites the name; if no row has that package, nothing is
	     * updated and no row is inserted.
	     */
	    public void update_lock_unlock_app(String App_name,String App_pakage,int status)
	    {
	    	SQLiteDatabase db = this.getWritableDatabase();
	    	   ContentValues values = new ContentValues(); 
	            values.put(APP_NAME, App_name);
		        values.put(PACKAGE_NAME, App_pakage);
		        values.put(STATUS, status);
		    	
		        String where = PACKAGE_NAME + " = ?";

		        db.update(TABLE_NAME, values, where, new String[]{String.valueOf(App_pakage)}); 
	    }

	    public boolean islockapp(String pkage)  
	    { 
	    	
	        SQLiteDatabase db = this.getWritableDatabase();	        
	        
	        // The package is bound as a ? argument, so its text is never parsed as SQL; any
	        // matching row makes the result true.
	        Cursor cursor1 = db.rawQuery("select "+PACKAGE_NAME+" from "+ TABLE_NAME +" where "+PACKAGE_NAME+" = ?", new String[]{String.valueOf(pkage)});
	        if(cursor1.moveToFirst()) 
	        {	        	    	
	            cursor1.close();
	            return true;
	        }
	        cursor1.close();
	        db.close();
	        
	        return false;
	        
	    }
	    
	    public ArrayList<UnlockAppData> getAllunlockedapp() { 
	        ArrayList<UnlockAppData> mSelectApp = new ArrayList<UnlockAppData>();
	        SQLiteDatabase db = this.getWritableDatabase();
	        
	        String selectQuery = "SELECT  * FROM " + TABLE_NAME +" ORDER BY "+APP_NAME+" ASC";
	         
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        if (cursor.moveToFirst()) {
	            do {
	            	UnlockAppData app = new UnlockAppData();
	            	
	            	// Column 1 is the app name; rows whose name equals one of these three strings,
	            	// ignoring case, are left out of the result.
	            	if(!( (cursor.getString(1).equalsIgnoreCase("ds"))||(cursor.getString(1).equalsIgnoreCase("zzz"))||(cursor.getString(1).equalsIgnoreCase("com.zalronia.gallerylock.ninexsoftech"))))
	            	{
	            	app.setName(cursor.getString(1));
					app.setA_pakagename(cursor.getString(2));	
					app.setStatus(cursor.getInt(3));
					mSelectApp.add(app);
					 }
	            } while (cursor.moveToNext());
	        }
	        cursor.close(); 
	        db.close();
	        		
			return mSelectApp;
		
	    }
	    
	    /**
	     * When istop_five is true, rows are appended to the shared Installapplication.arrlist_Top
	     * and that list is returned, together with whatever it already held. If no row passes the
	     * name filter, the new empty list is returned instead. When istop_five is false, a new
	     * list is returned.
	     */
	    public ArrayList<Applications> getAllapps_lock_unlock(boolean istop_five) { 
	        ArrayList<Applications> mSelectApp = new ArrayList<Applications>();
	        SQLiteDatabase db = this.getWritableDatabase();	
	        		
	        String selectQuery = "SELECT  * FROM " + TABLE_NAME +" ORDER BY "+APP_NAME+" ASC";
	         
	        Cursor cursor = db.rawQuery(selectQuery, null);
	       
	        if (cursor.moveToFirst()) {
	            do {
	            	Applications app = new Applications();
	            	if(!( (cursor.getString(1).equalsIgnoreCase("Play Store"))||(cursor.getString(1).equalsIgnoreCase("Settings"))||(cursor.getString(1).equalsIgnoreCase("Package installer"))||(cursor.getString(1).equalsIgnoreCase("Incoming Call"))||(cursor.getString(1).equalsIgnoreCase("ds"))||(cursor.getString(1).equalsIgnoreCase("zzz"))))
	            	{
	            	  
	            	app.setName(cursor.getString(1));
					app.setA_pakagename(cursor.getString(2));	
					app.setStatus(cursor.getInt(3));
					
					if(istop_five)
					{
						Installapplication.arrlist_Top.add(app);
						mSelectApp=Installapplication.arrlist_Top;
					}
					else
					{
						mSelectApp.add(app);
					}
					
					 }
	            	
	            } while (cursor.moveToNext());
	        }
	        cursor.close(); 
	        db.close();
	        		
			return mSelectApp;
		
	    }
	    
	    public void getfive_uperapp(String filter) 
	    {
	    	
	        ArrayList<Applications> mSelectApp = new ArrayList<Applications>();
	        SQLiteDatabase db = this.getWritableDatabase();
	        
	        // The comparison uses SQLite's default case-sensitive match on a_name; every matching
	        // row is appended to arrlist_Top and nothing is returned.
	        String selectQuery = "select * FROM " + TABLE_NAME +" where a_name = ?";
	        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(filter)});  
	       
	        if (cursor.moveToFirst()) {
	            do {
	            	Applications app = new Applications();
	            		 	
	            		app.setName(cursor.getString(1));
						app.setA_pakagename(cursor.getString(2));	
						app.setStatus(cursor.getInt(3));
						Installapplication.arrlist_Top.add(app);
					
	            } while (cursor.moveToNext());
	        }
	        cursor.close(); 
	        db.close();
	        		
			
		
	    }
	    

	    public void get_pkgfrompkagename(String pkagename) 
	    {
	    	
	        ArrayList<Applications> mSelectApp = new ArrayList<Applications>();
	        SQLiteDatabase db = this.getWritableDatabase();
	       
	        // Same as getfive_uperapp, but the match is on the package column.
	        String selectQuery = "select * FROM " + TABLE_NAME +" where p_name = ?";
	        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(pkagename)});  
	       
	        if (cursor.moveToFirst()) {
	            do {
	            	Applications app = new Applications();
	            		 	
	            		app.setName(cursor.getString(1));
						app.setA_pakagename(cursor.getString(2));	
						app.setStatus(cursor.getInt(3));
						Installapplication.arrlist_Top.add(app);
					
	            } while (cursor.moveToNext());
	        }
	        cursor.close(); 
	        db.close();
	        		
			
		
	    }
	    
	    public void clear_allunlockapp() {
	        SQLiteDatabase db = this.getWritableDatabase();
	        // Passing a null where clause deletes all rows; the table itself stays.
	        db.delete(TABLE_NAME, null, null);
	    }
	    
	    public void getsettingpakage(String filter,Context context) 
	    {
	    	
	        SQLiteDatabase db = this.getWritableDatabase();
	        String selectQuery = "select * FROM " + TABLE_NAME +" where a_name = ?";
	        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(filter)});  
	       
	        if (cursor.moveToFirst()) {
	            do {
	            	// For each row whose name matches, the row is copied into DataBaseAdapter's
	            	// store with status 1, and then its status here is set to 2 by package.
	            	DataBaseAdapter dataBaseAdapter = new DataBaseAdapter (context);
	            	dataBaseAdapter.insertApp(cursor.getString(1), cursor.getString(2), 1);
	            	update_lock_unlock_app(cursor.getString(1), cursor.getString(2), 2);
	            		 	
	            } while (cursor.moveToNext());
	            
	        }
	        cursor.close(); 
	        db.close();
	        		
		
	    }
	    
	    public int gettotalapp() { 
	       
	        SQLiteDatabase db = this.getWritableDatabase();
	        
	        // The count is all rows in the table; the ORDER BY has no effect on it.
	        String selectQuery = "SELECT  * FROM " + TABLE_NAME +" ORDER BY "+APP_NAME+" ASC";
	         
	        Cursor cursor = db.rawQuery(selectQuery, null);
	       
			int count = cursor.getCount();
			cursor.close();
			return count;
		
	    }

}
