/*
 * Shows a permission prompt whose content depends on the saved flag
 * DONT_ASK_AGAIN_ICON_HIDE_PERMATION, read through Saveboolean. With the flag unset, onCreate
 * shows the request image and an allow button that asks PermationChake for the permission. With
 * the flag set, it shows the alternate image and a go-to-settings button that opens this app's
 * details screen with request code 7, so that result returns to the host activity. The flag is
 * read again when the button is clicked, so a change made while the dialog is open decides which
 * path runs. The dialog dismisses itself before either request starts.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.PermationChake;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Icon_Hide_PermationDilog extends Dialog implements
		View.OnClickListener, PreferenceManager.OnActivityResultListener {
	public Activity activity;
	public Dialog d;
	TextView textviewup,allowtext, textviewdoen;
	ImageView iimageicon, c_dont_ask_image;
	PermationChake permationChake;
	RelativeLayout relativeLayout;
	int width;

	public Icon_Hide_PermationDilog(Activity a) {
		super(a);
		this.activity = a;
		// Display width in pixels, read once when the dialog is built.
		width = activity.getWindowManager().getDefaultDisplay().getWidth();
		permationChake = new PermationChake();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permation_icon_hide_dialog);
		iimageicon = findViewById(R.id.imageView1);
		textviewup = findViewById(R.id.textView2);
		textviewdoen = findViewById(R.id.textViewdown);
		c_dont_ask_image = findViewById(R.id.cdp);
		relativeLayout = findViewById(R.id.relativeLayout1);
		allowtext = findViewById(R.id.textView344);
		// Each side margin is a 21st of MainActivity.width using integer division, so a 1080-pixel
		// width gives 51-pixel margins (1080 / 21 = 51.4, truncated).
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout
				.getLayoutParams();
		params.leftMargin = MainActivity.width / 21;
		params.rightMargin = MainActivity.width / 21;
		relativeLayout.setLayoutParams(params);
		if (Saveboolean.getbooleandata(activity,
				"DONT_ASK_AGAIN_ICON_HIDE_PERMATION")) {
			allowtext.setText(activity.getResources().getString(
					R.string.GOTOSETTINGS));
			c_dont_ask_image.setImageResource(R.drawable.phone_dont);
			c_dont_ask_image.setVisibility(View.VISIBLE);
			iimageicon.setVisibility(View.INVISIBLE);
			textviewup.setText(activity.getResources().getString(
					R.string.p_ihide_up));
			textviewdoen.setText(activity.getResources().getString(
					R.string.p_ihide_dontask));
			// textviewup is re-anchored below whichever image stays visible, cdp here and
			// imageView1 in the other branch, so the message follows the image shown in each
			// state.
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params2.addRule(RelativeLayout.BELOW, R.id.cdp);
			params2.addRule(RelativeLayout.CENTER_IN_PARENT);
			textviewup.setLayoutParams(params2);
		} else {
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params2.addRule(RelativeLayout.BELOW, R.id.imageView1);
			params2.addRule(RelativeLayout.CENTER_IN_PARENT);
			textviewup.setLayoutParams(params2);
			allowtext.setText(activity.getResources().getString(R.string.allow));
			textviewup.setText(activity.getResources().getString(
					R.string.p_ihide_up));
			textviewdoen.setText(activity.getResources().getString(
					R.string.p_ihide_down));
			iimageicon.setImageResource(R.drawable.callpermation);
			iimageicon.setVisibility(View.VISIBLE);
			c_dont_ask_image.setVisibility(View.INVISIBLE);
		}
		allowtext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// After "don't ask again" the permission can only be granted from the app settings screen
				if (Saveboolean
						.getbooleandata(
								activity,
								"DONT_ASK_AGAIN_ICON_HIDE_PERMATION")) {
					Intent intent = new Intent();
					intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package",
							activity.getPackageName(), null);
					intent.setData(uri);
					activity.startActivityForResult(intent, 7);
				} else {
					// Passes request code 12, which differs from the 7 used for the settings
					// screen above.
					permationChake.requestCellphone(activity, 12);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		dismiss();
	}

	/**
	 * Only switches the button label, and must be called after onCreate because allowtext is null
	 * until the layout is inflated. The click handler still chooses its action from the saved
	 * flag, not from this label.
	 */
	public void update_button_text() {
		allowtext.setText(activity.getResources().getString(R.string.GOTOSETTINGS));
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println();
		return false;
	}
}
