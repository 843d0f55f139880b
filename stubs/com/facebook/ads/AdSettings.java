// Stand-in for com.facebook.ads.AdSettings: Audience Network settings.
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    /** Test devices make no difference: the stand-in ads never fill. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
