/*
 * Confirms deleting or unhiding the videos selected in a Hide_VideoAdapter. When shoepouptype is
 * true it shows delete wording and confirming uses the action "deletevideo". When it is false it
 * shows unhide wording and uses "unhide_Image". On confirm, the selected positions are saved to
 * the activity's preferences under "positionsave_videounhide" before UNhide_servics is constructed
 * with the activity, the action and the folder name. The dialog then dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.Show_h_video.Hide_VideoAdapter;
import com.telterio.image.UNhide_servics;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.List;

public class Video_Delete_Unhide_Dilog extends
		Dialog implements View.OnClickListener {

	public Dialog d;
	public TextView unhidetext, orgnalpathtextview, canceltext, titleText;
	private Hide_VideoAdapter ImageAdapter;
	public Activity activity;
	boolean shoepouptype = true;

	String foldername = "";

	public Video_Delete_Unhide_Dilog(Activity activity,
			Hide_VideoAdapter ImageAdapter, boolean shoepouptypes,
			String foldername) {
		super(activity);
		this.activity = activity;
		this.ImageAdapter = ImageAdapter;
		shoepouptype = shoepouptypes;
		this.foldername=foldername;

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

			orgnalpathtextview.setText("" + activity.getResources()
					.getString(R.string.ImageDeleteLtext));
		}

		else {

			orgnalpathtextview
					.setText("" + activity.getResources().getString(R.string.Do_you_want_to_unhide_video_on_original_path_V));
			unhidetext.setText("" + activity.getResources().getString(R.string.Unhide_V));
			titleText.setText("" + activity.getResources().getString(R.string.Unhide_V));
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
		{		unhide_image(shoepouptype);
			dismiss();
		}
		default:
			break;
		}
	}

	private void unhide_image(boolean shoepouptype2) {

		if (shoepouptype2) {

			saveIntListPrefs("positionsave_videounhide",
					ImageAdapter.getSelectedItems());
			new UNhide_servics(activity, "deletevideo",foldername);

		}

		else {

			saveIntListPrefs("positionsave_videounhide",
					ImageAdapter.getSelectedItems());
			new UNhide_servics(activity, "unhide_Image",foldername);

		}
	}

	/**
	 * Joins the integers with a trailing comma, so positions [2, 5, 9] become "2,5,9," and an
	 * empty list stores "". commit writes synchronously, so the list is stored before the caller
	 * goes on to construct UNhide_servics.
	 */
	public void saveIntListPrefs(String key, List<Integer> intList) {
		String string = "";
		for (Integer i : intList)
			string += i + ",";
		SharedPreferences.Editor edit = activity.getPreferences(
				Context.MODE_PRIVATE).edit();
		edit.putString(key, string);
		edit.commit();
	}

}
