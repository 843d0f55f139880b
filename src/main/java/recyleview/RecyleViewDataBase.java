/*
 * Stores recycle-view entries in a SQLite file kept in a directory built from Utility.pathdata and
 * Utility.fldername, not the app's default database folder. Each row keeps a stored path, a
 * folder/type label and an original path. get_allImagePath reads every row for one label on a
 * background thread and signals a Handler when it is done.
 */
package recyleview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.telterio.allarrylist.Utility;

import java.io.File;
import java.util.ArrayList;

public class RecyleViewDataBase extends SQLiteOpenHelper {

	Context		mcon;
	// Database Version
	private static final int	DATABASE_VERSION	= 1;

	// Database Name
	private static final String	DATABASE_NAME		= "VAULT_HIDE_RECYLEVIEW";
	private static final String	TABLE_NAME			= "MALLOW_VALUT_RECYLEVIEWIMAGE";						// data_base

	// column names
	private static final String	APP_ID				= "id";			// 0
	private static final String	IMAGEPATH			= "imagepath";	// 1
	private static final String	FOLDER_TYPE			= "foldertype";	// 2
	private static final String	IMAGEPATH_ORG_PATH	= "imageorignlpath";	// 3
	private static final String	TYPE_IM_V			= "CLICK_POSS";	// 4
	public static String	clickpo		= "-1";

	public RecyleViewDataBase(Context con) {
		// setDatbasePath runs before the helper is built, so its directory exists and
		// SQLiteOpenHelper opens that absolute file path.
		super(con, setDatbasePath(), null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_LOCK_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ," + IMAGEPATH + " TEXT,"
				+ FOLDER_TYPE + " TEXT," + IMAGEPATH_ORG_PATH + " TEXT," + TYPE_IM_V + " INTEGER )";
		db.execSQL(CREATE_LOCK_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping and recreating the table loses every stored row on a version change.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * The id is not set here, so SQLite assigns it as the INTEGER PRIMARY KEY; CLICK_POSS is left
	 * NULL.
	 */
	public void insertApp_Data(String paths, String FolderPath, String imagepath_org) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(IMAGEPATH, paths);
		values.put(FOLDER_TYPE, FolderPath);
		values.put(IMAGEPATH_ORG_PATH, imagepath_org);

		db.insert(TABLE_NAME, null, values);
	}

	public void Delete_folder(String paths) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every row whose imagepath equals paths exactly; no match is not an error.
		db.delete(TABLE_NAME, IMAGEPATH + " = ?", new String[] { String.valueOf(paths) });
		db.close();
	}

	public void clear_allunlockapp() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
	}

	/**
	 * The list is returned at once, still empty, and is filled later on a worker thread, so
	 * callers must wait for the handler's message 0 before reading it. Each element is {imagepath,
	 * foldertype, imageorignlpath}, taken from cursor columns 1, 2 and 3.
	 */
	public ArrayList<String[]> get_allImagePath(final String folder1, final Handler handler) {
		final ArrayList<String[]> LockedAppDatalist = new ArrayList<String[]>();

		String query;
		query = "select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?";

		final SQLiteDatabase db = this.getWritableDatabase();
		final Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(folder1) });
		// rows are read in the background; the handler is notified when done
		Thread thread = new Thread() {

			@Override
			public void run() {

				super.run();
				try {
					if (cursor.moveToFirst()) {
						do {
							String[] lockedAppData = new String[3];
							lockedAppData[0] = cursor.getString(1);
							lockedAppData[1] = cursor.getString(2);
							lockedAppData[2] = cursor.getString(3);

							LockedAppDatalist.add(lockedAppData);
							System.out.println("" + String.valueOf(LockedAppDatalist));
						} while (cursor.moveToNext());
					}
					cursor.close();
					db.close(); // Closing database connection
				} catch (Exception e) {
				} finally {
					// Sent in finally, so the waiting caller is released even when reading throws;
					// the list may then be partial.
					handler.sendEmptyMessage(0);
				}
			}
		};
		thread.start();

		return LockedAppDatalist;
	}

	private static String setDatbasePath() {
		// For example, pathdata "/x" and fldername "f" give the database file
		// "/x/f.Data/VAULT_HIDE_RECYLEVIEW".
		File pathData = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
		pathData.mkdirs();
		File nomiadia = new File(pathData.getAbsolutePath() + "/" + DATABASE_NAME);
		return nomiadia.getAbsolutePath();
	}

}
