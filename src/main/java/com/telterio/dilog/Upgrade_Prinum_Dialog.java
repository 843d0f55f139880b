/*
 * Shows an upgrade offer in a dialog. Tapping the upgrade text starts the remove-ads purchase
 * through the shared main activity instance, when one exists, and then closes the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Upgrade_Prinum_Dialog extends Dialog implements
		View.OnClickListener {

	public Dialog d;
	public TextView upgrade;
	public Activity activity;
	
	
	int folderpo;
	
	String foldertype;

	public Upgrade_Prinum_Dialog(Activity activity) {
		super(activity);
		this.activity = activity;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_prinum);
		upgrade = findViewById(R.id.textView3);
		upgrade.setOnClickListener(this);
		
		
		RelativeLayout main = findViewById(R.id.rectuangle);
		// These casts need both layout backgrounds to be shape drawables; any other drawable type
		// throws ClassCastException here.
		GradientDrawable bgShape = (GradientDrawable)main.getBackground();
		
		
		GradientDrawable textviewupgaradbackground=(GradientDrawable)upgrade.getBackground();
	
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		

		case R.id.textView3:
		{
			// The static main activity reference may be null, and in that case the tap only
			// dismisses the dialog.
			if (MainActivity.mainActivity!=null) {
						MainActivity.mainActivity.purchaseRemoveAds();
			}
			dismiss();
		}
		default:
			break;
		}
		
	}
}
