/*
 * Confirming does a single pass. It reads the typed name and refuses it with a toast when it is
 * empty or when is_folder_name_avlable reports it as taken. Otherwise it writes to the database
 * and tells the open album screen through its static hide_ImageAlbumActivity reference. The mode
 * is fixed when the dialog is built and is checked again in both onCreate and onClick. Whatever
 * the outcome, confirming hides the keyboard and dismisses, so a refused name means opening the
 * dialog again.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

/**
 * Dialog that creates an image folder or, when given a current name, renames one. Entries go to
 * FolderNmaeDatabase under the "imagefolder" type.
 */
public class FolderDilog extends Dialog implements View.OnClickListener {

	public Dialog d;
	public TextView unhidetext, canceltext, titlename;
	public Activity activity;
	EditText editText;
	/**
	 * Empty strings select create mode, and the one-argument constructor leaves them empty.
	 * renamefolder must not be null, because onCreate and onClick both call equalsIgnoreCase on
	 * it.
	 */
	String renamefolder = "", rename_no_ch = "";

	FolderNmaeDatabase folderNmaeDatabase;

	public FolderDilog(Activity activity) {
		super(activity);
		this.activity = activity;
		folderNmaeDatabase = new FolderNmaeDatabase(this.activity);
	}

	/**
	 * A non-empty renamefolder (the shown name) switches to rename mode and pre-fills the field;
	 * renamekey is the folder's key, passed to renamefolder with the new name.
	 */
	public FolderDilog(Activity activity, String renamefolder, String renamekey) {
		super(activity);
		this.activity = activity;
		this.renamefolder = renamefolder;
		this.rename_no_ch = renamekey;
		folderNmaeDatabase = new FolderNmaeDatabase(this.activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder_dilog);
		canceltext = findViewById(R.id.ctext);
		unhidetext = findViewById(R.id.utext);
		titlename = findViewById(R.id.foldertitlename);
		editText = findViewById(R.id.foldernametext);

		// In rename mode the field is pre-filled with the current name, and both the title and the
		// confirm button read Rename.
		if (!renamefolder.equalsIgnoreCase("")) {
			editText.setText("" + renamefolder);
			titlename.setText(activity.getString(R.string.Rename_V));
			unhidetext.setText(activity.getString(R.string.Rename_V));
		}

		Keyboard_Hide_Unhide.open_keyBoard(activity, editText);

		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;

		case R.id.utext:
			String foldername = editText.getText().toString();
			// Both branches share one shape: empty name, taken name, then the database write and
			// the album-screen update.
			if (renamefolder.equalsIgnoreCase("")) {
				// create folder
				if (!foldername.equalsIgnoreCase("")) {
					if (!folderNmaeDatabase.is_folder_name_avlable("imagefolder", foldername)) {
						// The new folder's key is the creation time in milliseconds, stored as
						// text. A later rename passes that key back as rename_no_ch.
						folderNmaeDatabase.insertApp_Data(foldername, System.currentTimeMillis() + "", "imagefolder");
						// The boolean tells the album screen whether this was a rename: false
						// here, true in the rename branch. The call needs that activity's static
						// instance to be set.
						Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername, false);
					} else {
						Toast.makeText(activity,
								"" + activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity,
							"" + activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// rename folder
				if (!foldername.equalsIgnoreCase("")) {
					// A rename is checked the same way as a create, against every "imagefolder"
					// entry.
					if (!folderNmaeDatabase.is_folder_name_avlable("imagefolder", foldername)) {
						folderNmaeDatabase.renamefolder(foldername, rename_no_ch, "imagefolder");
						Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername, true);
					} else {
						Toast.makeText(activity,
								"" + activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity,
							"" + activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V),
							Toast.LENGTH_SHORT).show();
				}
			}
			// Runs after a success and after each toast alike, so the dialog never stays open for
			// a correction.
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;

		default:
			break;
		}
	}
}
