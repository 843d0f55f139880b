// Stand-in for com.google.android.gms.ads.AdListener: the ad events an app may override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
