/*
 * Confirms removal of the image shown in a ViewPager. On confirmation it moves the image's record
 * from Hide_and_Unhide_DB into RecyleViewDataBase and clears any cover entry for its hidden path.
 * The entry is picked by the pager position captured in the constructor, while the navigation that
 * follows uses the pager's position at click time. After removal the pager advances one page, or
 * the host activity finishes when the item was the last.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.otherfiles.OtherFilesUtility;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

import recyleview.RecyleViewDataBase;

public class ImageDeleteDilog extends Dialog implements View.OnClickListener {
	public Activity activity;
	ArrayList<HidendataStore> image_hide_path;
	public Dialog d;
	public TextView unhidetext, canceltext;
	public TextView orgnalpathtextview;
	int position = 0;
	ViewPager viewPager;
	String activitytype;

	public ImageDeleteDilog(Activity a,
			ArrayList<HidendataStore> image_hide_path, ViewPager viewPager,
			String activitytype) {
		super(a);
		this.activity = a;
		this.image_hide_path = image_hide_path;
		// The index is fixed here, so if the pager moves while the dialog is open, the entry
		// removed is still the one shown when the dialog was built.
		position = viewPager.getCurrentItem();
		this.viewPager = viewPager;
		this.activitytype = activitytype;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagedeletedilog);
		orgnalpathtextview = findViewById(R.id.deletetext1);
		canceltext = findViewById(R.id.ctext);
		unhidetext = findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		orgnalpathtextview.setText(activity.getResources().getString(
				R.string.ImageDeleteLtext));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ctext:
			dismiss();
			break;

		case R.id.utext:
			delete_image();
			dismiss();
			break;
		}
	}

	private void delete_image() {
		String hiden_folder_path = image_hide_path.get(position)
				.getHiden_folder_path();
		String image_orignal_path = image_hide_path.get(position)
				.getImage_orignal_path();
		Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
		hide_and_Unhide_DB.remove(hiden_folder_path);
		RecyleViewDataBase recyleViewDataBase = new RecyleViewDataBase(activity);
		// The type tag stored with the record is OtherFilesUtility.Hiden_path_Type for the
		// other-files viewer and the literal "image" otherwise; the comparison ignores case.
		if (activitytype.equalsIgnoreCase("other_files_image")) {
			recyleViewDataBase.insertApp_Data(hiden_folder_path,
					OtherFilesUtility.Hiden_path_Type, image_orignal_path);
			CoverPhoto_DataBase coverPhoto_DataBase = new CoverPhoto_DataBase(
					activity);
			if (coverPhoto_DataBase.is_Coverpath_avlable(hiden_folder_path)) {
				coverPhoto_DataBase.Delete_coverpath(hiden_folder_path);
			}
		} else {
			recyleViewDataBase.insertApp_Data(hiden_folder_path,
					"image", image_orignal_path);
			CoverPhoto_DataBase coverPhoto_DataBase = new CoverPhoto_DataBase(
					activity);
			if (coverPhoto_DataBase.is_Coverpath_avlable(hiden_folder_path)) {
				coverPhoto_DataBase.Delete_coverpath(hiden_folder_path);
			}
		}
		// The list is not shrunk here, so the check compares against its original size. With 5
		// items and page 4 showing, 4 + 1 == 5 finishes the activity; on page 2 it moves to page
		// 3.
		int noofi = viewPager.getCurrentItem() + 1;

		if (noofi == image_hide_path.size()) {
			activity.finish();
		} else {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		}
		MainActivity.full_add(activity);
	}
}
