// Stand-in for com.unity3d.ads.UnityAds (Unity Ads SDK). Initialization completes; every load
// ends in onUnityAdsFailedToLoad (no fill), posted on the main thread, so the app's own fallback
// runs; show() has nothing to show.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.SdkProperties;

public class UnityAds {

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  final IUnityAdsInitializationListener initializationListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SdkProperties.setInitialized(true);
                if (initializationListener != null) {
                    initializationListener.onInitializationComplete();
                }
            }
        });
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            }
        });
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions) {
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsInitializationError {
    }
}
