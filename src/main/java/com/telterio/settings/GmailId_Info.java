/*
 * Shows the saved account email ID under a custom toolbar with three header buttons. It also fills
 * a native ad slot when the network is up and Saveboolean.get_IsAds is false. onCreate looks up
 * the ad containers in AddLAyoutId and then calls callNativeAds, which picks the AdMob or Audience
 * Network path from AdUtility.Nativeadtype. Loaded ads are kept in static fields on LoginScreen
 * (unifiedNativeAdGmInfo and nativeAd), so a later opening of the screen can show them without a
 * new request. The static flags IsFacebook and IsAdmobAds mark a request in flight, and
 * IscallOneTime lets one failed load per round fall back through callOnErrorNativeAds.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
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
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

public class GmailId_Info extends AppCompatActivity {
    private NativeAdLayout nativeAdLayout;
    /**
     * Holds the most recently inflated Audience Network view; pandulam_add and inflateAd both
     * replace it.
     */
    private LinearLayout adView;
    FrameLayout admobadlayout ;
    LinearLayout nativeaddlay;
    /**
     * Loading placeholder, shown until one of the two ad containers receives an ad.
     */
    ImageView LodingImage ;

    /**
     * True from the start of an Audience Network request until it loads or fails. While it is set,
     * LoadNativeAdsAdmob will not start an AdMob request.
     */
    public static boolean IsFacebook = false;
    /**
     * True while an AdMob request is pending. While it is set, fb_nativeddload does nothing, so
     * the two networks do not load at the same time.
     */
    public static boolean IsAdmobAds = false;
    /**
     * Static reference to the live instance; onDestroy clears it only if it still points to that
     * same instance.
     */
    public static  GmailId_Info  gmailId_Info;

    /**
     * Set back to true by callNativeAds. The first failure handler that sees it true sets it to
     * false and calls callOnErrorNativeAds, so each round gets at most one fallback request.
     */
    static boolean IscallOneTime =  true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        gmailId_Info = this;
        KillAllActivity.kill_activity(GmailId_Info.this);

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gmail_id_info);

        // The containers must be looked up before callNativeAds, because the ad callbacks and the
        // cached-ad branch use these fields directly.
        AddLAyoutId();

        // Same network and ads-flag check that callNativeAds repeats inside itself; when it fails,
        // the slot stays in the state AddLAyoutId left it.
        if(Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false) && Saveboolean.get_IsAds(getApplicationContext())==false) {
            callNativeAds();
        }

        actiobar();
        startappbaner_centeradd();
        TextView email_id=findViewById(R.id.cgmail_ID);
        // Fills the label from the email ID stored by SavePasswordand_emailid; nothing on this
        // screen edits it.
        email_id.setText(SavePasswordand_emailid.get_EmailID(GmailId_Info.this));

    }


    /**
     * <p>
     * Wires the three header buttons to their Rate_Share_Moreapps actions.
     */
    private void startappbaner_centeradd() {

        ImageView frb = findViewById(R.id.frambtn);
        ImageView save = findViewById(R.id.savebtn);
        ImageView sh = findViewById(R.id.sharebtn);
        frb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Rate_Share_Moreapps.fblike(GmailId_Info.this);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Rate_Share_Moreapps.gp(GmailId_Info.this);
            }
        });
        sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Rate_Share_Moreapps.tp(GmailId_Info.this);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item returns true, but only the toolbar home (up) arrow acts, by running the
        // normal back navigation.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }
        return true;
    }
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView tv = v.findViewById(R.id.screen_title);
        ImageView im=v.findViewById(R.id.imageView2);
        im.setImageResource(R.drawable.imageicon);
        String actiobartittle=getResources().getString(R.string.AccountCenter);

        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title becomes 12 characters; a title of exactly 12 is left whole.
        if(actiobartittle.length()>12){

            actiobartittle=actiobartittle.substring(0, 9)+"...";
        }

        tv.setText(actiobartittle);
        // DISPLAY_SHOW_CUSTOM alone hides the default title, so the inflated view is the only
        // title shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);

        // Only above KitKat: the translucent flag is cleared and the system-bar-background flag
        // added so the window paints the status bar itself in R.color.status.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor ( getResources().getColor(R.color.status) );

        }

    }

    /**
     * Starting state: the outer ad row is visible with the loading image, and both ad containers
     * are hidden until a load callback shows one of them.
     */
    private void AddLAyoutId() {
        nativeaddlay = findViewById(R.id.nativeadd_long);
        nativeaddlay.setVisibility(View.VISIBLE);

        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);

        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);

        LodingImage = findViewById(R.id.nativeadsloding);

        LodingImage.setVisibility(View.VISIBLE);


        // When the ads flag is set, the row becomes INVISIBLE rather than GONE, so it still takes
        // its space in the layout.
        if (Saveboolean.get_IsAds(getApplicationContext())) {
            nativeaddlay.setVisibility(View.INVISIBLE);
            System.out.println("SavebooleanSaveboolean==11");
        } 
    }


    /**
     * Matches Nativeadtype ignoring case. Any unmatched value falls to the Audience Network path,
     * as does an explicit Facebook type.
     */
    private void callNativeAds() {

        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false) && Saveboolean.get_IsAds(getApplicationContext()) != true) {
            /*To check inapp purchase*/
            IscallOneTime = true;
           // Resetting IscallOneTime just before this gives the new round one fallback, including
           // rounds started from a click handler.
           if(AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
               //  facebook native ads call
               pandulam_add();
           }else  if(AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(GmailId_Info.this,AdUtility.AdmobNativeAdId);

           }else  if(AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
               LoadNativeAdsAdmob(GmailId_Info.this,AdUtility.AdmobBiddingNativeAdId);

           }else{
                pandulam_add();
            }

        }
    }private void callOnErrorNativeAds(){
        // Same dispatch, but keyed on NativeErrorAdType and without resetting IscallOneTime, so a
        // failure of the fallback request starts no further request.
        if (Rate_Share_Moreapps.isNetworkAvaliable(GmailId_Info.this, false) && Saveboolean.get_IsAds(GmailId_Info.this) != true) {

            if(AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                //  facebook native ads call
                pandulam_add();
            }else  if(AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(GmailId_Info.this,AdUtility.AdmobNativeAdId);

            }else  if(AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(GmailId_Info.this,AdUtility.AdmobBiddingNativeAdId);

            }else{

                pandulam_add();
            }
        }
    }



    /**
     * Loads an AdMob native ad, or shows the already loaded one.
     */
    public void LoadNativeAdsAdmob(final Activity activity, String mNativead) {

        // A new AdMob request starts when nothing is cached and no Facebook request is pending, or
        // when a Facebook ad is already loaded. Otherwise a cached AdMob ad is shown. If neither
        // holds, for example while a Facebook ad is still loading, nothing happens.
        if ((LoginScreen.unifiedNativeAdGmInfo == null && !IsFacebook && LoginScreen.nativeAd ==null)
                || (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded())) {
            // Set before the load so fb_nativeddload stays idle until this request ends.
            IsAdmobAds = true;

            System.out.println("ADDTEST==admob call...");

            AdLoader.Builder
                    builder = new AdLoader.Builder(activity, mNativead);

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {

                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            IsAdmobAds = false;
                            // Stored on LoginScreen so the next opening of this screen takes the
                            // cached-ad branch below instead of requesting again.
                            LoginScreen.unifiedNativeAdGmInfo = unifiedNativeAd;
                            LinearLayout admobView = (LinearLayout) activity.getLayoutInflater()
                                    .inflate(R.layout.admobnativeads, null);

                            // Assign native ad object to the native view.
                            AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdGmInfo, admobView);
                            // Clearing first keeps a single ad view in the container when a fresh
                            // ad replaces an older one.
                            admobadlayout.removeAllViews();
                            admobadlayout.addView(admobView);
                            // Only one container is shown at a time: the Facebook one is hidden
                            // and the AdMob one revealed in place of the loading image.
                            nativeAdLayout.setVisibility(View.GONE);
                            nativeaddlay.setVisibility(View.VISIBLE);
                            admobadlayout.setVisibility(View.VISIBLE);
                            LodingImage.setVisibility(View.GONE);

                        }
                    });

            // Video creatives start muted; the options are attached to the builder before build()
            // so they apply to this loader.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load clears the cache and the pending flag, then falls back
                            // once if this round has not already done so.
                            LoginScreen.unifiedNativeAdGmInfo = null;
                            IsAdmobAds = false;
                            if(IscallOneTime) {
                                IscallOneTime =false;
                                callOnErrorNativeAds();
                            }
                            System.out.println("ADDTEST==admob error...");
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                              // After a click the ad is dropped and a fresh one is requested, with
                              // the loading image shown in its place until the new ad arrives.
                              LoginScreen.unifiedNativeAdGmInfo = null;
                              admobadlayout.setVisibility(View.GONE);
                              LodingImage.setVisibility(View.VISIBLE);
                              callNativeAds();
                        }
                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());


        } else if (LoginScreen.unifiedNativeAdGmInfo != null) {
            System.out.println("ADDTEST==admob load loaded...");
            // Reuses the cached ad with a newly inflated view, so no network request is made.
            LinearLayout admobView = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.admobnativeads, null);

            // Assign native ad object to the native view.
            AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdGmInfo, admobView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(admobView);
            nativeAdLayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        }

    }


    /**
     * Native ads in Gmail info facebook
     */

    private void pandulam_add() {
        // Inflated with attachToRoot false so the layout params come from nativeAdLayout, then
        // added by hand after clearing old views.
        adView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        // A loaded cached ad is unregistered from its old views before inflateAd registers it on
        // the new ones; otherwise a fresh request is made.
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

    private void fb_nativeddload() {

        // Skipped while an AdMob request is pending, so neither network starts a load here in that
        // case.
        if (!IsAdmobAds) {
            IsFacebook = true;
            // The new ad replaces the shared reference at once; onAdLoaded compares against it to
            // drop callbacks from superseded ads.
            LoginScreen.nativeAd = new com.facebook.ads.NativeAd(this, AdUtility.FacebookNativeAdUnderID);

            // Create listeners for the Native Ad
            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    System.out.println("ADDTEST==fb error...");
                    // Clearing the reference and the flag lets LoadNativeAdsAdmob's first
                    // condition pass when the fallback picks AdMob.
                    LoginScreen.nativeAd = null;
                    IsFacebook = false;
                    if(IscallOneTime) {
                        IscallOneTime =false;
                        callOnErrorNativeAds();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (LoginScreen.nativeAd == null || LoginScreen.nativeAd != ad) {
                        // Ignore an ad that is no longer the current one
                        return;
                    }
                    // IsFacebook is cleared only for the current ad, so a stale callback cannot
                    // unblock AdMob while a newer request is still pending.
                    IsFacebook = false;

                    // Unregister last ad
                    LoginScreen.nativeAd.unregisterView();

                    // Add the Ad view into the ad container.
                    inflateAd(LoginScreen.nativeAd, GmailId_Info.this);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    nativeAdLayout.setVisibility(View.GONE);
                    // Mirrors the AdMob click handler: hide the ad, show the loading image, drop
                    // the ad and request a new one.
                    LodingImage.setVisibility(View.VISIBLE);
                    LoginScreen.nativeAd = null;
                    callNativeAds();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };
            // Request an ad
            AdSettings.addTestDevice(AdUtility.hashid);
            // The listener is attached through the load config, so every callback above belongs to
            // this single request.
            LoginScreen.nativeAd.loadAd(
                    LoginScreen.nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }
    }

    /**
     * Renders a loaded Audience Network ad into a freshly inflated view and swaps the visible
     * container to it. Text comes from the nativeAd argument, while unregisterView is called on
     * the shared LoginScreen.nativeAd.
     */
    public void inflateAd(com.facebook.ads.NativeAd nativeAd, Context context) {
        try {


            LoginScreen.nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            adView = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

            AdOptionsView adOptionsView = new AdOptionsView(this,
                    nativeAd, nativeAdLayout);
            // The AdChoices icon is tinted with a fixed color and put first in its container,
            // replacing any earlier icon.
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));

            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(androidx.media.R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // INVISIBLE rather than GONE, so a missing call to action keeps the button's space in
            // the layout.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            // Only the icon and the call-to-action button respond to taps; the media view is
            // passed separately to show the creative.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            // Shows the Facebook container and hides the AdMob one, the reverse of the AdMob
            // success path.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);


        } catch (NullPointerException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The check stops an older instance, destroyed after a newer one has opened, from clearing
        // the newer one's reference.
        if (gmailId_Info == this) {
            gmailId_Info = null;
        }
        super.onDestroy();
    }


}
