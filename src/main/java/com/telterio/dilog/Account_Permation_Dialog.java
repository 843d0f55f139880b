/*
 * A dialog that asks for account permission and has two layouts, chosen by the stored boolean
 * "DONT_ASK_AGAIN_ACCOUNT_PERMATION". If the flag is set, it shows the "don't ask" image and a
 * go-to-settings button that opens this app's details screen. If not, it shows the account icon
 * and an allow button that asks for the permission through PermationChake. Results come back to
 * the host activity with request codes 7 and 12.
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

public class Account_Permation_Dialog extends Dialog implements
		View.OnClickListener, PreferenceManager.OnActivityResultListener {

	public Activity activity;
	public Dialog d;
	ImageView iimageicon, c_dont_ask_image;
	TextView textviewup, textviewdoen, allowtext;
	RelativeLayout relativeLayout;
	int width;
	PermationChake permationChake;

	public Account_Permation_Dialog(Activity a) {
		super(a);
		activity = a;
		width = activity.getWindowManager().getDefaultDisplay().getWidth();
		permationChake = new PermationChake();
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.permation_icon_hide_dialog);
		iimageicon = findViewById(R.id.imageView1);
		textviewup = findViewById(R.id.textView2);
		textviewdoen = findViewById(R.id.textViewdown);
		c_dont_ask_image = findViewById(R.id.cdp);

		relativeLayout = findViewById(R.id.relativeLayout1);
		allowtext = findViewById(R.id.textView344);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout
				.getLayoutParams();
		// The margins are an integer share of the screen width on each side. For example, a width
		// of 1080 gives 1080 / 21 = 51 px.
		layoutParams.leftMargin = MainActivity.width / 21;
		layoutParams.rightMargin = MainActivity.width / 21;
		relativeLayout.setLayoutParams(layoutParams);
		// The flag is read once here to pick the layout. textviewup is placed below whichever icon
		// is shown (cdp or imageView1). The other icon is set INVISIBLE rather than GONE, so it
		// still takes up its space.
		if (Saveboolean.getbooleandata(activity,
				"DONT_ASK_AGAIN_ACCOUNT_PERMATION")) {
			allowtext.setText(activity.getResources().getString(
					R.string.GOTOSETTINGS));
			c_dont_ask_image.setImageResource(R.drawable.cdp);
			c_dont_ask_image.setVisibility(View.VISIBLE);
			iimageicon.setVisibility(View.INVISIBLE);
			textviewup.setText(activity.getResources().getString(
					R.string.p_account_up));
			textviewdoen.setText(activity.getResources().getString(
					R.string.p_account_dontask));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.cdp);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			textviewup.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.imageView1);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			textviewup.setLayoutParams(params);
				allowtext.setText(activity.getResources().getString(
						R.string.allow));
			textviewup.setText(activity.getResources().getString(
					R.string.p_account_up));
			textviewdoen.setText(activity.getResources().getString(
					R.string.p_account_down));
			iimageicon.setImageResource(R.drawable.gmailpermation);
			iimageicon.setVisibility(View.VISIBLE);
			c_dont_ask_image.setVisibility(View.INVISIBLE);
		}
		allowtext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is dismissed first. The flag is then read again at click time, so the
				// action follows the stored value even if it changed after onCreate.
				dismiss();
				if (Saveboolean.getbooleandata(activity,
						"DONT_ASK_AGAIN_ACCOUNT_PERMATION")){
					Intent i = new Intent();
					i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					i.setData(Uri.fromParts("package", activity.getPackageName(), null));
					// Request code 7 is delivered to the host activity's onActivityResult, not to
					// this dialog.
					activity.startActivityForResult(i, 7);
				}else {
					// Request code 12 identifies the account permission request in the host's
					// permission callback.
					permationChake.requestAccount(activity, 12);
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

	@Override
	public boolean onActivityResult(int i, int i1, Intent intent) {
		System.out.println();
		return false;
	}

	/**
	 * Only the label changes here. The click action still follows the stored flag.
	 */
	public void update_button_text() {
		allowtext.setText(activity.getResources().getString(
				R.string.GOTOSETTINGS));

	}
}
