/*
 * Creates or renames a video folder recorded in FolderNmaeDatabase under the type "videofolder".
 * The constructor decides the mode: the one-argument form creates, and the three-argument form
 * with a non-empty current name renames. On confirm, a non-empty name that the database does not
 * already report is written, and the album screen is told to refresh. Otherwise a toast explains
 * the problem. The keyboard opens in onCreate, and both buttons close it and dismiss the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.zalronia.gallerylock.ninexsoftech.R;

public class VideoFolderMakerDilog extends Dialog implements
		View.OnClickListener {

	public Dialog d;
	public TextView unhidetext, orgnalpathtextview, canceltext, titlename;
	public Activity activity;
	EditText editText;
	/**
	 * renamefolder fills the text box and switches the dialog to rename mode when non-empty;
	 * rename_no_ch is passed unchanged to the database rename call.
	 */
	String renamefolder = "", rename_no_ch = "";

	FolderNmaeDatabase folderNmaeDatabase;

	public VideoFolderMakerDilog(Activity activity) {
		super(activity);
		this.activity = activity;
		folderNmaeDatabase = new FolderNmaeDatabase(this.activity);
	}

	public VideoFolderMakerDilog(Activity activity, String renamencignochange,
			String renamenosorting) {
		super(activity);
		this.activity = activity;
		renamefolder = renamencignochange;
		rename_no_ch = renamenosorting;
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

		// An empty renamefolder means create mode, so the default title and button text from the
		// layout stay.
		if (!renamefolder.equalsIgnoreCase("")) {

			editText.setText("" + renamefolder);
			titlename
					.setText(activity.getString(R.string.Rename_V));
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

			// create folder
			if (renamefolder.equalsIgnoreCase("")) {

				if (!editText.getText().toString().equalsIgnoreCase("")) {

					// The name is written only when the database does not report it as already
					// present for video folders.
					if (!folderNmaeDatabase.is_folder_name_avlable(
							"videofolder",
							editText.getText().toString())) {
						// The creation time in milliseconds is stored as a string alongside the
						// name.
						folderNmaeDatabase.insertApp_Data(editText.getText()
								.toString(), System.currentTimeMillis() + "",
								"videofolder");

						// This relies on the static album activity reference being set; false
						// marks an added folder, and the rename branch passes true.
						Hide_video_AlbumActivity.hide_video_AlbumActivity
								.update_adpter_after_Add_folder(editText
										.getText().toString(), false);

					} else {
						Toast.makeText(
								activity,
								"" + activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();
					}
				} else {

					Toast.makeText(
							activity,
							"" + activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V),
							Toast.LENGTH_SHORT).show();

				}

				// rename folder
			} else {

				if (!editText.getText().toString().equalsIgnoreCase("")) {

					if (!folderNmaeDatabase.is_folder_name_avlable(
							"videofolder",
							editText.getText().toString())) {
						folderNmaeDatabase.renamefolder(editText.getText()
								.toString(), rename_no_ch,
								"videofolder");

						Hide_video_AlbumActivity.hide_video_AlbumActivity
								.update_adpter_after_Add_folder(editText
										.getText().toString(), true);

					} else {
						Toast.makeText(
								activity,
								"" + activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();
					}
				} else {

					Toast.makeText(
							activity,
							"" + activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V),
							Toast.LENGTH_SHORT).show();

				}

			}

			// Runs after every outcome, so the dialog also closes after an empty or duplicate name
			// has been rejected.
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;

		default:
			break;
		}
	}
}
