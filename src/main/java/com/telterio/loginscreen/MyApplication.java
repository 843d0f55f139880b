/*
 * Initializes the Audience Network ads SDK as soon as the application's base context is attached.
 */
package com.telterio.loginscreen;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		AudienceNetworkAds.initialize(this);
	}
}
