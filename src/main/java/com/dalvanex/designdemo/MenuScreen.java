/*
 * Builds the main menu fragment: a grid of tiles that each open another screen after a short timer
 * delay, a pop-up menu with share, rate, like and feedback entries, counters for apps, images and
 * videos, a recurring rating prompt, an update notice and a native ad slot. onCreateView wires the
 * tiles and the pop-up and puts the ad views in their loading state. onResume runs on every return
 * to the screen: it refreshes the counters, requests or reuses an ad and rechecks the update data,
 * so onCreateView must have run first. Ads come through a Facebook path or an AdMob path chosen by
 * AdUtility settings. Loaded ads and in-flight flags live in static fields here and on
 * LoginScreen, so they outlive a single fragment instance, and each round can fall back once to
 * the type named by NativeErrorAdType.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.JsonParsing;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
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
import com.telterio.dilog.ForseUdateDialog;
import com.telterio.image.TabbarActivityMain;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.telterio.showhideimage.All_image_video_number;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.appiconchange.AppIconChange;
import com.renbeza.fakecover.FakeCoverMain;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import recyleview.RecyleviewActivityMain;

import valmevel.androidL.dialog.RatePoup;

/**
 * The pop-up toggles drive MainActivity.mainActivity.actionView, so that static reference must be
 * set before closePopView or btnClickMore runs.
 */
public class MenuScreen extends Fragment {

