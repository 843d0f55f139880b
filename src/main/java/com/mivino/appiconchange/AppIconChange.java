/*
 * Builds the screen where the user chooses which of six launcher icons the app shows, and fills a
 * native ad slot below the choices. onCreate fills parallel label and drawable arrays, gives them
 * to the cover-flow adapter and restores the saved position. A click saves the position, and
 * setAppIcon passes AppIconNameChanger one component name as active and the other five, plus
 * LoginScreen, as disabled. Ad loading starts in callNativeAds, which picks Facebook or AdMob from
 * AdUtility.Nativeadtype; the first failure falls back to callOnErrorNativeAds once, guarded by
 * IscallOneTime. Loaded ads are kept in static fields of LoginScreen, so a later visit can show
 * them again without a new request.
 */
package com.mivino.appiconchange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telterio.allarrylist.Utility;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

// Lets the user pick the launcher icon and shows a native ad below the icon list
public class AppIconChange extends AppCompatActivity {

    /**
     * Static handle to the running instance, set in onCreate and cleared in onDestroy.
     */
    public static AppIconChange appIconChange;
    FancyCoverFlowSampleAdapter fancyCoverFlowSampleAdapter;
    LinearLayout nativeaddlay;
    TextView appiconnem, selectappicon;
    /**
     * These flags are static, so they outlive the activity. IsAdmobAds makes fb_nativeddload do
     * nothing while an AdMob request is pending. IsFacebook blocks the first branch of
     * LoadNativeAdsAdmob's request condition while a Facebook request is pending.
     */
    public static boolean IsAdmobAds = false;
    public static boolean IsFacebook = false;
    /**
     * callNativeAds resets this to true. The first failure callback, AdMob or Facebook, sets it to
     * false and runs callOnErrorNativeAds, so each callNativeAds gets at most one fallback.
     */
    static boolean IscallOneTime = true;

    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    FrameLayout admobadlayout;
    ImageView LodingImage;
    private FancyCoverFlow fancyCoverFlow;
    /**
     * images and iconname are parallel arrays. An index here is the cover-flow position and the
     * iconid that setAppIcon receives.
     */
    private int[] images;
    String[] iconname;
    List<String> disableNames;
    String activeName;
    /**
     * Screen width in pixels, passed to the adapter and used for icon spacing.
     */
    int width;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appIconChange = this;
        KillAllActivity.kill_activity(this);
        setContentView(R.layout.appiconchange);
        actiobar();
        // spacing between the icons is a ninth of the screen width
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        // On a 1080-pixel-wide screen widthlow is 1080 / 9 = 120.
        int widthlow = width / 9;


        // change icon from coverflow
        fancyCoverFlow = findViewById(R.id.fancyCoverFlow);
        fill_icon_and_appname_arry();
        appiconnem = findViewById(R.id.iconname);
        selectappicon = findViewById(R.id.textView1);
        fancyCoverFlowSampleAdapter = new FancyCoverFlowSampleAdapter(iconname ,images, AppIconChange.this,width);
        fancyCoverFlow.setAdapter(fancyCoverFlowSampleAdapter);

