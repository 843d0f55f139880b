/*
 * Shows the lodingadsdialog layout as an activity and stores the running instance in the static
 * lodingAdsDilog field, where other classes can reach it.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.os.Bundle;

import com.zalronia.gallerylock.ninexsoftech.R;

public class LodingAdsDilog extends Activity {

	public static LodingAdsDilog lodingAdsDilog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lodingadsdialog);
		lodingAdsDilog = this;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
