// Stand-in for com.facebook.ads.AudienceNetworkAds: the Audience Network SDK entry point.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Nothing to set up: the stand-in ads never fill. */
    public static void initialize(Context context) {
    }
}