        fancyCoverFlow.setUnselectedAlpha(0.0f);
        fancyCoverFlow.setUnselectedSaturation(0.0f);
        fancyCoverFlow.setUnselectedScale(0.7f);
        fancyCoverFlow.setMaxRotation(360);
        fancyCoverFlow.setScaleDownGravity(0.5f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        fancyCoverFlow.setSelected(true);
        // Restores the position that the click listener last saved, so the current icon is centred
        // when the screen opens.
        fancyCoverFlow.setSelection(Saveboolean.get_iconchange_no(getApplicationContext()));
        fancyCoverFlow.setSpacing(widthlow);

        // Shows the name of the selected icon and the matching hint text
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes iconname directly. Index 2 holds the app's own name, so that
                // choice gets the DefaultIcon hint instead of the generic one.
                appiconnem.setText(iconname[position]);
                if (position == 2) {
                    selectappicon.setText(getResources().getString(R.string.DefaultIcon));
                } else {
                    selectappicon.setText(getResources().getString(R.string.selectappicon));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
        // This method use for call icon change methode whan any of icon is selected
        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fancyCoverFlowSampleAdapter.notifyDataSetChanged();
                // The position is saved before the icon switch so the next onCreate can restore
                // it. It is also the iconid for setAppIcon: 0 is clock and 5 is contact.
                Saveboolean.save_iconchange_no(getApplicationContext(), position);
                setAppIcon(position);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.iconchange_Tost), Toast.LENGTH_SHORT).show();
                if (position == 2) {
                    selectappicon.setText(getResources().getString(R.string.DefaultIcon));
                } else {
                    selectappicon.setText(getResources().getString(R.string.selectappicon));
                }
            }
        });
        Button excessb = findViewById(R.id.eccessbutton);
        // The button is tinted with the primary colour and then set to GONE, so it takes no space
        // on this screen.
        GradientDrawable buttontint = Utility.buttoncolor(excessb);
        buttontint.setColor(getResources().getColor(R.color.primary));
        excessb.setVisibility(View.GONE);
        // add section
        AddLAyoutId();
        // Ads are requested only when the network check passes and the saved no-ads flag is false.
        // AddLAyoutId has already hidden the whole ad area in the second case.
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            if(!Saveboolean.get_IsAds(getApplicationContext()))
                callNativeAds();
        }
    }

    // this method for fill up all required icon arry and icon name arry
    private void fill_icon_and_appname_arry() {
        String APPName = getResources().getString(R.string.app_name);
        // APPName sits at index 2. The click and selection listeners and setAppIcon's iconid 2
        // branch all depend on this order.
        iconname = new String[]{getResources().getString(R.string.Clok), getResources().getString(R.string.radio), APPName, getResources().getString(R.string.weather), getResources().getString(R.string.calculator), getResources().getString(R.string.contact)};
        // The drawable order must line up with iconname and with setAppIcon's branches. Index 2
        // uses i6, so the file numbering does not follow the positions.
        images = new int[]{R.drawable.i1, R.drawable.i2, R.drawable.i6, R.drawable.i3, R.drawable.i4, R.drawable.i5};

    }
    // all action bar event happens with this method
    private void actiobar() {
        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Actionbar
        final ActionBar ab = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View customView = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = customView.findViewById(R.id.screen_title);

        ImageView imageView = customView.findViewById(R.id.imageView2);
       // Titles longer than 12 characters are cut to 9 characters plus "...". A 15-character
       // title, for example, becomes 12 characters.
       if(getResources().getString(R.string.Appicon).length()>12){
           title.setText(getResources().getString(R.string.Appicon).substring(0,9)+"...");
       }else{
           title.setText(getResources().getString(R.string.Appicon));
       }


        // setDisplayOptions replaces every display flag with just the custom-view flag. The calls
        // after it turn home and the up arrow back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        // Status bar color
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    // this methode for set app icon with depend on user choice
    private void setAppIcon(int iconid) {

        // Each branch builds a new list: the five icon components that are not active, plus
        // LoginScreen, and it saves the short name of the active one. For an iconid outside 0 to 5
        // no branch runs, and activeName and disableNames keep their earlier values, or stay null
        // on the first call.
        if (iconid == 0) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.ClockActivity";
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            Saveboolean.save_activityName(getApplicationContext(),"ClockActivity");
            disableNames.add("com.telterio.loginscreen.LoginScreen");
        } else if (iconid == 1) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.RadioActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            Saveboolean.save_activityName(getApplicationContext(),"RadioActivity");
            disableNames.add("com.telterio.loginscreen.LoginScreen");
        } else if (iconid == 2) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.NevPrivacyActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            Saveboolean.save_activityName(getApplicationContext(),"NevPrivacyActivity");
            disableNames.add("com.telterio.loginscreen.LoginScreen");
        } else if (iconid == 3) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.WeatherActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            Saveboolean.save_activityName(getApplicationContext(),"WeatherActivity");
            disableNames.add("com.telterio.loginscreen.LoginScreen");
        } else if (iconid == 4) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.CalculaterActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            Saveboolean.save_activityName(getApplicationContext(),"CalculaterActivity");
            disableNames.add("com.telterio.loginscreen.LoginScreen");

        } else if (iconid == 5) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.ConectActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            Saveboolean.save_activityName(getApplicationContext(),"ConectActivity");
            disableNames.add("com.telterio.loginscreen.LoginScreen");
        }
        // Stores false under the icon-hide setting each time an icon is chosen. The builder then
        // gets the active name, the disable list and this app's package name, and setNow is called
        // straight after build.
        Saveboolean.saveiconhidebollan(getApplicationContext(), false);
        new AppIconNameChanger.Builder(this)
                .activeName(activeName) // String
                .disableNames(disableNames) // List<String>
                .packageName(getApplicationContext().getPackageName()) // String
                .build()
                .setNow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points to this instance, so an older instance being
        // destroyed cannot clear a newer one.
        if (appIconChange == this) {
            appIconChange = null;
        }
        // Detaches the Facebook ad from this screen's views. The ad object itself stays in
        // LoginScreen.nativeAd for reuse.
        if (LoginScreen.nativeAd != null) {
            LoginScreen.nativeAd.unregisterView();
        }
        super.onDestroy();
    }

    /**
     * Sets the starting state: the ad area is shown with the loading image, and both ad hosts are
     * hidden until an ad arrives. If the saved no-ads flag is set, the whole area is hidden.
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
        if (Saveboolean.get_IsAds(getApplicationContext())) {
            nativeaddlay.setVisibility(View.GONE);
            System.out.println("SavebooleanSaveboolean==11");
        }

    }
    /**
     * Checks the network and the no-ads flag again because ad click callbacks also call this
     * method. Any ad type it does not recognise falls through to Facebook.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            if (!Saveboolean.get_IsAds(getApplicationContext())) {
                IscallOneTime = true;
                // This called methode load the native ads depend on assigned priority of adds.
                if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    pandulam_add();
                } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(this, AdUtility.AdmobNativeAdId);
                } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(this, AdUtility.AdmobBiddingNativeAdId);
                } else {
                    pandulam_add();

                }

            }
        }
    }

    /**
     * Same dispatch as callNativeAds but keyed on AdUtility.NativeErrorAdType. It does not reset
     * IscallOneTime, so a failure here does not start another fallback.
     */
    private void callOnErrorNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(AppIconChange.this, false)) {
            if (!Saveboolean.get_IsAds(AppIconChange.this)) {
                if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    pandulam_add();
                } else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(this, AdUtility.AdmobNativeAdId);
                } else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(this, AdUtility.AdmobBiddingNativeAdId);
                } else {
                    pandulam_add();
                }
            }
        }
    }
    // This is admob ads for native section
    public void LoadNativeAdsAdmob(Activity activity1, String idpaste) {
        // Requests a new AdMob ad in two cases. The first is when there is no cached AdMob ad, no
        // pending Facebook request and no Facebook ad object. The second is when a Facebook ad has
        // already loaded. Otherwise it shows the cached AdMob ad if there is one. For example,
        // with a cached AdMob ad and a null Facebook ad, both clauses are false and the cached ad
        // is shown.
        if ((LoginScreen.unifiedNativeAdIconChng == null && !IsFacebook && LoginScreen.nativeAd == null) || (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded())) {

            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");



            AdLoader.Builder builder = new AdLoader.Builder(activity1, idpaste);
            // On load it clears IsAdmobAds, caches the ad in LoginScreen for later visits, and
            // swaps the loading image for the AdMob host.
            builder.forNativeAd(unifiedNativeAdIconChng -> {
                IsAdmobAds = false;
                LoginScreen.unifiedNativeAdIconChng = unifiedNativeAdIconChng;
                LinearLayout adView = (LinearLayout) activity1.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                // Assign native ads models to the view and show the ads
                AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdIconChng, adView);
                // removeAllViews keeps only one ad view in the host when loads repeat.
                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Fall back to the error ad type once
                    LoginScreen.unifiedNativeAdIconChng = null;
                    IsAdmobAds = false;
                    // The flag is shared with the Facebook error path. Whichever request fails
                    // first triggers the fallback, and later failures only log.
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                    System.out.println("ADDTEST==admob error...");
                }
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                    // A click drops the cached ad, shows the loading image and starts a fresh
                    // request through callNativeAds, which also resets IscallOneTime.
                    LoginScreen.unifiedNativeAdIconChng = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();

                }


            }).build();

            adLoader.loadAd(new AdRequest.Builder()
                    .build());

        } else {
            // No request is made here. The cached AdMob ad is shown only if one exists; otherwise
            // the loading image stays.
            if (LoginScreen.unifiedNativeAdIconChng != null) {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout adView = (LinearLayout) activity1.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                // Assign native ads models to the view and show the ads
                AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdIconChng, adView);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }

    // This is facebook ads for native section
    private void pandulam_add() {

        // Add the Ad view into the ad container.
        adView = (LinearLayout) LayoutInflater.from(AppIconChange.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        // Adds a blank ad view first. inflateAd later clears the container and adds its own view,
        // so this one stays only until an ad is inflated.
        nativeAdLayout.addView(adView);

        // Reuses a Facebook ad that has already loaded. It is detached from the views it was last
        // registered with before being inflated into this screen. Otherwise a new ad is requested.
        if (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
            LoginScreen.nativeAd.unregisterView();
            AdSettings.addTestDevice(AdUtility.hashid);

            // Download the ad media.
            LoginScreen.nativeAd.downloadMedia();

            // Inflate Native Ad
            inflateAd(LoginScreen.nativeAd, AppIconChange.this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }
    // This methode is for facebook native ads shows
    private void fb_nativeddload() {
        // Does nothing while an AdMob request is pending. A new NativeAd replaces
        // LoginScreen.nativeAd, which is how onAdLoaded recognises stale callbacks.
        if (!IsAdmobAds) {
            IsFacebook = true;
            LoginScreen.nativeAd = new com.facebook.ads.NativeAd(getApplicationContext(), AdUtility.FacebookNativeAdUnderID);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    System.out.println("ADDTEST==fb error...");
                    // Clearing the ad and the flag lets a fallback or later AdMob request pass
                    // LoadNativeAdsAdmob's condition.
                    LoginScreen.nativeAd = null;
                    IsFacebook = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed

                    // Ignore a result for an ad that has been replaced in the meantime.
                    if (LoginScreen.nativeAd == null || LoginScreen.nativeAd != ad) {
                    } else {
                        // Clears the pending flag and detaches the ad from any earlier views
                        // before inflating it.
                        IsFacebook = false;
                        LoginScreen.nativeAd.unregisterView();
                        // Inflate Native Ad into Ad Container
                        inflateAd(LoginScreen.nativeAd, AppIconChange.this);

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked

                    nativeAdLayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    LoginScreen.nativeAd = null;
                    callNativeAds();

                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Registers the test device before the request is made.
            AdSettings.addTestDevice(AdUtility.hashid);
            // Request an ad
            LoginScreen.nativeAd.loadAd(LoginScreen.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }

    }
    // this methode use for inflated facebook all ad object
    public void inflateAd(com.facebook.ads.NativeAd nativead, Context context) {
        // Any NullPointerException in this block is caught and ignored, leaving the views in
        // whatever state they had reached.
        try {
        // Detaches LoginScreen.nativeAd rather than the parameter. Every caller passes that same
        // object.
        LoginScreen.nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        adView = (LinearLayout) LayoutInflater.from(AppIconChange.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        // Clearing first means repeated calls leave a single ad view in the container.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        // Add the AdChoices icon
        AdOptionsView adOptionsView = new AdOptionsView(AppIconChange.this, nativead, nativeAdLayout);
        adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
        adChoicesContainer.removeAllViews();
        // The AdChoices icon is inserted at index 0 so it sits first in its container.
        adChoicesContainer.addView(adOptionsView, 0);

        //  Views
        MediaView adicon = adView.findViewById(R.id.adicon);
        TextView adtitle = adView.findViewById(R.id.title);
        MediaView adMedia = adView.findViewById(R.id.native_ad_media);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView tv = adView.findViewById(R.id.textView1);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativead.getAdvertiserName();
        adtitle.setText(nativead.getAdvertiserName());
        adSocialContext.setText(nativead.getAdBodyText());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        adCallToAction.setVisibility(nativead.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adCallToAction.setText(nativead.getAdCallToAction());
        tv.setText(nativead.getSponsoredTranslation());

        // Register the icon and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the icon and the call-to-action button are registered as clickable. The media and
        // icon views are also passed so the SDK can fill them.
        clickableViews.add(adicon);
        clickableViews.add(adCallToAction);
        nativead.registerViewForInteraction(adView, adMedia, adicon, clickableViews);
        // Shows the Facebook host, and hides the AdMob host and the loading image.
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);
        nativeaddlay.setVisibility(View.VISIBLE);
        LodingImage.setVisibility(View.GONE);
        }catch (NullPointerException e){
        }
    }
}
