/*
 * Shows a full-screen interstitial from Facebook or AdMob, with the network picked from the type
 * JsonParsing reports, unless Saveboolean reports ads as off. onCreate removes the lock overlays,
 * parses the config and starts one load. When the ad loads it is shown and the activity finishes
 * at once, while the dismiss and error paths clear AppCheckServices.mPackageName_assi and
 * openscreen. The first load failure retries once with the error ad type, guarded by
 * IscallOneTime, and a second failure just finishes.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telterio.settings.Saveboolean;
import com.renbeza.serviceslock.AppCheckServices;
import com.callevex.lockscre.Changepincode;
import com.zalronia.gallerylock.ninexsoftech.R;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class FulladdDisplay extends Activity {
    /**
     * Points to the latest instance once onCreate runs, and is used as the context for the retry
     * after a Facebook error.
     */
    public static FulladdDisplay fulladdDisplay;
    ProgressBarCircularIndeterminate pbar;
    InterstitialAd interstitialAd;
    /**
     * Stays true until the first load error starts the fallback, then becomes false so that the
     * next error finishes instead.
     */
    boolean IscallOneTime = true;
    private static JsonParsing jsonParsing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fulladddisplay);
        fulladdDisplay = this;
        // Removes the pattern and PIN lock layouts over other apps before any ad is loaded.
        FulladdDisplay.this.removelayout();
        pbar = findViewById(R.id.progressBarCircularIndetermininate);
        try {
            // If getActionBar returns null the exception is caught, but the fullscreen flag has
            // already been set.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActionBar().hide();
            }
        } catch (Exception e) {
        }

        jsonParsing = new JsonParsing();
        // Parsing has to run before getFullAddType below reads the type.
        JsonParsing.jsonparser(fulladdDisplay);


        // When ads are off nothing is loaded, and the activity stays open until back is pressed.
        if (!(Saveboolean.get_IsAds((Context) this))) {
            IscallOneTime = true;
            String mystring = JsonParsing.getFullAddType();
            // Type mapping: FB goes to Facebook, AB goes to AdMob with AdmobFullAdId, BD goes to
            // AdMob with AdmobBiddingLockScreenFullAdId, and any other code falls back to
            // Facebook.
            if (mystring.equalsIgnoreCase(AdUtility.FacebookAds)) {
                facebbokNativeads(FulladdDisplay.this);
            } else {
                if (mystring.equalsIgnoreCase(AdUtility.AdMobAds)) {
                    admobfull_ads(FulladdDisplay.this, AdUtility.AdmobFullAdId);
                } else if (mystring.equalsIgnoreCase(AdUtility.BiddingAds)) {
                    admobfull_ads(FulladdDisplay.this, AdUtility.AdmobBiddingLockScreenFullAdId);
                } else {
                    facebbokNativeads(FulladdDisplay.this);
                }
            }
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared state the same way the dismiss and error callbacks do.
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;
        FulladdDisplay.this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void removelayout() {
        // The app's own lock screen stays under the ad, so the app is still locked when it ends.
        if (!getPackageName().equalsIgnoreCase(BasePatternActivity.pkgname)) {
            BasePatternActivity.remove();
        }
        if (!getPackageName().equalsIgnoreCase(Changepincode.pkgname)) {
            Changepincode.remove();
        }
    }

    /**
     * Loads a Facebook InterstitialAd with the placement from
     * JsonParsing.getFacebookFullAdLockScreen, and does nothing when ads are off.
     */
    public void facebbokNativeads(final Context context) {
        if (!(Saveboolean.get_IsAds(FulladdDisplay.this))) {

            System.out.println("Test Add==Fb call==");
            //fb full add call
            interstitialAd = new InterstitialAd(context, JsonParsing.getFacebookFullAdLockScreen());
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    AppCheckServices.mPackageName_assi = "";
                    AppCheckServices.openscreen = false;
                    FulladdDisplay.this.finish();

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    AppCheckServices.mPackageName_assi = "";
                    AppCheckServices.openscreen = false;
                    // Drops the failed ad; a retry through CallOnErrorFullAds builds a new one.
                    interstitialAd = null;

                    // Example: on the first error IscallOneTime is true, so it becomes false and
                    // the fallback loads; if that load also errors, this branch finishes the
                    // activity.
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        CallOnErrorFullAds(fulladdDisplay);
                    } else {
                        FulladdDisplay.this.finish();
                    }
                    System.out.println("Test Add==FB error==" + adError.getErrorMessage());

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try {
                        // The lock layout over another app is gone before the ad is shown.
                        removelayout();


                        if (interstitialAd != null) {
                            // show() opens the SDK's own full-screen screen, so this activity
                            // finishes right afterwards while the ad stays on top.
                            interstitialAd.show();
                        }
                        FulladdDisplay.this.finish();
                    } catch (IllegalStateException e) {

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // Registers hashid as a test device before every load.
            AdSettings.addTestDevice(AdUtility.hashid);

            // Load the interstitial ad
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

    }


    /**
     * Loads an AdMob interstitial for the given unit id using the application context; this
     * activity is the host passed to show.
     */
    public void admobfull_ads(final Context activity, String type) {
        System.out.println("Test Add==AB call==1");
        AdRequest adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(getApplicationContext(), type, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                System.out.println("Test Add==AB Load==1");

                try {
                    removelayout();

                    if (interstitialAd != null) {
                        interstitialAd.show(FulladdDisplay.this);
                    }
                    FulladdDisplay.this.finish();

                } catch (IllegalStateException e) {

                }
                // When the ad is dismissed, this callback clears the shared state just as the
                // Facebook dismiss path does.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();

                        System.out.println("Test Add==DIS3");
                        AppCheckServices.mPackageName_assi = "";
                        AppCheckServices.openscreen = false;
                        FulladdDisplay.this.finish();
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                System.out.println("Test Add==AB error==2");
                AppCheckServices.mPackageName_assi = "";
                AppCheckServices.openscreen = false;
                // Follows the same single-retry rule as the Facebook error path.
                if (IscallOneTime) {
                    IscallOneTime = false;
                    CallOnErrorFullAds(activity);
                } else {
                    FulladdDisplay.this.finish();
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Retries using JsonParsing.getErrorAdType with the same type mapping as onCreate, with
     * unmatched codes going to Facebook, and checks the ads-off flag again first.
     */
    void CallOnErrorFullAds(Context context) {
        if (!(Saveboolean.get_IsAds(context))) {
            String Type = JsonParsing.getErrorAdType();
            if (Type.equalsIgnoreCase(AdUtility.FacebookAds)) {
                facebbokNativeads(context);
            } else {
                if (Type.equalsIgnoreCase(AdUtility.AdMobAds)) {
                    admobfull_ads(context, AdUtility.AdmobFullAdId);
                } else if (Type.equalsIgnoreCase(AdUtility.BiddingAds)) {
                    admobfull_ads(context, AdUtility.AdmobBiddingLockScreenFullAdId);
                } else {
                    facebbokNativeads(FulladdDisplay.this);
                }
            }
        }
    }
}
