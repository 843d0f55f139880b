/*
 * Shows a pattern lock over another app, whose package name comes in the launch intent, either as
 * a system overlay window or inside this activity's own content. onCreate measures the display and
 * tears down any earlier lock through the static fields wm, view and basePatternActivity.
 * displayAlert then builds the lock: theme background, app icon and label, optional intruder
 * camera, fingerprint listener and fake cover. Last, a native ad is requested. The statics are
 * shared across instances, so remove() can close the latest lock from the home key, the back key,
 * a fingerprint match or an ad click. Ads come from Facebook or AdMob depending on a type read
 * through JsonParsing, and static flags keep both networks from loading at once and allow one
 * fallback per round.
 */
package me.zhanghai.android.patternlock;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.FcaebookNativeAds;
import com.jalrera.com.JsonParsing;
import com.jalrera.com.Startapp_add;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SplashScreen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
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
import com.mivino.IntruderSelfe.CameraUtility;
import com.mivino.IntruderSelfe.Preview;
import com.mivino.IntruderSelfe.SaveImageTask;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.Finger_Utility;
import com.callevex.lockscre.HomeWatcher;
import com.callevex.lockscre.OnHomePressedListener;
import com.zalronia.gallerylock.ninexsoftech.R;

@SuppressWarnings("ALL")
public class BasePatternActivity extends AppCompatActivity {
    /**
     * Used by postClearPatternRunnable, so a drawn pattern is wiped 500 ms after the last post.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 500;
    public static final String ACTION_APPLICATION_PASSED = "com.dalvanex.designdemo.applicationpassedtest"; //パッケージを確認し、ユーザーが認証に成功した場合にブロードキャストを送信するアクション。

    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name"; //ロックするアプリのパッケージ名。

    protected TextView mMessageText;
    protected PatternView mPatternView;
    /**
     * Built in displayAlert and used for both wm.addView and addContentView, so its size, format
     * and gravity apply either way.
     */
    WindowManager.LayoutParams params;
    /**
     * Package being locked, read from the "PAKAGENAME" extra. It is compared with the in-call UI
     * package and with this app's own package to choose window type, label, icon and where the
     * view is attached. It is static so remove() can read it.
     */
    public static String pkgname = "";
    /**
     * Non-null only while a lock is showing; remove() sets it back to null, so a second remove()
     * call does nothing.
     */
    public static WindowManager wm;
    /**
     * Root of the inflated lock layout; every findViewById in this class searches it, including
     * the fake cover and camera views.
     */
    static View view;
    ImageView appiconC, appiconUper, addopenbutton;
    TextView appnameC, appnameUper;
    LinearLayout password_layout;
    public static Bitmap bitmap;
    ImageView forgotpass;
    ImageView fingerprint;
    Button lineimage;
    Drawable icon;
    /**
     * Static so onBackPressed and onResume act on the fingerprint session started by the latest
     * fingerprint_chake call; each call replaces it with a fresh signal.
     */
    public static CancellationSignal mCancellationSignal;
    FingerprintManager fingerprintManager;
    /**
     * Latest instance, set in onCreate right after remove(). remove() uses it for the overlay
     * check and for finish().
     */
    public static BasePatternActivity basePatternActivity;
    Typeface custom_font;
    /**
     * Pixel size of the default display, refreshed in onCreate, settextview and
     * setimageview_theam2; it sets the overlay size and the icon sizes.
     */
    int height, width;
    RelativeLayout uparlayout;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    ImageView circleimage_view;
    static LinearLayout addlayout;
    FrameLayout frameLayout, admobadlayout;
    private LinearLayout adView;
    LinearLayout fakecover_layout_One, fakecover_layout_Two;
    Animation raysanimation_ud, raysanimation_du;
    Handler handler;
    Runnable mLongPressed;
    private HomeWatcher mHomeWatcher;
    private NativeAdLayout nativeAdLayout;

    static LinearLayout bglayoit;
    /**
     * Allows one fallback ad request per round: callNativeAds and onCreate set it to true, and the
     * first load error sets it to false before calling callOnErrorNativeAds.
     */
    static boolean IscallOneTime = true;
    /**
     * IsAdmobAds is true while an AdMob request is pending, which stops fb_nativeddload from
     * starting. IsFacebook is true from the start of a Facebook load until it fails, and it blocks
     * a new AdMob request.
     */
    public static boolean IsAdmobAds, IsFacebook;
    private Animation pullanima;

