/*
 * Confirms a delete or an unhide of the images selected in a Hide_ImageAdapter. shoepouptype true
 * means delete and false means unhide, and it picks both the texts shown and the action run. On
 * confirmation the selected positions are written to the activity's preferences under
 * positionsave. A UNhide_servics is then built with the action name and folder, and the dialog
 * closes.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.image.UNhide_servics;
import com.telterio.showhideimage.Hide_ImageAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.List;

public class Multiunhideiage extends Dialog implements View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView unhidetext, canceltext, titleText;
	public TextView orgnalpathtextview;
	private Hide_ImageAdapter ImageAdapter;
	boolean shoepouptype = true;
	String foldername = "";

	public Multiunhideiage(Activity a, Hide_ImageAdapter ImageAdapter,
			boolean shoepouptype, String foldername) {
		super(a);
		this.activity = a;
		this.ImageAdapter = ImageAdapter;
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
		if (shoepouptype) {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.ImageDeleteLtext));
		} else {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.Do_you_want_to_unhide_image_on_original_path_V));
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
	 * The two branches differ only in the action string, deleteimage or unhideimage; in both, the
	 * positions are committed before the UNhide_servics is constructed.
	 */
	private void unhide_image(boolean shoepouptype) {
		if (shoepouptype) {
			List<Integer> lstList = ImageAdapter.getSelectedItems();
			saveIntListPrefs("positionsave", lstList);
			UNhide_servics unhideServicesimage = new UNhide_servics(activity,
					"deleteimage", foldername);
		} else {
			List<Integer> lstList = ImageAdapter.getSelectedItems();
			saveIntListPrefs("positionsave", lstList);
			UNhide_servics unhideServicesimage = new UNhide_servics(activity,
					"unhideimage", foldername);
		}
	}

	/**
	 * Joins the integers with a trailing comma, so [0, 3, 7] is stored as "0,3,7," and an empty
	 * selection as an empty string. getPreferences(0) opens this activity's private preferences,
	 * and commit writes them synchronously.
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