    /**
     * Holds the most recently created instance. It is reassigned in each onCreateView and is not
     * cleared in onDestroy.
     */
    public static MenuScreen menuScreen;
    ImageView LodingImage;
    /**
     * Static one-time fallback guard. callNativeAds sets it to true, and the first failure
     * callback in either ad path sets it to false before calling callOnErrorNativeAds, so a later
     * failure in the same round does not fall back again.
     */
    static boolean IscallOneTime = true;
    long duration = 300;
    /**
     * Duration in milliseconds of the pop-up menu's scale-in and scale-out animations.
     */
    long durationS = 160;
    float alpha = 0.3f;
    RelativeLayout uperlayout;
    View rootView;
    All_image_video_number all_image_video_number;
    /**
     * Set to true when Ratedilog shows the rating popup during this creation, and reset to false
     * at the start of each onCreateView.
     */
    public static boolean isratedialog;
    TextView tapps,NumberofApp,numberofimage,numberoflockimage,numberofvideo,numberoflockvideo,numberoflockapp;
    RelativeLayout nativeaddlay,nativeaddrelativelayout_long;
    private LinearLayout adView;
    FrameLayout admobadlayout;
    private NativeAdLayout nativeAdLayout;
    private View pop_background, popView;
    /**
     * In-flight flags shared by every instance. IsAdmobAds is true while an AdMob request is
     * pending, and it makes fb_nativeddload skip. IsFacebook is true while a Facebook request is
     * pending, and it must be false before a fresh AdMob request can start through the first
     * condition of LoadNativeAdsAdmob.
     */
    public static boolean IsAdmobAds =false,IsFacebook =false;
    private ScaleAnimation pop_in, pop_out;
    /**
     * A single Timer thread per fragment runs every tile's delayed launch. It is cancelled in
     * onDestroy, and after that any further schedule call throws IllegalStateException.
     */
    private final Timer menuTimer = new Timer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.firstscreen, container, false);
        menuScreen = MenuScreen.this;
        isratedialog = false;

        // Buttonclick_six also looks up the counter TextViews that onResume fills, so it must run
        // before the first onResume.
        Buttonclick_six();
        set_uperoptionMenu();
        all_image_video_number = new All_image_video_number(getActivity());

        // The rating counter only advances while the DILOG flag is false. A NameNotFoundException
        // from Ratedilog is only logged, and the screen still builds.
        if (!Saveboolean.getbooleandata(getActivity(), "DILOG")) {
            try {
                Ratedilog();

            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        // This check runs after the one above, so clearing DILOG when RATE_DILOG is set only
        // affects the next creation, not this one.
        if (Saveboolean.getbooleandata(getActivity(), "RATE_DILOG")) {
            Saveboolean.savebooleandata(getActivity(), "DILOG", false);
        }

        // Puts the ad area in its loading state before onResume requests an ad.
        AddLAyoutId();
        return rootView;
    }

    /**
     * Finds the ten menu tiles and gives each a click handler that opens one activity. It also
     * shows the break-in red dot when needed and applies the shared font to the tile labels and
     * counter fields.
     */
    private void Buttonclick_six() {
        RelativeLayout inst_apk_menu = rootView.findViewById(R.id.c1);
        RelativeLayout image_menu = rootView.findViewById(R.id.c2);
        RelativeLayout breakinalert = rootView.findViewById(R.id.c3);
        RelativeLayout change_appicon = rootView.findViewById(R.id.c5);
        RelativeLayout AllApp_lock_menu = rootView.findViewById(R.id.c6);
        RelativeLayout aboutmenu = rootView.findViewById(R.id.c8);
        RelativeLayout fackcover = rootView.findViewById(R.id.c7);
        RelativeLayout hideapp = rootView.findViewById(R.id.c9);
        RelativeLayout setting_menu = rootView.findViewById(R.id.c4);
        RelativeLayout theam_menu = rootView.findViewById(R.id.c10);

        final ImageView redot_inductor = rootView.findViewById(R.id.reddoticon);
        // The red dot blinks while the SELFE flag is set. The c3 tile handler clears the flag and
        // stops the blink, so the dot shows only until that screen is opened.
        if (Saveboolean.getbooleandata(getActivity(), "SELFE")) {

            Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.blink);
            redot_inductor.setVisibility(View.VISIBLE);
            redot_inductor.startAnimation(blinkAnimation);
        } else {
            redot_inductor.setVisibility(View.INVISIBLE);
        }

        // Tile c1 opens Installapplication. CLEAR_TOP finishes any activities above an existing
        // instance of the target in this task instead of stacking a new copy on top of them.
        inst_apk_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The task runs on the Timer's own thread, so the launch is posted back to the UI
                // thread after a 50 ms delay. Each click schedules on the shared menuTimer. Every
                // tile below follows this pattern.
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // The activity is looked up when the timer task fires, 50 ms after the
                        // click, not at the moment of the click.
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Intent in = new Intent(getActivity(),
                                        Installapplication.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                // Called right after startActivity so that the push-down animation
                                // pair applies to this launch.
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);

            }
        });

        // Tile c2 opens TabbarActivityMain with the same delayed launch.
        image_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Intent in = new Intent(getActivity(),
                                        TabbarActivityMain.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);

                            }
                        });
                    }
                }, 50);
            }
        });

        // Tile c3 opens PhotoListActivity and also resets the red-dot indicator.
        breakinalert.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // Clearing SELFE here keeps the red dot hidden now and on the next
                                // onCreateView.
                                Saveboolean.savebooleandata(getActivity(), "SELFE", false);
                                redot_inductor.setVisibility(View.INVISIBLE);
                                redot_inductor.clearAnimation();
                                Intent in = new Intent(getActivity(),
                                        PhotoListActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);

            }
        });

        // The tile stored as setting_menu is c4, and it opens Theamemain.
        setting_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Intent in = new Intent(getActivity(), Theamemain.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);

            }
        });
        // Tile c9 opens LauncherHide.
        hideapp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Intent in = new Intent(getActivity(), LauncherHide.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);

                            }
                        });
                    }
                }, 50);
            }
        });

        // Tile c6 opens UnlockedApplication.
        AllApp_lock_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                Intent in = new Intent(getActivity(), UnlockedApplication.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);
            }
        });

        // Tile c7 opens RecyleviewActivityMain. Unlike the other tiles, it first posts to the UI
        // thread, which is already current inside onClick, so scheduling waits one message-loop
        // pass before the 50 ms timer starts.
        fackcover.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        menuTimer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        Intent in = new Intent(getActivity(),
                                                RecyleviewActivityMain.class);
                                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(in);
                                        getActivity().overridePendingTransition(
                                                R.anim.push_down_in, R.anim.push_down_out);

                                    }
                                });
                            }
                        }, 50);

                    }
                });

            }
        });

        // Tile c8 opens Settings.
        aboutmenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Intent in = new Intent(getActivity(), Settings.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);

            }
        });

        // Tile c5 opens AppIconChange.
        change_appicon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Intent in = new Intent(getActivity(), AppIconChange.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);

            }
        });
        // Tile c10 opens FakeCoverMain.
        theam_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Intent in = new Intent(getActivity(), FakeCoverMain.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(in);
                                getActivity().overridePendingTransition(
                                        R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);

            }
        });

        // The label views are only styled here, so they stay local variables.
        TextView appText = rootView.findViewById(R.id.aplockText);
        TextView vaultText = rootView.findViewById(R.id.vaultText);
        TextView SettingText = rootView.findViewById(R.id.SettingText);
        TextView breakinalertText = rootView.findViewById(R.id.breakinalertText);
        TextView themeText = rootView.findViewById(R.id.themeText);
        TextView iconhideText = rootView.findViewById(R.id.iconhideText);
        TextView abouttext = rootView.findViewById(R.id.abouttext);
        TextView allappsText = rootView.findViewById(R.id.allappsText);
        TextView appicontext = rootView.findViewById(R.id.appicontext);
        TextView fakecoverText = rootView.findViewById(R.id.fakecoverText);
        // The counter fields are kept as members because onResume passes them to set_all_info on
        // every resume.
        tapps = rootView.findViewById(R.id.appstext);
        NumberofApp = rootView.findViewById(R.id.NumberofApp);
        numberoflockapp = rootView.findViewById(R.id.numberoflockapp);
        TextView imageText = rootView.findViewById(R.id.imageText);
        numberofimage = rootView.findViewById(R.id.numberofimage);
        numberoflockimage = rootView.findViewById(R.id.numberoflockimage);
        TextView videotext = rootView.findViewById(R.id.videotext);
        numberofvideo = rootView.findViewById(R.id.nuberofvideo);
        numberoflockvideo = rootView.findViewById(R.id.numberofvideolock);

        // One Typeface is created from the asset font and shared by all nineteen text views styled
        // below.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/aqa.otf");
        appText.setTypeface(tf);
        vaultText.setTypeface(tf);
        SettingText.setTypeface(tf);
        breakinalertText.setTypeface(tf);
        themeText.setTypeface(tf);
        iconhideText.setTypeface(tf);
        abouttext.setTypeface(tf);
        allappsText.setTypeface(tf);
        appicontext.setTypeface(tf);
        fakecoverText.setTypeface(tf);
        tapps.setTypeface(tf);
        NumberofApp.setTypeface(tf);
        numberoflockapp.setTypeface(tf);
        imageText.setTypeface(tf);
        numberofimage.setTypeface(tf);
        numberoflockimage.setTypeface(tf);
        videotext.setTypeface(tf);
        numberofvideo.setTypeface(tf);
        numberoflockvideo.setTypeface(tf);
    }


    /**
     * Builds the top-right pop-up menu. It creates two scale animations, a background that closes
     * the popup when tapped, and four entries that each run a Rate_Share_Moreapps action and then
     * close the popup.
     */
    public void set_uperoptionMenu() {

        View popMenuView = rootView.findViewById(R.id.poupmenulayout);
        popView = popMenuView.findViewById(R.id.layout_pop);

        AccelerateInterpolator acc = new AccelerateInterpolator();
        // Both animations pivot at the popup's right edge and top (relative values 1 and 0).
        // pop_out shrinks both axes from 1 to 0, and pop_in grows them from 0 to 1.
        pop_out = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        pop_in = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        pop_out.setDuration(durationS);
        // With the accelerating interpolator, a 160 ms run covers little of the scale early and
        // most of it near the end.
        pop_out.setInterpolator(acc);
        // PopListener receives the popup view and a mode number: 1 for the closing animation and 0
        // for the opening one.
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(acc);
        pop_in.setAnimationListener(new PopListener(popView, 0));

        pop_background = popMenuView.findViewById(R.id.pop_background);
        pop_background.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                closePopView();
            }
        });
        // Starts hidden. btnClickMore shows it together with the popup so that a tap outside the
        // menu closes it.
        pop_background.setVisibility(View.INVISIBLE);

        RelativeLayout share_menu = popMenuView.findViewById(R.id.sharely);
        RelativeLayout rate_menu = popMenuView.findViewById(R.id.rately);
        // The entry held in this setting_menu variable is the likelay item, and its handler runs
        // fblike.
        RelativeLayout setting_menu = popMenuView.findViewById(R.id.likelay);
        RelativeLayout moreapp = popMenuView.findViewById(R.id.contusly);

        share_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.shareapp(getActivity());
                closePopView();
            }
        });

        rate_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.reteapp(getActivity());
                closePopView();
            }
        });

        setting_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // fblike runs only when the network check passes, but the popup closes either way.
                if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), true)) {
                    Rate_Share_Moreapps.fblike(getActivity());
                }
                closePopView();
            }
        });

        moreapp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.feedback(getActivity());
                closePopView();
            }
        });

    }

    /**
     * Closes the popup only when it is visible, so a call while it is already closed does nothing.
     * clearAnimation cancels any running pop_in so that pop_out starts cleanly.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            MainActivity.mainActivity.actionView.setAction(new MoreAction(), 1);// 更换动画Action
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the popup. If it is visible, closePopView handles it. Otherwise the action view
     * switches to the close action, the popup scales in from its top-right corner and the
     * tap-catching background is shown.
     */
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            MainActivity.mainActivity.actionView
                    .setAction(new CloseAction(), 1);// 更换动画Action
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counters, ads and the update check are all refreshed on every resume, before super.onResume
     * runs.
     */
    @Override
    public void onResume() {
        // Fills the six counter fields that Buttonclick_six looked up.
        all_image_video_number.set_all_info(numberofimage, numberoflockimage, numberofvideo, numberoflockvideo, numberoflockapp, NumberofApp);

        // Each return to the screen starts a new ad round, which either requests an ad or
        // redisplays a cached one.
        callNativeAds();
        updatelayout();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the timer thread and discards pending launches, so a tile clicked less than 50 ms
        // before destruction never opens its screen.
        menuTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows the rating popup when a stored counter reaches 5, then advances the counter, which
     * cycles from 0 to 5.
     */
    private void Ratedilog() throws NameNotFoundException {

        int rateCount = Saveboolean.get_rate_count(getActivity());

        if (rateCount == 5) {
            isratedialog = true;

            RatePoup rtp = new RatePoup(getActivity());
            // requestFeature has to come before show, because a window cannot change features once
            // its content has been added.
            rtp.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            rtp.show();
            // Set after show so the dialog window's background becomes a zero-alpha color and only
            // the popup's own layout is drawn.
            ColorDrawable back = new ColorDrawable(Color.parseColor("#00000000"));
            rtp.getWindow().setBackgroundDrawable(back);

        }
        // Example: a stored 4 shows nothing and saves 5. On the next counted creation, 5 shows the
        // popup, 6 exceeds 5 and 0 is saved. The popup then returns on the sixth counted creation
        // after that.
        int nextCount = Saveboolean.get_rate_count(getActivity()) + 1;
        if (nextCount > 5) {
            Saveboolean.Save_rate_Count(getActivity(), 0);
        } else {
            Saveboolean.Save_rate_Count(getActivity(), nextCount);
        }

    }

    /**
     * Compares a version code from the parsed JSON with the installed versionCode. A newer remote
     * version with force set to Yes opens an update dialog that ignores outside touches. Otherwise
     * a tappable banner appears only when the remote version is newer.
     */
    private void updatelayout() {

        int update_app_version = 0;
        int app_version_code = 0;
        String forse_apdate = "No";
        JsonParsing parsing = new JsonParsing();
        // Parsing runs on every resume, and the results are read back through JsonParsing's static
        // getters.
        parsing.jsonparser(getActivity());

        // getUpdateApp must return a decimal integer string. Otherwise parseInt throws
        // NumberFormatException, and nothing here catches it.
        update_app_version = Integer.parseInt(JsonParsing.getUpdateApp());
        forse_apdate = JsonParsing.getForse_Update();

        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            // If the package lookup fails, app_version_code stays 0, so any positive remote
            // version counts as newer.
            app_version_code = info.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: remote 12 and installed 10 with force "yes" in any letter case opens the
        // dialog. With force "No", the else branch shows the banner. With remote 10, the banner is
        // hidden.
        if (update_app_version > app_version_code && forse_apdate.equalsIgnoreCase("Yes")) {

            ForseUdateDialog update_dialog = new ForseUdateDialog(getActivity());
            update_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            update_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            update_dialog.show();
            update_dialog.setCanceledOnTouchOutside(false);
            // ColorDrawable(0) has zero alpha, so only the dialog's own layout is visible.
            update_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {

            RelativeLayout update_layout = rootView.findViewById(R.id.updatelayout);
            Button update_button = rootView.findViewById(R.id.updatebutton);

            if (update_app_version > app_version_code) {
                update_layout.setVisibility(View.VISIBLE);
            } else {
                update_layout.setVisibility(View.GONE);
            }

            // The button and the whole banner both run reteapp, and these listeners are attached
            // even when the banner is hidden.
            update_button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Rate_Share_Moreapps.reteapp(getActivity());
                }
            });

            update_layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Rate_Share_Moreapps.reteapp(getActivity());
                }
            });
        }
    }

    /**
     * Sets the ad area's starting state: the outer container is shown with only the loading image,
     * and both ad containers stay hidden until a load succeeds. When get_IsAds is true, the outer
     * container is hidden as well, which matches callNativeAds requesting nothing in that case.
     */
    private void AddLAyoutId() {
        nativeaddlay =  rootView.findViewById(R.id.nativeadd_long);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout =  rootView.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);

        nativeAdLayout = rootView.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = rootView.findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

        if (Saveboolean.get_IsAds(getActivity())) {
            nativeaddlay.setVisibility(View.GONE);
            System.out.println("SavebooleanSaveboolean==11");

        }


    }

    /**
     * Starts each ad round. It is skipped when there is no network or when get_IsAds is true.
     * Otherwise it re-arms the one-time fallback guard and picks a path from
     * AdUtility.Nativeadtype, and a value matching none of the three names goes to the Facebook
     * path.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), false) &&
                !Saveboolean.get_IsAds(getActivity())) {
            IscallOneTime = true;
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            }else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(getActivity(), AdUtility.AdmobNativeAdId);
            }else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(getActivity(), AdUtility.AdmobBiddingNativeAdId);
            } else {
                pandulam_add();
            }
        }
    }

    /**
     * Fallback round, reached at most once per callNativeAds round from a failure callback. It
     * branches the same way on NativeErrorAdType but does not reset IscallOneTime, so a failure
     * here does not trigger another fallback.
     */
    private void callOnErrorNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), false) &&
                !Saveboolean.get_IsAds(getActivity())) {
            if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            }else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(getActivity(), AdUtility.AdmobNativeAdId);
            }else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(getActivity(), AdUtility.AdmobBiddingNativeAdId);
            } else {
                pandulam_add();
            }
        }
    }

    //---------Admob Ads Start---------------------------------------
    public void LoadNativeAdsAdmob(Activity activity, String addUnitId) {
        // A fresh AdMob request starts in two cases: nothing is cached and no Facebook ad is held
        // or loading, or a loaded Facebook ad is held. Otherwise a cached AdMob ad is shown again.
        // Example: with no cached AdMob ad and a Facebook load pending, LoginScreen.nativeAd is
        // set but not loaded, so neither branch runs and the loading image stays.
        if ((LoginScreen.unifiedNativeAdMenuscreen == null && !IsFacebook &&LoginScreen.nativeAd == null) || (LoginScreen.nativeAd!=null && LoginScreen.nativeAd.isAdLoaded())) {
            // Marks the AdMob request as in flight so that fb_nativeddload skips while it is
            // pending.
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, addUnitId);

            // On success the ad is cached in LoginScreen for reuse on later resumes. It is then
            // bound into a freshly inflated admobnativeads layout, which replaces the loading
            // image while the Facebook container stays hidden.
            builder.forNativeAd(unifiedNativeAd -> {
                IsAdmobAds =false;
                LoginScreen.unifiedNativeAdMenuscreen = unifiedNativeAd;
                LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdMenuscreen, linearLayout);
                // removeAllViews runs first so the placeholder only ever holds one ad view.
                admobadlayout.removeAllViews();
                admobadlayout.addView(linearLayout);
                nativeAdLayout.setVisibility(View.GONE);

                nativeaddlay.setVisibility(View.VISIBLE);

                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            });
            // Video creatives start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // Drops the cache and the in-flight flag, then tries the fallback only if this
                    // round has not already fallen back.
                    LoginScreen.unifiedNativeAdMenuscreen = null;
                    IsAdmobAds =false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                    System.out.println("ADDTEST==admob error...");
                }

                @Override
                public void onAdClicked() {
                    // A click uses up the ad: the cache is cleared, the loading image is shown and
                    // a new round is requested at once.
                    super.onAdClicked();
                    LoginScreen.unifiedNativeAdMenuscreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (LoginScreen.unifiedNativeAdMenuscreen != null) {
            System.out.println("ADDTEST==admob load loaded...");
            LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdMenuscreen, linearLayout);
            admobadlayout.removeAllViews();
            admobadlayout.addView(linearLayout);
            nativeAdLayout.setVisibility(View.GONE);

            nativeaddlay.setVisibility(View.VISIBLE);

            admobadlayout.setVisibility(View.VISIBLE);

            LodingImage.setVisibility(View.GONE);
        }
    }


    //---------Admob Ads End---------------------------------------
    /*
     * Native Add
     */
    private void pandulam_add() {
        // The empty Facebook layout is placed first and later replaced by inflateAd once an ad is
        // bound. The container itself stays hidden until then.
        adView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // A loaded Facebook ad that is already held gets reused. Unregistering its old views first
        // lets it be registered against the new layout.
        if (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
            LoginScreen.nativeAd.unregisterView();
            AdSettings.addTestDevice(AdUtility.hashid);
            LoginScreen.nativeAd.downloadMedia();
            inflateAd(LoginScreen.nativeAd, getActivity());
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();

        }

    }

    private void fb_nativeddload() {
        // Starts a Facebook load only when no AdMob request is in flight. The new ad object goes
        // into LoginScreen.nativeAd immediately, before it loads, so LoadNativeAdsAdmob sees an ad
        // that is held but not yet loaded.
        if (!IsAdmobAds){
            IsFacebook = true;
            LoginScreen.nativeAd = new com.facebook.ads.NativeAd(getActivity(), AdUtility.FacebookNativeAdUnderID);
            NativeAdListener listener = new NativeAdListener() {

                @Override
                public void onError(Ad arg0, AdError arg1) {
                    System.out.println("ADDTEST==fb error...");
                    // On failure the stored ad and the in-flight flag are cleared, and this
                    // round's single fallback runs if it has not run yet.
                    LoginScreen.nativeAd = null;
                    IsFacebook =false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks from an ad object that has since been replaced or cleared,
                    // so only the latest request is shown.
                    if (LoginScreen.nativeAd == null || LoginScreen.nativeAd != ad) {
                        return;
                    }
                    IsFacebook = false;
                    LoginScreen.nativeAd.unregisterView();
                    inflateAd(LoginScreen.nativeAd, getActivity());
                }

                @Override
                public void onAdClicked(Ad arg0) {
                    // A click uses up the ad: the container hides, the loading image shows and a
                    // new round starts.
                    nativeAdLayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    LoginScreen.nativeAd = null;
                    callNativeAds();
                }

                @Override
                public void onLoggingImpression(Ad arg0) {
                }

                @Override
                public void onMediaDownloaded(Ad arg0) {
                }

            };
            AdSettings.addTestDevice(AdUtility.hashid);
            LoginScreen.nativeAd.loadAd(
                    LoginScreen.nativeAd.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());
        }

    }


    /**
     * Binds a loaded Facebook ad into a newly inflated nativeaddlayout, then shows that container
     * and hides the AdMob one.
     */
    public void inflateAd(com.facebook.ads.NativeAd nativeAd, Context context) {

        try {
            // Unregisters the shared LoginScreen.nativeAd, which both callers also pass in as
            // nativeAd, so earlier view registrations do not linger.
            LoginScreen.nativeAd.unregisterView();
            // Add the Ad view into the ad container.
            adView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            // Add the AdChoices icon
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The AdChoices view goes in at index 0 after its container is cleared, so repeated
            // binds leave only one.
            AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_social_context);
            TextView sponserd_txt = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponserd_txt.setText(nativeAd.getSponsoredTranslation());
            // Register the icon and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);

            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            // The visibility switches come last, so they apply only when every binding step above
            // has succeeded.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        }catch (NullPointerException e){
            return;
        }


    }
}