    /**
     * Posted by postClearPatternRunnable; it runs on the pattern view's thread, so it can clear
     * the view directly.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    }; //パターンの消去のためのハンドラ

    int counte = 0;
    boolean handelupanddown = true;
    protected LinearLayout linerlayout;
    /**
     * incorrectAttwmpt counts fingerprint failures toward the intruder photo. clickcount counts
     * recent taps on a fake cover and is reset 300 ms after each release.
     */
    int incorrectAttwmpt = 0, clickcount = 0;

    /**
     * Camera preview for the intruder photo, created by GetcameraAll_ID only when that setting is
     * on; otherwise both stay null.
     */
    public Preview preview;
    public SurfaceView surfaceView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lock is portrait only; the overlay's own orientation is set separately in
        // displayAlert.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // width and height must be known before displayAlert, which sizes the overlay and icons
        // from them.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        // Ad flags are static, so a state left by an earlier lock instance is reset here;
        // otherwise a stale true value could block every new request.
        IsAdmobAds = false;
        IsFacebook = false;
        IscallOneTime = true;

        try {
            // With an AppCompat theme the platform action bar may be absent; the resulting
            // exception is caught and ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        // From Lollipop on, the status bar is drawn with an opaque black background.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor("#000000"));
        }
        // An earlier lock screen still registered is torn down while the statics still name it.
        remove();
        // Set only after remove(), so the call above finishes the previous instance and not this
        // one.
        basePatternActivity = BasePatternActivity.this;
        // Home key watching starts before the lock is built, so home presses during setup also
        // dismiss it.
        homebu();
        try {
            // If the locked package cannot be looked up, displayAlert throws part way through and
            // handellayout is skipped as well.
            displayAlert(getApplicationContext());
            handellayout();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Ads are requested only when they are not turned off in settings, the network is up
            // and the locked screen is not the in-call UI.
            if (!Saveboolean.get_IsAds(getApplicationContext())) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                    if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                        callNativeAds();
                    }
                }
            }
        } catch (NullPointerException ex) {
            ex.getMessage();
        }
    }

    /**
     * Detaches the current lock view, clears wm and finishes the activity stored in
     * basePatternActivity. When wm is already null it does nothing, and any exception is
     * swallowed.
     */
    public static void remove() {
        try {
            if (wm != null) {
                // The overlay view is detached only where displayAlert added it to the window
                // manager: overlay permission is held and another app is locked.
                if (Utility.chake_overlay(basePatternActivity) && !pkgname.equalsIgnoreCase(basePatternActivity.getPackageName())) {
                    wm.removeViewImmediate(view);
                }
                // Clearing wm before finish makes any repeated call from back, home or ad click a
                // no-op.
                wm = null;
                basePatternActivity.finish();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the watcher started in homebu; its home callbacks would otherwise keep calling
        // remove() after this activity is gone.
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is honoured only on API levels above 18, or while LoginScreen.isforgotopen is set;
        // otherwise the press is ignored and the lock stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 || LoginScreen.isforgotopen) {
            super.onBackPressed();
            if (mCancellationSignal != null) {
                // Ends the fingerprint session so no callback fires for a lock that is closing;
                // onResume checks this cancelled state later.
                mCancellationSignal.cancel();
            }
            remove();
        }
    }

    protected void removeClearPatternRunnable() {
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    protected void postClearPatternRunnable() {
        // Removing any pending clear first keeps one clear queued, so the pattern clears 500 ms
        // after the latest post and not an earlier one.
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }

    /**
     * On an unknown package the lookup fails and the previous value of the icon field is returned,
     * which is null the first time.
     */
    private Drawable geticonfrompakagename(String pkgane) {
        try {
            icon = getPackageManager().getApplicationIcon("" + pkgane);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Reads the package extra, builds window params, inflates and binds the lock layout, applies
     * the theme, prepares camera and fingerprint, attaches the view and picks the fake cover. The
     * name lookups in settextview and FakeCover_One can throw NameNotFoundException to the caller.
     */
    public void displayAlert(Context ctx) throws PackageManager.NameNotFoundException {
        counte++;
        Intent i = getIntent();
        Bundle b = i.getExtras();
        pkgname = b.getString("PAKAGENAME");
        System.out.print("pppspppp000==" + pkgname);
        // onCreate has already torn down an earlier lock screen, so wm is null here and this does
        // nothing.
        remove();
        wm = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The in-call screen gets a window that lays out in screen and watches outside touches.
        // Other apps get a non-focusable, non-touch-modal window. From Android O both use
        // TYPE_APPLICATION_OVERLAY.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            int layoutParamsType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
            params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    layoutParamsType, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        } else {
            int layoutParamsType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    layoutParamsType, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        }
        // Replaces the per-branch orientation with the device's natural one; the size, format and
        // gravity lines that follow match both branches.
        params.screenOrientation = getDeviceDefaultOrientation(ctx) == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;

        view = LayoutInflater.from(ctx.getApplicationContext()).inflate(R.layout.pattnerlock2, null);
        password_layout = view.findViewById(R.id.mainlayout);
        fakecover_layout_One = view.findViewById(R.id.fakecoverlayout);
        fakecover_layout_Two = view.findViewById(R.id.fakecoverlayout_Two);
        lineimage = view.findViewById(R.id.button1);
        addopenbutton = view.findViewById(R.id.addclickbutton);
        bglayoit = view.findViewById(R.id.multiop);
        linerlayout = view.findViewById(R.id.top888_area2);
        uparlayout = view.findViewById(R.id.uperlayout);
        mMessageText = view.findViewById(R.id.pl_message_text);
        mPatternView = view.findViewById(R.id.pl_pattern);
        addlayout = view.findViewById(R.id.top_area2);
        appiconC = view.findViewById(R.id.appiconset);
        appnameC = view.findViewById(R.id.appname);
        appiconUper = view.findViewById(R.id.appiconuper);
        appnameUper = view.findViewById(R.id.appnameuper);
        circleimage_view = view.findViewById(R.id.circleimage);
        fingerprint = view.findViewById(R.id.fingerprint);
        forgotpass = view.findViewById(R.id.forgtpass480);
        // The forgot-password button is always hidden on this lock.
        forgotpass.setVisibility(View.GONE);
        settextview(appnameC, pkgname);
        setimageview_theam2(appiconC);
        set_uper_icon_appname(pkgname, appiconUper, appnameUper);

        // theam set start
        String theamtype = Saveboolean.get_theamtype(getApplicationContext());
        // Classic theme "TWO": numbers above 3 mean a custom picture stored as Base64 in
        // preferences, while 0 to 3 index LoginScreen.theamdraeable. For example, 4 loads the
        // stored image and 2 uses theamdraeable[2]. Any other theme type takes a solid colour from
        // Utility.colorname.
        if (theamtype.equalsIgnoreCase("TWO")) {
            int no = Saveboolean.get_classic_no_theam(getApplicationContext());
            if (no > 3) {
                Activity activity = basePatternActivity;
                String img = getImage(activity);
                Bitmap bitmap = StringToBitMap(img);
                Drawable d = new BitmapDrawable(getResources(), bitmap);
                bglayoit.setBackground(d);
            } else {
                bglayoit.setBackgroundResource(LoginScreen.theamdraeable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
            }
        } else {
            bglayoit.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
            circleimage_view.setImageResource(R.drawable.iconcircel);
        }
        // theam set end
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }

        // The camera preview is prepared as soon as the lock appears, so a picture can be taken at
        // once on a later failed attempt.
        boolean b1 = Saveboolean.getbooleandata(basePatternActivity, "INTRUDERSELFE");
        if (b1) {
            GetcameraAll_ID();
            CameraUtility.setCamera(basePatternActivity, preview);
        }
        boolean b2 = Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT");

        if (b2) {
            // FingerprintManager exists from API 23, so older devices skip fingerprint unlock even
            // when the setting is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprint_chake();
            }
        }
        // Uses the same test as remove(): an overlay window when overlay permission is held and
        // another app is locked, otherwise the view goes into this activity's content.
        if (Changepincode.chake_overlay(this) && !pkgname.equalsIgnoreCase(getPackageName())) {
            wm.addView(bglayoit, params);
        } else {
            addContentView(bglayoit, params);
        }
        // Fake cover 1 shows an error-style message and cover 2 a scanner image; both hide the
        // pattern until the tap-then-hold gesture. Any other value shows the pattern straight
        // away.
        if (Saveboolean.getFaveCover(getApplicationContext()) == 1) {
            FakeCover_One();
        } else if (Saveboolean.getFaveCover(getApplicationContext()) == 2) {
            fakeCoverTwo();
        } else {
            password_layout.setVisibility(View.VISIBLE);
            fakecover_layout_One.setVisibility(View.GONE);
            fakecover_layout_Two.setVisibility(View.GONE);
        }
    }

    public void setimageview_theam2(ImageView imageView2) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        imageView2.setImageResource(R.drawable.appicon);
        // Integer division comes first, so on a 1080 px wide screen 1080/100 = 10 gives a 170 px
        // icon and a 300 px circle; on 720 px the results are 119 and 210.
        int width2 = (width / 100) * 17;
        imageView2.getLayoutParams().height = width2;
        imageView2.getLayoutParams().width = width2;
        width2 = (width / 100) * 30;
        circleimage_view.getLayoutParams().height = width2;
        circleimage_view.getLayoutParams().width = width2;
        // The in-call UI has no useful launcher icon, so a bundled incoming-call drawable is used
        // instead.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            imageView2.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            imageView2.setImageDrawable(geticonfrompakagename(pkgname));
        }
    }

    /**
     * Labels longer than 15 characters become their first 13 plus "..", padded with two spaces on
     * each side. For example, a 17-letter "Abcdefghijklmnopq" shows as "Abcdefghijklm..". An
     * unknown package throws NameNotFoundException.
     */
    public void settextview(TextView textView, String pkgname) throws PackageManager.NameNotFoundException {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        ApplicationInfo applicationInfo = null;
        String appnametemp = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            appnametemp = "Incoming Call";
        } else {
            applicationInfo = packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            appnametemp = (String) packageManager.getApplicationLabel(applicationInfo);
        }
        if (appnametemp.length() > 15) {
            textView.setText("  " + appnametemp.subSequence(0, 13) + "..  ");
        } else {
            textView.setText("  " + appnametemp + "  ");
        }
    }

    /**
     * Both a home press and a long home press dismiss the lock, except on the in-call screen,
     * which stays locked.
     */
    private void homebu() {
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
            }

            @Override
            public void onHomeLongPressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
            }
        });
        mHomeWatcher.startWatch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Returns the natural orientation. Rotation 0 or 180 while in landscape, or 90 or 270 while in
     * portrait, means a landscape-natural device. For example, a phone turned 90 degrees and
     * showing landscape gives portrait.
     */
    public int getDeviceDefaultOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = context.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Returns the Base64 picture saved under "Image" in the "PROJECT_NAME" preferences, or the
     * empty default when nothing is saved.
     */
    public String getImage(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("PROJECT_NAME", android.content.Context.MODE_PRIVATE);
        String imge = settings.getString("Image", "");
        return imge;
    }

    /**
     * Returns null when the string is not valid Base64; displayAlert wraps the result in a
     * BitmapDrawable either way.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Colours the line, the name and the forgot icon for classic themes 0 to 3; any other number
     * leaves them unchanged.
     */
    private void setline_appNamecolor() {
        int no = Saveboolean.get_classic_no_theam(getApplicationContext());
        if (no == 0) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            appnameC.setTextColor(Color.parseColor("#ffffff"));
            forgotpass.setColorFilter(Color.parseColor("#ffffff"));
        } else if (no == 1) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            appnameC.setTextColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            forgotpass.setColorFilter(PatternView.getcolortext_for_theam(getApplicationContext()));
        } else if (no == 2) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
        } else if (no == 3) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            appnameC.setTextColor(PatternView.getcolortext_for_theam(getApplicationContext()));
        }

    }

    /**
     * Puts a Preview on the layout's surface inside the camera frame and keeps the screen on while
     * it shows. jpegCallback is set only here, so it stays null unless the intruder setting is on.
     */
    private void GetcameraAll_ID() {
        surfaceView = view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
        frameLayout = view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                // Each captured JPEG is saved in the background, tagged with the short app name
                // from getAppname.
                new SaveImageTask(data, getApplicationContext(), getAppname()).execute();
            }
        };
    }

    public Camera.PictureCallback jpegCallback;

    /**
     * Names longer than 10 characters become their first 8 plus "..", so "Abcdefghijkl" gives
     * "Abcdefgh..". An unknown package gives an empty string.
     */
    public String getAppname() {
        String appnametemp = "";
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            appnametemp = (String) packageManager.getApplicationLabel(applicationInfo);
            if (appnametemp.length() > 10) {
                appnametemp = appnametemp.subSequence(0, 8) + "..";
            }

        } catch (PackageManager.NameNotFoundException e) {
            // unknown package: keep the empty name
        }
        return appnametemp;
    }

    /**
     * Called when an ad appears: the app identity moves from the centre to the small upper icon
     * and name. The circle becomes INVISIBLE rather than GONE, so it still takes its space.
     */
    private void hide_unhide_option() {
        if (appiconC != null) {
            appiconC.setVisibility(View.GONE);
        }
        if (appnameC != null) {
            appnameC.setVisibility(View.GONE);
        }
        if (appiconUper != null) {
            appiconUper.setVisibility(View.VISIBLE);
        }
        if (appnameUper != null) {
            appnameUper.setVisibility(View.VISIBLE);
        }
        if (circleimage_view != null) {
            circleimage_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same 10/8 truncation as getAppname, in white and on a single line, at text size 17
     * for screens up to 480 px wide and 20 otherwise.
     */
    private void set_uper_icon_appname(String pkgname, ImageView iconimageview, TextView apptextview) {
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            iconimageview.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            iconimageview.setImageDrawable(geticonfrompakagename(pkgname));
        }
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        ApplicationInfo applicationInfo;
        String appnametemp = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            appnametemp = "Incoming Call";
        } else {
            try {
                applicationInfo = packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
                appnametemp = (String) packageManager.getApplicationLabel(applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (appnametemp.length() > 10) {
            apptextview.setText(appnametemp.subSequence(0, 8) + "..");
        } else {
            apptextview.setText(appnametemp);
        }
        apptextview.setTextColor(Color.parseColor("#ffffff"));
        apptextview.setMaxLines(1);
        if (width <= 480) {
            apptextview.setTextSize(17);
        } else {
            apptextview.setTextSize(20);
        }
        apptextview.setTypeface(custom_font);

    }

    @Override
    protected void onResume() {
        // A cancelled signal means listening stopped earlier, so a new session starts when the
        // lock comes back to the front and the fingerprint setting is on.
        if (mCancellationSignal != null) {
            // Before the first session the signal is null and nothing starts here; displayAlert
            // starts that first session.
            if (mCancellationSignal.isCanceled() && Saveboolean.getbooleandata(this, "FINGERPRINT")) {
                fingerprint_chake();
            }
        }
        super.onResume();
    }

    /**
     * Lets Finger_Utility decide whether the fingerprint icon shows, then starts a new session
     * with a fresh static CancellationSignal. authenticate gets no crypto object, flags 0 and a
     * null handler, so callbacks run on the main looper. Any failure is printed and the pattern
     * still works.
     */
    private void fingerprint_chake() {
        try {
            final FingerprintManager fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);

            Finger_Utility finger_utility = new Finger_Utility();
            finger_utility.icon_visibleinvisible(fingerprintManager, fingerprint, basePatternActivity);

            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    System.out.println("code==" + errorCode);
                    // Error code 7 shows the too-many-attempts message and code 1 the
                    // hardware-unavailable message, both with a red icon; other codes only reach
                    // super.
                    if (errorCode == 7) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        mMessageText.setText(getResources().getString(R.string.To_many_Attempt));
                    } else if (errorCode == 1) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        mMessageText.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                    }
                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // Each failed fingerprint counts toward the intruder photo before the red icon
                    // and message appear.
                    takeselfefromcamera();
                    int color = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(color);
                    mMessageText.setText("" + getResources().getString(R.string.Fingerprint_not_recognized));
                    // After 500 ms the prompt and icon colour return to normal; classic theme 0
                    // gets its own icon colour.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int color = Color.parseColor("#ffffff");
                            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
                                int no = Saveboolean.get_classic_no_theam(getApplicationContext());
                                if (no == 0) {
                                    color = Color.parseColor("#AAEBFD");
                                }
                            }
                            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
                            fingerprint.setColorFilter(color);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    int color = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(color);
                    // Success is sent as a broadcast carrying DataBaseAdapter.pakagename. The lock
                    // closes 600 ms later, so the green icon stays visible until then.
                    sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED)
                            .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lock();
                            remove();
                        }
                    }, 600);
                    super.onAuthenticationSucceeded(result);
                }
            };

            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception ex) {
            System.out.print("" + ex);
        }
    }

    /**
     * Reads the package extra again. When this app itself was locked, it opens SplashScreen in a
     * new, cleared task and finishes; for other packages it does nothing.
     */
    private void lock() {
        String pkgname = getIntent().getExtras().getString("PAKAGENAME");
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            int hit_count = Saveboolean.get_incorrectpass(getApplicationContext());
            // With a saved limit of 2, the third failure (3 > 2) takes the picture. The counter
            // then drops to -99999, so this lock instance takes no second photo in practice.
            if (incorrectAttwmpt > hit_count) {
                incorrectAttwmpt = -99999;
                TakePicture takePicture = new TakePicture(jpegCallback, basePatternActivity);
                takePicture.execute("");
            }
        }
    }


    /**
     * Fills the error-style cover with the app label in place of "***". The pattern appears only
     * after a tap followed by a press: a release sets clickcount to 1 for 300 ms, and a press
     * within that window schedules the reveal 600 ms later. Lifting sooner cancels it.
     */
    private void FakeCover_One() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        ApplicationInfo applicationInfo;
        String appnametemp = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            appnametemp = "Incoming Call";
        } else {
            applicationInfo = packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            appnametemp = (String) packageManager.getApplicationLabel(applicationInfo);
        }

        password_layout.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.VISIBLE);
        String alerttext = getResources().getString(R.string.unfortunately).replace("***", appnametemp);
        TextView faketext = view.findViewById(R.id.faketext);
        TextView okbutton = view.findViewById(R.id.okbutton);
        faketext.setText(alerttext);
        handler = new Handler();
        mLongPressed = new Runnable() {
            public void run() {
                password_layout.setVisibility(View.VISIBLE);
                fakecover_layout_One.setVisibility(View.GONE);
                fakecover_layout_Two.setVisibility(View.GONE);
            }
        };

        okbutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A plain first press does nothing; only a press that comes soon after a
                    // release can start the reveal.
                    case MotionEvent.ACTION_DOWN:
                        if (clickcount > 0) {
                            handler.postDelayed(mLongPressed, 600);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger cancels a pending reveal and opens the 300 ms window
                        // for the next press.
                        handler.removeCallbacks(mLongPressed);
                        clickcount++;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickcount = 0;
                            }
                        }, 300);
                        break;
                }
                return true;
            }
        });


    }

    /**
     * Shows the scanner cover with a scan line that moves up and down forever, each animation
     * starting the other when it ends. The same tap-then-hold gesture on the fingerprint image
     * reveals the pattern.
     */
    private void fakeCoverTwo() {
        password_layout.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.VISIBLE);
        ImageView fingerFrint = view.findViewById(R.id.fingerfrint);
        ImageView rayLine = view.findViewById(R.id.rayline);
        raysanimation_ud = AnimationUtils.loadAnimation(this, R.anim.rayanimation_up_to_down);
        raysanimation_du = AnimationUtils.loadAnimation(this, R.anim.rayanimation_down_to_up);
        rayLine.startAnimation(raysanimation_ud);
        rayLine.setImageResource(R.drawable.rayline);

        raysanimation_ud.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rayLine.clearAnimation();
                rayLine.startAnimation(raysanimation_du);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        raysanimation_du.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rayLine.clearAnimation();
                rayLine.startAnimation(raysanimation_ud);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        handler = new Handler();
        mLongPressed = new Runnable() {
            public void run() {
                password_layout.setVisibility(View.VISIBLE);
                fakecover_layout_One.setVisibility(View.GONE);
                fakecover_layout_Two.setVisibility(View.GONE);
            }
        };
        fingerFrint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (clickcount > 0) {
                            handler.postDelayed(mLongPressed, 600);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(mLongPressed);
                        clickcount++;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickcount = 0;
                            }
                        }, 300);
                        break;
                }
                return true;
            }
        });


    }

    /**
     * Both ad containers start hidden and are shown only once an ad has loaded.
     */
    private void handellayout() {
        admobadlayout = view.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = view.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
    }

    /**
     * Reuses the ad view shared in AppCheckServices across lock instances. A cached ad that is
     * already loaded is shown again without a network request; otherwise a new load starts.
     */
    private void facebooknativeadscall() {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (AppCheckServices.adView == null) {
            AppCheckServices.adView = (LinearLayout) inflater.inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        }
        // A view can have only one parent, so the shared view is detached from an earlier lock
        // before it is added here.
        if (AppCheckServices.adView.getParent() != null) {
            ((ViewGroup) AppCheckServices.adView.getParent()).removeView(AppCheckServices.adView);
        }
        nativeAdLayout.addView(AppCheckServices.adView);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        System.out.println("click" + AppCheckServices.nativeAd);
        if (AppCheckServices.nativeAd == null) {
            fb_nativeddload();
        } else if (AppCheckServices.nativeAd.isAdLoaded()) {
            System.out.println("test_1==fb loaded already");
            AppCheckServices.nativeAd.unregisterView();
            hide_unhide_option();
            AdSettings.addTestDevice(AdUtility.hashid);
            AppCheckServices.nativeAd.downloadMedia();
            inflateAd(AppCheckServices.nativeAd);
        } else {
            fb_nativeddload();
        }
    }

    /**
     * Skipped while an AdMob request is pending. On error, the shared ad and views are cleared and
     * one fallback is tried. A load result that is no longer the current ad is ignored. A click
     * clears the cache, requests the next ad and closes the lock.
     */
    private void fb_nativeddload() {
        if (!IsAdmobAds) {
            IsFacebook = true;
            AppCheckServices.nativeAd = new NativeAd(basePatternActivity, AdUtility.FacebookNativeAdLockScreen);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppCheckServices.nativeAd = null;
                    AppCheckServices.adView = null;
                    AppCheckServices.adView2 = null;
                    IsFacebook = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (AppCheckServices.nativeAd == null || AppCheckServices.nativeAd != ad) {
                        // Race condition, load() called again before last ad was displayed
                        return;
                    }
                    AppCheckServices.nativeAd.unregisterView();
                    hide_unhide_option();
                    inflateAd(AppCheckServices.nativeAd);
                    // Saves the time this ad was shown; callNativeAds and LoadNativeAdsAdmob
                    // compare against it to decide when a cached ad is too old.
                    Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    System.out.println("click222");
                    AppCheckServices.nativeAd = null;
                    AppCheckServices.adView = null;
                    AppCheckServices.adView2 = null;
                    callNativeAds();
                    remove();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // Request an ad
            AdSettings.addTestDevice(AdUtility.hashid);
            AppCheckServices.nativeAd.loadAd(AppCheckServices.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }
    }

    /**
     * Moves the app identity up, fills the shared view through FcaebookNativeAds and slides the
     * Facebook container in. The AdMob container is hidden, so only one ad shows.
     */
    public void inflateAd(NativeAd nativeAd) {
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        // Create native UI using the ad metadata.
        FcaebookNativeAds ads = new FcaebookNativeAds();
        ads.SetNativeAds(this, AppCheckServices.adView, nativeAdLayout, nativeAd, true);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);
    }

    /**
     * Drops the cached AdMob ad once it is older than AdUtility.Nativeadstime and the network is
     * up. With an interval of 60000 ms, an ad saved 90000 ms ago gives newtime 90000 > 60000, so
     * it is dropped.
     */
    public void LoadNativeAdsAdmob(Activity context, String id) {
        long Nativebeakun = AdUtility.Nativeadstime;
        long newtime = System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext());

        if (newtime > Nativebeakun) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPatternScreen = null;
            }
        }
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        // && binds tighter than ||: a new request starts when there is no cached AdMob ad, no
        // Facebook ad in use and no LoginScreen ad, or else when the LoginScreen ad has loaded.
        // Otherwise any cached ad is shown again.
        if (AppCheckServices.unifiedNativeAdPatternScreen == null && !IsFacebook && LoginScreen.nativeAd == null || LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(context, id);
            // A loaded ad clears the pending flag, becomes the shared cache, replaces the AdMob
            // container's contents, hides the Facebook container and saves the display time.
            builder.forNativeAd(unifiedNativeAd -> {
                        // Show the ad.
                        hide_unhide_option();
                        IsAdmobAds = false;
                        AppCheckServices.unifiedNativeAdPatternScreen = unifiedNativeAd;
                        LinearLayout adView = (LinearLayout) context.getLayoutInflater()
                                .inflate(R.layout.admobnative_lockscreen, null);
                        //to  ad on layout in main Activity
                        AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPatternScreen, adView);
                        admobadlayout.removeAllViews();
                        admobadlayout.addView(adView);
                        nativeAdLayout.setVisibility(View.GONE);
                        admobadlayout.setVisibility(View.VISIBLE);
                        admobadlayout.startAnimation(pullanima);
                        Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
                    }
            );
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // A failure clears the cache and the pending flag and tries one fallback. A click
            // drops the cached ad, closes the lock and requests the next one.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AppCheckServices.unifiedNativeAdPatternScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                }

                @Override
                public void onAdClicked() {
                    // Log the click event or other custom actions.
                    super.onAdClicked();
                    AppCheckServices.unifiedNativeAdPatternScreen = null;
                    remove();
                    callNativeAds();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Shows the cached AdMob ad with no request; if nothing is cached, the container stays
            // hidden.
            if (AppCheckServices.unifiedNativeAdPatternScreen != null) {
                hide_unhide_option();
                LinearLayout adView = (LinearLayout) context.getLayoutInflater()
                        .inflate(R.layout.admobnative_lockscreen, null);
                //to  ad on layout in main Activity
                AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPatternScreen, adView);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);
                nativeAdLayout.setVisibility(View.GONE);
                admobadlayout.setVisibility(View.VISIBLE);
                admobadlayout.startAnimation(pullanima);
            }

        }
    }

    /**
     * Reads the ad type and the Facebook placement id through JsonParsing, then expires both
     * cached ads once the refresh interval has passed. It resets the one-fallback flag and sends
     * the request to Facebook, AdMob or AdMob bidding; an unknown type goes to Facebook.
     */
    private void callNativeAds() {
        JsonParsing jp = new JsonParsing();
        jp.jsonparser(basePatternActivity);
        String NativeAdType = JsonParsing.getNativeAddType();
        AdUtility.FacebookNativeAdLockScreen = JsonParsing.getFacebookNativeLockScrren();
        long Nativebeakun = AdUtility.Nativeadstime;
        long newtime = System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext());

        if (newtime > Nativebeakun) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPatternScreen = null;
                AppCheckServices.nativeAd = null;
            }
        }
        if (Rate_Share_Moreapps.isNetworkAvaliable(basePatternActivity, false) && !Saveboolean.get_IsAds(basePatternActivity)) {
            IscallOneTime = true;
            if (NativeAdType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                facebooknativeadscall();
            } else if (NativeAdType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobNativeAdId);
            } else if (NativeAdType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobBiddingLockScreenNativeAdId);
            } else {
                facebooknativeadscall();

            }
        }
    }

    /**
     * Uses the fallback type from the same configuration with the same routing. It does not expire
     * caches or reset IscallOneTime, so a second failure ends the chain.
     */
    private void callOnErrorNativeAds() {
        JsonParsing jp = new JsonParsing();
        jp.jsonparser(basePatternActivity);
        String OnErrorNativeAdType = JsonParsing.getErrorNativeAdType();
        if (Rate_Share_Moreapps.isNetworkAvaliable(basePatternActivity, false) && !Saveboolean.get_IsAds(basePatternActivity)) {
            if (OnErrorNativeAdType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                facebooknativeadscall();
            } else if (OnErrorNativeAdType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobNativeAdId);
            } else if (OnErrorNativeAdType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobBiddingLockScreenNativeAdId);
            } else {
                facebooknativeadscall();

            }
        }

    }
}
