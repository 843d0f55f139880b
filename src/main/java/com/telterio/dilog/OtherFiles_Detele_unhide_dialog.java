/*
 * Confirms a delete or an unhide of the files selected in a Hide_OtherFiles_Adapter. shoepouptype
 * true means delete and false means unhide, and it chooses both the texts and the action. On
 * confirmation the selected positions are committed to the activity's preferences under the key
 * OtherFilesUtility.Unhide_seected_file_possition. A UNhide_servics is then built with the action
 * name and folder, and the dialog closes.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.image.UNhide_servics;
import com.telterio.otherfiles.Hide_OtherFiles_Adapter;
import com.telterio.otherfiles.OtherFilesUtility;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.List;

public class OtherFiles_Detele_unhide_dialog extends Dialog implements
		View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView unhidetext, canceltext, titleText;
	public TextView orgnalpathtextview;
	private Hide_OtherFiles_Adapter hide_OtherFiles_Adapter;
	boolean shoepouptype = true;
	String foldername = "";

	public OtherFiles_Detele_unhide_dialog(Activity a,
			Hide_OtherFiles_Adapter hide_OtherFiles_Adapter,
			boolean shoepouptype, String foldername) {
		super(a);
		this.activity = a;
		this.hide_OtherFiles_Adapter = hide_OtherFiles_Adapter;
		this.shoepouptype = shoepouptype;
		this.foldername = foldername;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagedeletedilog);
		orgnalpathtextview = findViewById(R.id.deletetext1);
		titleText = findViewById(R.id.pathnamenull);
		canceltext = findViewById(R.id.ctext);
		unhidetext = findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		// Only the unhide mode replaces the layout's button and title texts; the delete mode keeps
		// whatever the layout defines and sets just the message.
		if (shoepouptype) {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.ImageDeleteLtext));
		} else {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.Do_you_want_to_unhide_files_on_original_path_V));
			unhidetext.setText(activity.getResources().getString(
					R.string.Unhide_V));
			titleText.setText(activity.getResources()
					.getString(R.string.Unhide_V));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ctext:
			dismiss();
			break;

		case R.id.utext:
			unhide_image(shoepouptype);
			dismiss();
			break;
		}
	}

	/**
	 * The branches differ only in the action string, delete_OTHERFiles or unhide_OTHER; in both,
	 * the positions are committed before the UNhide_servics is constructed.
	 */
	private void unhide_image(boolean shoepouptype) {
		if (shoepouptype) {
			List<Integer> lstList = hide_OtherFiles_Adapter.getSelectedItems();
			saveIntListPrefs(OtherFilesUtility.Unhide_seected_file_possition,
					lstList);
			UNhide_servics unhideServicesImage = new UNhide_servics(activity,
					"delete_OTHERFiles", foldername);
		} else {
			List<Integer> lstList = hide_OtherFiles_Adapter.getSelectedItems();
			saveIntListPrefs(OtherFilesUtility.Unhide_seected_file_possition,
					lstList);
			UNhide_servics unhideServicesImage = new UNhide_servics(activity,
					"unhide_OTHER", foldername);
		}
	}

	/**
	 * Positions are joined with a trailing comma, so [2, 5] becomes "2,5," and no selection
	 * becomes an empty string. commit writes synchronously to this activity's private preferences.
	 */
	public void saveIntListPrefs(String str, List<Integer> lstList) {
		String lstString = "";
		for (Integer integer : lstList) {
			lstString = lstString + integer + ",";
		}
		SharedPreferences sharedPrefs = activity.getPreferences(0);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString(str, lstString);
		editor.commit();
	}
}
