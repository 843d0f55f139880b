/*
 * Creates or renames an other-files album folder through FolderNmaeDatabase, then tells the static
 * OthersFiles_AlbumActivity instance to refresh. The one-argument constructor leaves renamefolder
 * empty, which puts the dialog in create mode. The three-argument constructor sets the current
 * name and the value handed to the rename. Names are checked for emptiness and for an existing
 * folder of OtherFilesUtility.Other_Album_type, with a toast on failure. The keyboard is opened
 * when the dialog is built and closed before it is dismissed.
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
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class OtherFilesFolderDialog extends Dialog implements View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView unhidetext, canceltext, titlename;
	public TextView orgnalpathtextview;
	FolderNmaeDatabase folderNmaeDatabase;
	EditText editText;
	String renamefolder = "", rename_no_ch = "";

	public OtherFilesFolderDialog(Activity a) {
		super(a);
		this.activity = a;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}

	public OtherFilesFolderDialog(Activity a, String reneme, String getRenamefolderno) {
		super(a);
		this.activity = a;
		renamefolder = reneme;
		// rename_no_ch is handed unchanged to FolderNmaeDatabase.renamefolder.
		rename_no_ch = getRenamefolderno;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder_dilog);
		canceltext = findViewById(R.id.ctext);
		unhidetext = findViewById(R.id.utext);
		titlename = findViewById(R.id.foldertitlename);
		editText = findViewById(R.id.foldernametext);
		// A non-empty renamefolder switches the title and button to rename and prefills the field
		// with the current name.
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
		int id = v.getId();
		switch (id) {
		case R.id.ctext:
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;
		case R.id.utext:
			if (renamefolder.equalsIgnoreCase("")) {
				if (!editText.getText().toString().equalsIgnoreCase("")) {
					if (!folderNmaeDatabase.is_folder_name_avlable(
							OtherFilesUtility.Other_Album_type,
							editText.getText().toString())) {
						// The new folder is stored with the current time in milliseconds as a
						// string. The album screen is then refreshed with false for an addition,
						// which needs OthersFiles_AlbumActivity.othersFiles_AlbumActivity to be
						// non-null here.
						folderNmaeDatabase
								.insertApp_Data(
										editText.getText()
												.toString(),
										"" + System.currentTimeMillis(),
										OtherFilesUtility.Other_Album_type);
						OthersFiles_AlbumActivity.othersFiles_AlbumActivity
								.update_adpter_after_Add_folder(
										editText.getText().toString(), false);
					} else {
						Toast.makeText(
								activity,
								activity.getResources()
										.getString(
												R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.EnterFolderNametoCreate_Toast_V),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				if (editText.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.Folder_rename_cant_empty_Toast_V),
							Toast.LENGTH_SHORT).show();
				} else {
					if (!folderNmaeDatabase.is_folder_name_avlable(
							OtherFilesUtility.Other_Album_type,
							editText.getText().toString())) {
						folderNmaeDatabase
								.renamefolder(editText.getText().toString(),
										rename_no_ch,
										OtherFilesUtility.Other_Album_type);
						// The refresh passes true to mark a rename instead of an addition.
						OthersFiles_AlbumActivity.othersFiles_AlbumActivity
								.update_adpter_after_Add_folder(
										editText.getText().toString(), true);
					} else {
						Toast.makeText(
								activity,
								activity.getResources()
										.getString(
												R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Runs after every confirm branch, so the dialog closes even when a toast reported an
			// empty or duplicate name, and the user must reopen it to retry.
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;
		}
	}
}
