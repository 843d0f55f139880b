/*
 * Asks the user to allow drawing over other apps, reusing folderdeletelayout with its image hidden
 * and its title, message and buttons replaced. OK opens the system overlay-permission screen for
 * this package with request code 1234, so the result arrives in the host activity's
 * onActivityResult. Cancel only closes the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronia.gallerylock.ninexsoftech.R;

public class PermationDilog extends Dialog implements View.OnClickListener {
	public Activity activity;
	public Dialog d;
	public TextView canceltext, unhidetext;
	public TextView orgnalpathtextview;
	String foldertype;
	int folderpo;

	public PermationDilog(Activity a) {
		super(a);
		this.activity = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderdeletelayout);
		orgnalpathtextview = findViewById(R.id.deletetext1);
		ImageView imageshow = findViewById(R.id.imageView1);
		TextView titlename = findViewById(R.id.pathnamenull);
		titlename.setText(activity.getResources().getString(R.string.Alert));
		imageshow.setVisibility(View.GONE);
		canceltext = findViewById(R.id.ctext);
		unhidetext = findViewById(R.id.utext);
		unhidetext.setText(activity.getResources().getString(R.string.ok));
		canceltext.setText(activity.getResources().getString(R.string.cancel));
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		orgnalpathtextview.setText(activity.getResources().getString(
				R.string.Plase_permit_Draw_over_other));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ctext:
			killactivity();
			break;

		case R.id.utext:
			// The package: URI makes the settings screen open on this app's entry instead of the
			// list of all apps.
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + activity.getPackageName()));
			activity.startActivityForResult(intent, 1234);
			dismiss();
			break;
		}
	}

	/**
	 * Dismisses the dialog and nothing else; the host activity is not finished here.
	 */
	private void killactivity() {
		dismiss();
	}
}
