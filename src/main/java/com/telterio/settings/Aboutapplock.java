/*
 * Shows the about screen: the app name and version, three buttons that hand off to
 * Rate_Share_Moreapps, and one native ad slot filled from either the Facebook or the AdMob SDK.
 * AdUtility.Nativeadtype picks the first network to try, and AdUtility.NativeErrorAdType picks the
 * fallback. The static IscallOneTime flag lets the fallback run at most once per request. Loaded
 * ads are kept in LoginScreen's static fields, so an ad already fetched can be shown again without
 * a new request. The view lookups in AddLAyoutId must run before any ad request, because every
 * load callback writes to those fields.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.KillAllActivity;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telterio.loginscreen.LoginScreen;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

public class Aboutapplock extends AppCompatActivity {

    TextView vcodeText, appnameText;
    ImageView LodingImage;
    /**
     * True while a Facebook request started by fb_nativeddload is in flight. It is static, so it
     * outlives this instance, and while it is set with no Facebook ad loaded, LoadNativeAdsAdmob
     * starts no AdMob request.
     */
    public static boolean IsFacebook;
    /**
     * Static handle to the most recently created instance, assigned first thing in onCreate.
     */
    public static Aboutapplock aboutapplock;
    /**
     * True while an AdMob request is in flight; fb_nativeddload does nothing while it is set, so a
     * Facebook request is not started during an AdMob one.
     */
    public static boolean IsAdmobAds;
    /**
     * Allows exactly one fallback after a failed load. callNativeAds sets it to true, and the
     * first failure callback flips it to false before calling callOnErrorNativeAds. That method
     * leaves it false, so a failing fallback does not chain further.
     */
    static boolean IscallOneTime = true;
    /**
     * Host for the AdMob ad; it holds the inflated admobnativeads view.
     */
    FrameLayout admobadlayout;
    private LinearLayout adView;
    /**
     * Host for the Facebook ad; pandulam_add and inflateAd add inflated nativeaddlayout views to
     * it.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * Outer container holding both ad hosts and the loading image.
     */
    LinearLayout nativeaddlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        aboutapplock = this;
        KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutapploc);
        actiobar();
        setVersionname();
        startappbaner_centeradd();
        AddLAyoutId();

        // Ads are requested only with a network connection and when Saveboolean.get_IsAds is
        // false. Otherwise the slot stays as AddLAyoutId left it: the loading image shows, or the
        // container is invisible.
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            if (!Saveboolean.get_IsAds(getApplicationContext())) {
                callNativeAds();
            }
        }
    }

    /**
     * Wires the three image buttons to Rate_Share_Moreapps. Local names differ from view ids:
     * shareimage is R.id.savebtn and savebtn is R.id.sharebtn, so go by the ids and the called
     * method when editing.
     */
    private void startappbaner_centeradd() {
        ImageView frambtn = findViewById(R.id.frambtn);
        ImageView shareimage = findViewById(R.id.savebtn);
        ImageView savebtn = findViewById(R.id.sharebtn);

        frambtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.fblike(Aboutapplock.this);
            }
        });
        shareimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.gp(Aboutapplock.this);
            }
        });
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.tp(Aboutapplock.this);
            }
        });
    }


    /**
     * Treats the toolbar's up arrow as a back press. It returns true for every item, so no item
     * reaches the superclass handler.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Builds the version line as app name, " V ", then the package versionName; e.g. a name "Lock"
     * with version "2.1" gives "Lock V 2.1". The app_name string is read through the com.wang.avi
     * R class.
     */
    private void setVersionname() {
        vcodeText = findViewById(R.id.vcodeText);
        appnameText = findViewById(R.id.appnametext);

        String vname = getResources().getString(com.wang.avi.R.string.app_name) + " V " + getversionname();
        vcodeText.setText("" + vname);
        appnameText.setText("" + getString(com.wang.avi.R.string.app_name));

    }

    /**
     * Reads versionName from this app's own PackageInfo, with no flags, since only the version is
     * needed.
     */
    private String getversionname() {
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pinfo.versionName;
    }

    /**
     * Installs the toolbar as the action bar with a custom title view and an up arrow, then
     * colours the status bar.
     */
    private void actiobar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);// set Toolbar as ActionBar
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView mTitleImaageView = mCustomView.findViewById(R.id.imageView2);
        mTitleImaageView.setImageResource(R.drawable.imageicon);
        String setting = getResources().getString(R.string.about);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so the result is
        // at most 12 characters; e.g. a 15-character title becomes 9 characters and three dots.
        if (setting.length() > 12) {
            setting = setting.substring(0, 9) + "...";
        }
        mTitleTextView.setText("" + setting);
        // Passing DISPLAY_SHOW_CUSTOM alone clears the other display flags, hiding the default
        // title so the inflated view replaces it; the next two calls turn home and up back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);// show back button

        // Above KitKat, the translucent flag is cleared and system-bar background drawing enabled,
        // which the window needs for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));

        }
    }

    /**
     * Sets the slot's start state: the container is visible with only the loading image, and both
     * ad hosts stay gone until a load callback shows one.
     */
    private void AddLAyoutId() {
        nativeaddlay = findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
        // With ads turned off, the container is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        if (Saveboolean.get_IsAds(getApplicationContext())) {
            nativeaddlay.setVisibility(View.INVISIBLE);
            System.out.println("SavebooleanSaveboolean==11");
        }
    }

    //It's Native Ads calling here
    private void callNativeAds() {
        // The network and ads-off checks are repeated here because the ad click callbacks call
        // this method again later.
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            if (!Saveboolean.get_IsAds(getApplicationContext())) {
                // Resets the flag so each fresh request gets its own single fallback.
                IscallOneTime = true;
                if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    pandulam_add();
                } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(Aboutapplock.this, AdUtility.AdmobNativeAdId);
                } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(Aboutapplock.this, AdUtility.AdmobBiddingNativeAdId);
                } else {
                    // Any type string other than the AdMob or bidding constants, including an
                    // unknown one, takes the Facebook path.
                    pandulam_add();
                }
            }
        }
    }

    /**
     * Same dispatch as callNativeAds, driven by AdUtility.NativeErrorAdType and without resetting
     * IscallOneTime. It is reached only from the two failure callbacks, after they flipped that
     * flag to false.
     */
    private void callOnErrorNativeAds() {

        if (Rate_Share_Moreapps.isNetworkAvaliable(Aboutapplock.this, false)) {
            if (!Saveboolean.get_IsAds(Aboutapplock.this)) {
                if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    pandulam_add();
                } else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(Aboutapplock.this, AdUtility.AdmobNativeAdId);
                } else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(Aboutapplock.this, AdUtility.AdmobBiddingNativeAdId);
                } else {
                    pandulam_add();
                }
            }
        }
    }

    /**
     * Shows an AdMob native ad in admobadlayout, either by requesting one for the given unit id or
     * by reusing the one cached in LoginScreen.unifiedNativeAdAdoutScreen.
     */
    public void LoadNativeAdsAdmob(final Activity activity, final String addunderId) {
        // A new request goes out when nothing is cached and no Facebook load is running, or when a
        // Facebook ad is already loaded. Otherwise a cached AdMob ad is shown again. With a
        // Facebook load in flight and no AdMob ad cached, nothing happens.
        if ((LoginScreen.unifiedNativeAdAdoutScreen == null && !IsFacebook && LoginScreen.nativeAd == null) || (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded())) {
            // Marks the AdMob load as running so fb_nativeddload stays idle until a callback
            // clears it.
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, addunderId);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    IsAdmobAds = false;
                    // Caches the ad and renders it through AdMobNativeAds into a fresh
                    // admobnativeads view. It then swaps visibility so only the AdMob host shows.
                    LoginScreen.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    // Show the ad.
                    LinearLayout LLlayout = (LinearLayout) ((Activity) activity).getLayoutInflater().inflate(com.zalronia.gallerylock.ninexsoftech.R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdAdoutScreen, LLlayout);
                    // removeAllViews keeps an earlier ad view from staying under the new one.
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(LLlayout);

                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddlay.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);
                }
            });
            // Video ads in the native ad start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // Clears the cache and the running flag, then tries the fallback network only
                    // on the first failure since callNativeAds.
                    LoginScreen.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime == true) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                    System.out.println("ADDTEST==admob error...");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A clicked ad is discarded and a fresh one requested; the loading image shows
                    // until it arrives.
                    LoginScreen.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (LoginScreen.unifiedNativeAdAdoutScreen != null) {
            System.out.println("ADDTEST==admob load loaded...");
            LinearLayout LLlayout = (LinearLayout) ((Activity) activity).getLayoutInflater().inflate(com.zalronia.gallerylock.ninexsoftech.R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdAdoutScreen, LLlayout);
            admobadlayout.removeAllViews();
            admobadlayout.addView(LLlayout);

            nativeAdLayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the Facebook host, then either re-binds the cached Facebook ad or starts a new
     * load.
     */
    private void pandulam_add() {

        adView = (LinearLayout) LayoutInflater.from(Aboutapplock.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // A cached ad that has loaded is detached with unregisterView from views it was bound to
        // elsewhere, its media is downloaded, and it is bound here through inflateAd. A missing or
        // unloaded ad triggers fb_nativeddload instead. The device hash is registered as a test
        // device first.
        if (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
            LoginScreen.nativeAd.unregisterView();
            AdSettings.addTestDevice(AdUtility.hashid);
            LoginScreen.nativeAd.downloadMedia();
            inflateAd(LoginScreen.nativeAd, this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }

    /**
     * Starts a Facebook native load unless an AdMob load is running. The new ad object replaces
     * LoginScreen.nativeAd at once, before it has loaded.
     */
    private void fb_nativeddload() {
        if (!IsAdmobAds) {
            IsFacebook = true;
            LoginScreen.nativeAd = new com.facebook.ads.NativeAd(Aboutapplock.this, AdUtility.FacebookNativeAdUnderID);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Binds only if the callback's ad is still the one in LoginScreen.nativeAd,
                    // since a later load may have replaced that field in the meantime.
                    if (LoginScreen.nativeAd != null && LoginScreen.nativeAd == ad) {
                        IsFacebook = false;
                        LoginScreen.nativeAd.unregisterView();
                        inflateAd(LoginScreen.nativeAd, Aboutapplock.this);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    System.out.println("ADDTEST==fb error...");
                    // Clears the cached ad and the running flag. The fallback runs only if
                    // IscallOneTime is still true, so one request makes at most two load attempts.
                    LoginScreen.nativeAd = null;
                    IsFacebook = false;
                    if (IscallOneTime == true) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // On click, the Facebook host is hidden, the cached ad dropped and a new
                    // request made through callNativeAds.
                    nativeAdLayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    LoginScreen.nativeAd = null;
                    callNativeAds();
                }
            };

            AdSettings.addTestDevice(AdUtility.hashid);
            // The listener is attached through the load config, so the outcome arrives only
            // through the callbacks above.
            LoginScreen.nativeAd.loadAd(
                    LoginScreen.nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }
    }

    /**
     * Binds a loaded Facebook ad into a new nativeaddlayout view inside nativeAdLayout and shows
     * that host instead of the AdMob one. Any NullPointerException while binding is swallowed,
     * leaving the slot's visibility as it was.
     */
    public void inflateAd(com.facebook.ads.NativeAd ad, Context context) {

        try {
            // Unregister last ad
            LoginScreen.nativeAd.unregisterView();
            // Create native UI using the ad metadata.
            adView = (LinearLayout) LayoutInflater.from(Aboutapplock.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);
            // Set the Text.
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(Aboutapplock.this, ad, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            // The options icon goes in at index 0 of the just-cleared choices container, so only
            // one icon shows.
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(androidx.media.R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            ad.getAdvertiserName();
            nativeAdTitle.setText(ad.getAdvertiserName());
            nativeAdSocialContext.setText(ad.getAdBodyText());
            // When the ad has no call to action, the button is INVISIBLE rather than GONE, so the
            // layout keeps its shape.
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            sponsoredLabel.setText(ad.getSponsoredTranslation());
            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the icon and the call-to-action button are registered as clickable; the title
            // and body text are not.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            // Ties the ad to adView, with nativeAdMedia as its media view and nativeAdIcon as its
            // icon view.
            ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        } catch (NullPointerException e) {
        }
    }
}
