/*
 * Confirms permanent deletion of the given paths. On confirmation it hands them, with the adapter,
 * to MoveTask on the static Show_RecyleView_Image instance using the DELETE action. When that
 * instance is null, the confirm button only closes the dialog.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

import recyleview.Recyleview_ImageAdapter;
import recyleview.Show_RecyleView_Image;

public class Permanently_filesdeletedilog extends Dialog implements
		View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView canceltext, unhidetext, titleText;
	public TextView orgnalpathtextview;
	Recyleview_ImageAdapter mAdapter;
	/**
	 * Each array in imagedeltepath is passed through to MoveTask unchanged.
	 */
	ArrayList<String[]> imagedeltepath;

	public Permanently_filesdeletedilog(Activity a,
			Recyleview_ImageAdapter mAdapter,
			ArrayList<String[]> imagedeltepath) {
		super(a);
		this.activity = a;
		this.mAdapter = mAdapter;
		this.imagedeltepath = imagedeltepath;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderdeletelayout);
		orgnalpathtextview = findViewById(R.id.deletetext1);
		titleText = findViewById(R.id.pathnamenull);
		canceltext = findViewById(R.id.ctext);
		unhidetext = findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		orgnalpathtextview.setText(activity.getResources().getString(
				R.string.filedelete_permanatilly));
		// The cast requires the top_left_area background in folderdeletelayout to be a
		// GradientDrawable; a non-null background of another type makes onCreate throw
		// ClassCastException.
		RelativeLayout rl_Primary = findViewById(R.id.top_left_area);
		Drawable roundedBackground = rl_Primary.getBackground();
		GradientDrawable shapeDrawable = (GradientDrawable) roundedBackground;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ctext:
			dismiss();
			break;

		case R.id.utext:
			// The null check covers the case where no Show_RecyleView_Image instance is
			// registered; the dialog is dismissed either way.
			if (Show_RecyleView_Image.show_RecyleView_Image != null) {
				Show_RecyleView_Image.show_RecyleView_Image.MoveTask(activity,
						"", "DELETE", mAdapter, imagedeltepath);
			}
			dismiss();
			break;
		}
	}
}
