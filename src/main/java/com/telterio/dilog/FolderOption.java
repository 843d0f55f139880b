/*
 * Each tap reads the row at folderpo, opens the follow-up for foldertype, then dismisses this
 * menu. Any foldertype other than IMAGE or VIDEO takes the other-files dialog and the
 * OtherFilesUtility path type. Every follow-up dialog goes through showDialog so it gets the same
 * window setup. Delete receives only the row index, while move receives the folder key together
 * with the index.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.otherfiles.OtherFilesUtility;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

/**
 * Menu of one album: rename, delete, move all its items to another album, or choose its cover.
 * foldertype is "IMAGE", "VIDEO" or "OTHERFILES"; each folder row is [shown name, key].
 */
public class FolderOption extends Dialog implements View.OnClickListener {

	public Activity activity;
	String foldertype;
	ArrayList<String[]> folder_list;
	/**
	 * Index into folder_list. onCreate and onClick both call get with it without a check, so it
	 * must be in range.
	 */
	int folderpo;
	TextView titletext, renametext, deletetext, movetext, covertext, canceltext;

	public FolderOption(Activity activity, String foldertype, ArrayList<String[]> folder_list, int folderpo) {
		super(activity);
		this.activity = activity;
		this.foldertype = foldertype;
		this.folder_list = folder_list;
		this.folderpo = folderpo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderoption);
		titletext = findViewById(R.id.folderoption_title);
		renametext = findViewById(R.id.folderoption_rename);
		deletetext = findViewById(R.id.folderoption_delete);
		movetext = findViewById(R.id.folderoption_move);
		covertext = findViewById(R.id.folderoption_cover);
		canceltext = findViewById(R.id.ctext);
		titletext.setText(folder_list.get(folderpo)[0]);
		renametext.setOnClickListener(this);
		deletetext.setOnClickListener(this);
		movetext.setOnClickListener(this);
		covertext.setOnClickListener(this);
		canceltext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read on every tap. Cancel matches no branch and only reaches the dismiss at the end.
		String[] folder = folder_list.get(folderpo);
		int id = v.getId();
		if (id == R.id.folderoption_rename) {
			Dialog renameDialog;
			if (foldertype.equalsIgnoreCase("IMAGE")) {
				renameDialog = new FolderDilog(activity, folder[0], folder[1]);
			} else if (foldertype.equalsIgnoreCase("VIDEO")) {
				renameDialog = new VideoFolderMakerDilog(activity, folder[0], folder[1]);
			} else {
				renameDialog = new OtherFilesFolderDialog(activity, folder[0], folder[1]);
			}
			// The animation is put on the rename dialog's window before it is shown. Delete and
			// move keep the default animation.
			renameDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			showDialog(renameDialog);
		} else if (id == R.id.folderoption_delete) {
			showDialog(new DeleteFolderDilog(activity, foldertype, folderpo));
		} else if (id == R.id.folderoption_move) {
			showDialog(new AllFolderListDilog(activity, folder[1], folderpo, foldertype));
		} else if (id == R.id.folderoption_cover) {
			// The type is mapped to the lower-case key used by Hide_and_Unhide_DB and
			// Cover_pic_Activity, together with its empty-folder message. For example, "VIDEO"
			// gives "video" and No_Video_available_V.
			String covertype;
			int emptytext;
			if (foldertype.equalsIgnoreCase("IMAGE")) {
				covertype = "image";
				emptytext = R.string.No_Images_available_V;
			} else if (foldertype.equalsIgnoreCase("VIDEO")) {
				covertype = "video";
				emptytext = R.string.No_Video_available_V;
			} else {
				covertype = OtherFilesUtility.Hiden_path_Type;
				emptytext = R.string.No_files_available_V;
			}
			// Cover_pic_Activity needs at least one item in the folder.
			if (new Hide_and_Unhide_DB(activity).getAllapps_lock_unlock(covertype, folder[1]).size() > 0) {
				// FOLDERNAME carries the key (folder[1]) and FOLDERENAME carries the shown name
				// (folder[0]).
				Intent intent = new Intent(activity, Cover_pic_Activity.class);
				intent.putExtra("FOLDERNAME", folder[1]);
				intent.putExtra("FOLDERTYPE", covertype);
				intent.putExtra("FOLDERENAME", folder[0]);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, activity.getResources().getString(emptytext), Toast.LENGTH_SHORT).show();
			}
		}
		// Runs for every button, including after another dialog or activity has been started.
		dismiss();
	}

	/**
	 * requestFeature has to come before show, because show builds the content and a window feature
	 * cannot be requested after that. The outside-touch rule and the transparent background are
	 * applied once the dialog is shown.
	 */
	private void showDialog(Dialog dialog) {
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
