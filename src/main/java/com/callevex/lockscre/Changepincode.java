/*
 * Shows a PIN lock screen for the app named by the "PAKAGENAME" intent extra, with a separate
 * variant when that name is "com.android.incallui". onCreate resets the static ad flags and tears
 * down any earlier screen through remove. displayAlert then inflates the lockscreen layout, hands
 * the keypad to Buttonclick, and applies the saved theme, the optional shuffled keypad, the
 * intruder camera, fingerprint listening and a fake cover. It attaches the view to the
 * WindowManager as an overlay or to the activity's own content. The statics wm, view, pkgname and
 * changepincode are shared with remove, so remove acts only while they still name the live screen.
 * Native ads come from parsed JSON settings as a Facebook or AdMob native ad, cached in
 * AppCheckServices statics, with at most one fallback request per round.
 */
package com.callevex.lockscre;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.FcaebookNativeAds;
import com.jalrera.com.FulladdDisplay;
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
import com.telterio.allarrylist.Firebase;
import com.telterio.allarrylist.Utility;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.Saveboolean;
import com.mivino.IntruderSelfe.CameraUtility;
import com.mivino.IntruderSelfe.Preview;
import com.mivino.IntruderSelfe.SaveImageTask;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.IOException;
import java.util.Random;

import me.zhanghai.android.patternlock.BasePatternActivity;

import valmevel.androidL.dialog.AndroidLDialog;

/**
 * Most state is static so that remove, the fingerprint callbacks and the ad callbacks can reach
 * the current screen without holding the instance; a new onCreate overwrites it.
 */
@SuppressLint("InvalidWakeLockTag")
@SuppressWarnings("deprecation")
public class Changepincode extends AppCompatActivity {

    /**
     * A non-null value means a screen is up and not yet torn down; remove tests it and sets it
     * back to null, and the forgot-password menu item clears it directly.
     */
    static WindowManager wm;
    /**
     * Set in onCreate only after the first remove call, so that call finishes the previous screen
     * rather than this one; it is then used as the context for preferences, ads and JSON parsing.
     */
    public static Changepincode changepincode;
    HomeWatcher mHomeWatcher;
    ImageView button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, button_cler, fingerprint;
    TextView T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5, T_button_6, T_button_7, T_button_8, T_button_9;
    EditText pass;
    TextView attemptinfo;
    ImageView fpass, appiconC;
    public static LinearLayout relativelayout;
    RelativeLayout uparlayout;
    Typeface custom_font;
    /**
     * Root of the inflated lockscreen layout, kept static so remove and the forgot-password item
     * can detach it from the window manager.
     */
    static View view;
    Buttonclick buttonclick;
    /**
     * Holds the bitmap from the last takeScreenshot call; the next call recycles it before reading
     * a new one.
     */
    public static Bitmap Bitmap;
    /**
     * Digit shown in each keypad slot, slot i showing numbers[i]; RandumKeyboard may shuffle it in
     * place, and the order then stays for the rest of this instance.
     */
    int[] numbers = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    LinearLayout password_layout;
    LinearLayout fakecover_layout_One;
    LinearLayout fakecover_layout_Two;

    private Animation pullanima;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    FrameLayout admobadlayout;
    FrameLayout frameLayout;
    /**
     * Package of the locked app, read from the intent in displayAlert; the value
     * "com.android.incallui" switches the window type, the icon, the label, and whether home
     * presses and ads are honored.
     */
    public static String pkgname = "";
    ImageView circleimage_view, uperbg, appiconUper;
    TextView appnameC, appnameUper;
    ImageViewAnsTextView imageViewAnsTextView;
    int width;
    int height;
    /**
     * Becomes true when the classic theme index is above 3, that is when a stored picture is used
     * as the background.
     */
    boolean ispicadd = false;
    boolean handelupanddown = true;
    /**
     * Static so the home listener and back handler can cancel listening; onResume restarts
     * fingerprint listening only when it finds this signal cancelled.
     */
    public static CancellationSignal mCancellationSignal;
    Handler handler;
    Runnable mLongPressed;
    /**
     * True while an AdMob request is in flight; fb_nativeddload starts no Facebook load while it
     * is set.
     */
    public static boolean IsAdmobAds = false;
    /**
     * True while a Facebook native load is pending; LoadNativeAdsAdmob will not start a fresh
     * AdMob load while it is set unless LoginScreen holds a loaded ad.
     */
    public static boolean IsFacebook = false;
    /**
     * Lets a failed ad load fall back once. callNativeAds sets it to true, and the first failure
     * clears it before calling callOnErrorNativeAds, so a second failure in the same round ends
     * the chain.
     */
    static boolean IscallOneTime = true;
    Animation raysanimation_ud, raysanimation_du;

    /**
     * Extra key and action of the broadcast sent after fingerprint success.
     */
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    public static final String ACTION_APPLICATION_PASSED = "com.dalvanex.designdemo.applicationpassedtest";
    ImageView addopenbutton;

    /**
     * Entries 0 to 9 are the digit images that setnumberbutton picks by digit value for the
     * classic theme with index 0.
     */
    public static int[] t1button = { R.drawable.w0, R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.t1arrow, R.drawable.t1can };

    FingerprintManager fingerprintManager;
    WindowManager.LayoutParams params;

    FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    /**
     * Failed fingerprint attempts counted by takeselfefromcamera; set to -99999 after a photo so
     * that another photo needs a very long run of further failures.
     */
    int incorrectAttwmpt = 0;
    TextView textViewhint;
    /**
     * Both arrays list the keypad slots in button order 0 to 9, so img[i] and textview_nmber[i]
     * are the same slot that RandumKeyboard labels.
     */
    ImageView[] img;
    TextView[] textview_nmber;
    AndroidLDialog androidLDialog;

    /**
     * Number of finger releases on a fake cover within the last 300 ms; a press that starts while
     * it is above 0 arms the long-press that reveals the PIN pad.
     */
    int clickcount = 0;

    public SurfaceView surfaceView;
    public Preview preview;
    public PictureCallback jpegCallback;

    // Here oncrateFunction is Called
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The statics outlive earlier instances, so the ad flags are reset before anything can
        // read them.
        IsAdmobAds = false;
        IsFacebook = false;
        IscallOneTime = true;
        // An earlier PIN screen still registered is torn down while the statics still name it.
        remove();
        // SAVING THE OBJECT
        changepincode = Changepincode.this;
        BasePatternActivity.remove();

        System.out.println("AccessibilityEvent=functioncall");
        imageViewAnsTextView = new ImageViewAnsTextView(changepincode);
        // Screen size in pixels, later copied into the overlay's width and height so the window
        // covers the whole display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = (int) displayMetrics.heightPixels;
        width = (int) displayMetrics.widthPixels;
        new Firebase(changepincode).reddatafrom_firebase();
        try {

            // Any exception here, such as a null action bar under an AppCompat theme, is ignored
            // so the rest of the screen still builds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();

            }

        } catch (Exception e) {
        }

        // Above KitKat the status bar is drawn by the window and set to black.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));

        }
        try {
            // Display the view
            AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
            displayAlert(getApplicationContext());
            // handellayout looks up the ad containers inside view, so it must follow displayAlert.
            // If displayAlert throws, for example when the locked package is not installed, the
            // stack trace is printed, handellayout is skipped, and onCreate goes on to watch the
            // home key and request ads.
            handellayout();

        } catch (NameNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

        // Close the lock screen when the home button is pressed

        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {

                // During an incoming call a home press leaves the screen up. Fingerprint listening
                // is cancelled in both cases, which lets onResume start it again later.
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
                if (mCancellationSignal != null)
                    mCancellationSignal.cancel();

            }

            @Override
            public void onHomeLongPressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
                if (mCancellationSignal != null)
                    mCancellationSignal.cancel();

            }

        });
        // Watching starts here and stops in onDestroy.
        mHomeWatcher.startWatch();
        try {
            // Ads are requested only when ads are not turned off in settings, the network is up
            // and the screen is not the incoming-call variant. A NullPointerException raised while
            // choosing or loading them is swallowed.
            if (!Saveboolean.get_IsAds(getApplicationContext()) && Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    callNativeAds();
                }

            }
        } catch (NullPointerException r) {

        }
    }

    /**
     * On API 18 and below, back does nothing unless LoginScreen.isforgotopen is set. Otherwise the
     * screen is removed, the home screen is started, fingerprint listening is cancelled and the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 || LoginScreen.isforgotopen) {

            super.onBackPressed();
            remove();

            // Sends the user to the launcher instead of back into the locked app.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            if (mCancellationSignal != null)
                mCancellationSignal.cancel();

            finish();
        }
    }

    /**
     * Opens the menu from the fpass view. The switch-to-pattern item appears only when
     * SampleSetPatternActivity reports a non-empty saved pattern; forgot-password is shown in both
     * cases.
     */
    private void showFilterPopup(View v) {

        PopupMenu popup = new PopupMenu(this, v);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.fpass, popup.getMenu());
        Menu menu = popup.getMenu();
        if (SampleSetPatternActivity.getPassword(changepincode).equalsIgnoreCase("")) {
            MenuItem tools = menu.findItem(R.id.switchtopattern);
            tools.setVisible(false);
            tools = menu.findItem(R.id.forgotpassword);
            tools.setVisible(true);
        } else {
            MenuItem tools = menu.findItem(R.id.switchtopattern);
            tools.setVisible(true);
            tools = menu.findItem(R.id.forgotpassword);
            tools.setVisible(true);

        }
        popup.setGravity(Gravity.CENTER);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                // The overlay is detached and wm cleared before ForgotPassword starts, so that
                // screen is not drawn beneath it and a later remove call does nothing.
                case R.id.forgotpassword:
                    try {
                        if (wm != null) {
                            wm.removeViewImmediate(view);
                            wm = null;
                        }
                    } catch (Exception e) {

                    }
                    Intent in = new Intent(Changepincode.this, ForgotPassword.class);
                    startActivity(in);
                    Changepincode.this.finish();
                    return true;
                case R.id.switchtopattern:
                    // Passes the locked app's package. Nothing happens when no pattern is saved
                    // under PATTERNLOCK.
                    blockActivity(pkgname, "");
                    return true;
                default:
                    return false;
                }
            }
        });

        popup.show();
    }

    /**
     * Opens the pattern confirm screen for package str and finishes this one. Because it starts
     * from the application context it needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP and REORDER_TO_FRONT
     * bring up an existing pattern screen instead of stacking another.
     */
    @SuppressLint("WorldReadableFiles")
    private void blockActivity(String str, String AppName) {

        String passwordValue = getPassword(this.getApplicationContext());
        if (!passwordValue.equalsIgnoreCase("")) {

            // switch to the pattern lock screen

            Intent intent1 = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);

            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent1.putExtra("PAKAGENAME", str);
            startActivity(intent1);
            Changepincode.this.finish();

        }
    }

    /**
     * Returns the stored pattern string, or "" when none has been saved.
     */
    public String getPassword(Context c) {
        SharedPreferences share = c.getSharedPreferences("SplashScreen_sportGuru", 0);
        String temppassowrd = share.getString("PATTERNLOCK", "");
        return temppassowrd;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stops the home watcher started in onCreate; taking down the overlay is left to remove.
     */
    @Override
    protected void onDestroy() {
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        super.onDestroy();
    }

    // Builds the lock screen view and shows it
    @SuppressLint({ "InflateParams", "WrongConstant" })
    public void displayAlert(Context context) throws NameNotFoundException, IOException {
        // onCreate has already run remove with the old instance, so this normally finds wm null.
        // If wm is still set, the old view is detached and changepincode, which now names this
        // activity, is finished.
        remove();
        // Taken from the application context so the same manager can later remove the view from
        // the static remove method.
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The intent must carry extras with "PAKAGENAME"; every later branch on pkgname depends on
        // it.
        pkgname = getIntent().getExtras().getString("PAKAGENAME");

        // The incoming-call window uses TYPE_APPLICATION_OVERLAY on O and later and
        // TYPE_SYSTEM_ERROR before O. It is created without FLAG_NOT_FOCUSABLE, so it can take key
        // focus.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {

            int LAYOUT_FLAG = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
            params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        } else {
            // For other apps the window is FLAG_NOT_FOCUSABLE, so it gets no key focus, and
            // FLAG_NOT_TOUCH_MODAL, so touches outside its bounds reach the windows behind.
            int LAYOUT_FLAG = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG | WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        }
        // These settings apply after both branches: the format ends as TRANSPARENT, replacing the
        // TRANSLUCENT set above, and the size is the full display measured in onCreate.
        params.format = PixelFormat.TRANSPARENT;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;

        // Inflated with no parent; its layout comes from params when it is attached below.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.lockscreen, null);
        password_layout = view.findViewById(R.id.mainlayout);
        fakecover_layout_One = view.findViewById(R.id.fakecoverlayout);
        fakecover_layout_Two = view.findViewById(R.id.fakecoverlayout_Two);
        relativelayout = view.findViewById(R.id.multiop);
        uparlayout = view.findViewById(R.id.uperlayout);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        buttonclick = new Buttonclick();
        button0 = view.findViewById(R.id.pin_btn0);
        button1 = view.findViewById(R.id.pin_btn1);
        button2 = view.findViewById(R.id.pin_btn2);
        button3 = view.findViewById(R.id.pin_btn3);
        button4 = view.findViewById(R.id.pin_btn4);
        button5 = view.findViewById(R.id.pin_btn5);
        button6 = view.findViewById(R.id.pin_btn6);
        button7 = view.findViewById(R.id.pin_btn7);
        button8 = view.findViewById(R.id.pin_btn8);
        button9 = view.findViewById(R.id.pin_btn9);
        // text view button

        T_button_0 = view.findViewById(R.id.Tpin_btn0);
        T_button_1 = view.findViewById(R.id.Tpin_btn1);
        T_button_2 = view.findViewById(R.id.Tpin_btn2);
        T_button_3 = view.findViewById(R.id.Tpin_btn3);
        T_button_4 = view.findViewById(R.id.Tpin_btn4);
        T_button_5 = view.findViewById(R.id.Tpin_btn5);
        T_button_6 = view.findViewById(R.id.Tpin_btn6);
        T_button_7 = view.findViewById(R.id.Tpin_btn7);
        T_button_8 = view.findViewById(R.id.Tpin_btn8);
        T_button_9 = view.findViewById(R.id.Tpin_btn9);
        // Needs the ImageView and TextView digit fields found above; it picks the image keypad or
        // the text keypad from the theme index.
        numbervisible_invisable();

        button_cler = view.findViewById(R.id.number_button_clear);
        pass = view.findViewById(R.id.passcode);
        fpass = view.findViewById(R.id.forgtpass480);
        uperbg = view.findViewById(R.id.imageView2);
        circleimage_view = view.findViewById(R.id.circleimage);
        appiconC = view.findViewById(R.id.appiconset);
        appnameC = view.findViewById(R.id.appname);
        appiconUper = view.findViewById(R.id.appiconuper);
        appnameUper = view.findViewById(R.id.appnameuper);
        addopenbutton = view.findViewById(R.id.addclickbutton);
        attemptinfo = view.findViewById(R.id.attempt);
        textViewhint = view.findViewById(R.id.textViewhint);
        fingerprint = view.findViewById(R.id.fingerprint);
        // classic theam,
        // getting the imageview and texview setting height and width at changepincode
        // activity
        setimageview(appiconC);
        // Throws NameNotFoundException when pkgname is not an installed package; the exception
        // leaves displayAlert and is caught in onCreate.
        settextview(appnameC, pkgname);
        set_uper_icon_appname(pkgname, appiconUper, appnameUper);
        // Each initializer stores a field into itself, so the arrays simply list slots 0 to 9 in
        // button order.
        img = new ImageView[] { this.button0 = button0, this.button1 = button1, this.button2 = button2, this.button3 = button3, this.button4 = button4, this.button5 = button5, this.button6 = button6, this.button7 = button7, this.button8 = button8, this.button9 = button9 };
        textview_nmber = new TextView[] { T_button_0 = T_button_0, T_button_1 = T_button_1, T_button_2 = T_button_2, T_button_3 = T_button_3, T_button_4 = T_button_4, T_button_5 = T_button_5, T_button_6 = T_button_6, T_button_7 = T_button_7, T_button_8 = T_button_8, T_button_9 = T_button_9 };
        // Buttonclick gets the keypad, the clear button, the entry field and the status views
        // together with the caller tag "Changepincode", and entry handling happens there.
        buttonclick.allbuttonclick(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, button_cler, pass, changepincode, "Changepincode", attemptinfo, textViewhint, T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5, T_button_6, T_button_7, T_button_8, T_button_9);
        pass.setTransformationMethod(new CustomTextWatcher());
        // The forgot-password trigger starts hidden and is shown only when
        // LoginScreen.isforgotopen is set.
        fpass.setVisibility(View.GONE);
        if (LoginScreen.isforgotopen) {
            fpass.setVisibility(View.VISIBLE);
        }
        fpass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showFilterPopup(v);
            }
        });

        // HERE IS THEAM SHOW

        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            try {
                if (Saveboolean.get_classic_no_theam(getApplicationContext()) > 3) {
                    String base64Image = getImage(changepincode);

                    Bitmap bitmap = StringToBitMap(base64Image);
                    if (bitmap == null) {
                        relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);
                    } else {
                        BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
                        relativelayout.setBackground(ob);
                    }

                    ispicadd = true;
                } else {
                    ispicadd = false;
                    relativelayout.setBackgroundResource(LoginScreen.theamdraeable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
                }
            } catch (Exception e) {
                relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);
            }
        } else {
            // modrten num
            relativelayout.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
            circleimage_view.setImageResource(R.drawable.iconcircel);
        }
        // Must follow the building of img and textview_nmber, which it indexes by slot.
        RandumKeyboard();
        // The first time, only a timestamp is stored. Later a full-screen ad opens when more than
        // AdUtility.fulladstime ms have passed and the network is up. If fulladstime were 60000
        // and the last ad was at t, a lock at t+61000 shows one and resets the time to now.
        if (!Saveboolean.get_IsAds(getApplicationContext())) {
            // FULL SCREEN AD
            if (Startapp_add.getLastFullAdsTime(getApplicationContext()) == 0) {
                Startapp_add.saveLastFullAdsTime(this, System.currentTimeMillis());
            } else {
                long diff = AdUtility.fulladstime;
                if (System.currentTimeMillis() - Startapp_add.getLastFullAdsTime(getApplicationContext()) > diff) {
                    if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                        Intent i1 = new Intent(this, FulladdDisplay.class);
                        startActivity(i1);
                        Startapp_add.saveLastFullAdsTime(this, System.currentTimeMillis());
                    }
                }
            }
        }
        // The open button is hidden when the locked package is this app itself.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }

        // GetcameraAll_ID must create preview before CameraUtility.setCamera receives it.
        if (Saveboolean.getbooleandata(changepincode, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(Changepincode.this, preview);
        }
        changebuttoncolor();
        // FingerprintManager exists only from API 23, hence the M check.
        if (Saveboolean.getbooleandata(changepincode, "FINGERPRINT")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                fingerprint_chake();
            }
        }
        // The window manager is used only when the overlay test passes and another app is locked.
        // Otherwise the view joins the activity's own content with the same params, and remove
        // makes the same test to decide whether to detach it.
        if (chake_overlay(changepincode) && (!pkgname.equalsIgnoreCase(getPackageName()))) {
            wm.addView(view, params);
        } else {
            addContentView(view, params);
        }

        // Cover 1 shows a message and cover 2 shows a scanner animation, each hiding the PIN
        // layout until the long-press gesture. Any other value shows the PIN layout directly.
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

    /**
     * Static so callbacks and other screens can close the current lock screen. After wm is null,
     * further calls do nothing. Any exception is swallowed; if removeViewImmediate throws, wm
     * stays set and the activity is not finished.
     */
    public static void remove() {
        try {
            if (wm != null) {
                // Only a view that displayAlert added to the window manager is removed from it:
                // overlay permission is held and another app is locked.
                if (Utility.chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(changepincode.getPackageName())) {
                    wm.removeViewImmediate(view);

                }

                // Clearing wm marks the screen as gone. finish acts on the instance held in
                // changepincode, which may not be the object whose code called remove.
                wm = null;
                changepincode.finish();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Icon size is 17% and circle size 30% of the width, with the width divided by 100 as an int
     * first. A width of 1080 gives 10, so the icon is 170 px and the circle 300 px; 1099 gives the
     * same. The default icon is then replaced by the call icon or the locked app's icon.
     */
    @SuppressWarnings("deprecation")
    public void setimageview(final ImageView image) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = (int) displayMetrics.heightPixels;
        width = (int) displayMetrics.widthPixels;

        image.setImageResource(R.drawable.appicon);
        float a = (width / 100) * 17;
        image.getLayoutParams().height = (int) a;
        image.getLayoutParams().width = (int) a;
        a = (width / 100) * 30;

        circleimage_view.getLayoutParams().height = (int) a;
        circleimage_view.getLayoutParams().width = (int) a;
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            image.setImageDrawable(changepincode.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            image.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(pkgname));
        }
    }

    /**
     * Labels longer than 10 characters become their first 8 plus "..", so a 14-character name
     * keeps 8 characters and ends in two dots. Text is 17 sp when the width is 480 or less and 20
     * sp otherwise. For non-classic themes the label is moved to x = width/3.27 and y =
     * height/5.5, about 330 and 349 on a 1080 by 1920 screen. An unknown package throws
     * NameNotFoundException.
     */
    public void settextview(final TextView pakagename, String pkgName) throws NameNotFoundException {

        float a;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = (int) displayMetrics.heightPixels;
        width = (int) displayMetrics.widthPixels;
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        final PackageManager pm = getPackageManager();
        ApplicationInfo ai;
        String applicationName = " ";

        if (pkgName.equalsIgnoreCase("com.android.incallui")) {
            applicationName = "Incoming Call";
        } else {
            ai = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            applicationName = (String) pm.getApplicationLabel(ai);
        }

        if (applicationName.length() > 10) {
            applicationName = (String) applicationName.subSequence(0, 8) + "..";
        }
        pakagename.setText(applicationName);
        pakagename.setTextColor(Color.parseColor("#ffffff"));
        pakagename.setMaxLines(1);
        if (width <= 480) {
            pakagename.setTextSize(17);
        } else {
            pakagename.setTextSize(20);
        }

        pakagename.setTypeface(custom_font);
        if (!Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            a = (float) (width / 3.27);
            pakagename.setX(a);
            a = (float) (height / 5.5);
            pakagename.setY(a);
        }

    }

    // captures the lock screen background from its drawing cache
    public static Bitmap takeScreenshot() throws IOException {
        // Each call recycles the bitmap from the previous call, so a caller must not keep using an
        // earlier result. The new bitmap is relativelayout's drawing cache.
        if (Bitmap != null && !Bitmap.isRecycled()) {
            Bitmap.recycle();
            Bitmap = null;
        }
        if (Bitmap == null) {
            relativelayout.setDrawingCacheEnabled(true);
            Bitmap = relativelayout.getDrawingCache();
        }
        return Bitmap;
    }

    // getting the image from shoerdpreferance
    public String getImage(Activity a) {
        // Reads the Base64 background picture from the "PROJECT_NAME" preferences; returns "" when
        // none is stored.
        SharedPreferences prefs = a.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        String simage = prefs.getString("Image", "");
        return simage;
    }

    // decoding a Base64 string into a bitmap
    public Bitmap StringToBitMap(String encodedString) {
        // Malformed Base64 throws, and the method returns null. Bytes that do not form an image
        // also give null from decodeByteArray, and displayAlert treats both as no picture.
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
     * Only the classic theme with index 0 swaps in the digit image for the slot; other themes keep
     * the layout's images or use the text keypad.
     */
    private void setnumberbutton(ImageView img, int number) {

        if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0 && Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            img.setImageResource(t1button[number]);
        }
    }

    /**
     * Fisher–Yates shuffle: walking i down from the last index to 1, it swaps ar[i] with a random
     * index in 0..i. For 10 digits the first pick is from 0..9 and the last from 0..1, so every
     * order is equally likely.
     */
    static void shuffleArray(int[] ar) {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);

            int a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    /**
     * Without the setting, numbers stays 0..9 and slot i shows digit i. With it, if the shuffle
     * puts 7 first, button0 is tagged "7" and its text reads 7, so the tag carries the digit
     * whatever the slot.
     */
    private void RandumKeyboard() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "RANDOM_KEYBOARD")) {
            shuffleArray(numbers);
        }
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == 0) {
                setnumberbutton(img[i], 0);
                img[i].setTag("0");
                textview_nmber[i].setText("0");
            } else if (numbers[i] == 1) {
                setnumberbutton(img[i], 1);
                img[i].setTag("1");
                textview_nmber[i].setText("1");
            } else if (numbers[i] == 2) {
                setnumberbutton(img[i], 2);
                img[i].setTag("2");
                textview_nmber[i].setText("2");
            } else if (numbers[i] == 3) {
                setnumberbutton(img[i], 3);
                img[i].setTag("3");
                textview_nmber[i].setText("3");
            } else if (numbers[i] == 4) {
                setnumberbutton(img[i], 4);
                img[i].setTag("4");
                textview_nmber[i].setText("4");
            } else if (numbers[i] == 5) {
                setnumberbutton(img[i], 5);
                img[i].setTag("5");
                textview_nmber[i].setText("5");
            } else if (numbers[i] == 6) {
                setnumberbutton(img[i], 6);
                img[i].setTag("6");
                textview_nmber[i].setText("6");
            } else if (numbers[i] == 7) {
                setnumberbutton(img[i], 7);
                img[i].setTag("7");
                textview_nmber[i].setText("7");
            } else if (numbers[i] == 8) {
                setnumberbutton(img[i], 8);
                img[i].setTag("8");
                textview_nmber[i].setText("8");
            } else if (numbers[i] == 9) {
                setnumberbutton(img[i], 9);
                img[i].setTag("9");
                textview_nmber[i].setText("9");
            }
        }
    }

    @Override
    protected void onResume() {
        // Restarts fingerprint listening only when the earlier signal was cancelled, for example
        // by a home press, and the fingerprint setting is on. A signal still listening is left
        // alone.
        if (mCancellationSignal != null) {
            if (mCancellationSignal.isCanceled() && Saveboolean.getbooleandata(this, "FINGERPRINT")) {
                fingerprint_chake();
            }
        }

        super.onResume();
    }

    // Here Setting the Camera

    private void GetcameraAll_ID() {
        // The Preview fills the "layout" frame inside view and keeps the screen on. The picture
        // callback passes the JPEG bytes and the locked app's label to SaveImageTask.
        surfaceView = view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        frameLayout = view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);
        jpegCallback = new PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                SaveImageTask arg = new SaveImageTask(data, getApplicationContext(), getAppname());
                arg.execute(new String[] {});
            }
        };
    }

    /**
     * Uses the same 10-character cut as settextview. An unknown package gives "" instead of
     * throwing, and the result names the intruder picture.
     */
    public String getAppname() {
        String applicationName = "";

        try {
            final PackageManager pm = getPackageManager();
            ApplicationInfo ai;
            ai = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            applicationName = (String) pm.getApplicationLabel(ai);
            if (applicationName.length() > 10) {
                applicationName = (String) applicationName.subSequence(0, 8) + "..";
            }
        } catch (NameNotFoundException e) {

            applicationName = "";
        }

        return applicationName;
    }

    /**
     * For any classic index other than 0, the saved keyboard colour tints both the image and the
     * text keypads. Index 0 keeps the digit images untinted.
     */
    private void changebuttoncolor() {
        if (Saveboolean.get_classic_no_theam(getApplicationContext()) != 0) {
            int k = Saveboolean.getcolorkeyboard(getApplicationContext());
            button0.setColorFilter(k);
            button1.setColorFilter(k);
            button2.setColorFilter(k);
            button3.setColorFilter(k);
            button4.setColorFilter(k);
            button5.setColorFilter(k);
            button6.setColorFilter(k);
            button7.setColorFilter(k);
            button8.setColorFilter(k);
            button9.setColorFilter(k);
            T_button_0.setTextColor(k);
            T_button_1.setTextColor(k);
            T_button_2.setTextColor(k);
            T_button_3.setTextColor(k);
            T_button_4.setTextColor(k);
            T_button_5.setTextColor(k);
            T_button_6.setTextColor(k);
            T_button_7.setTextColor(k);
            T_button_8.setTextColor(k);
            T_button_9.setTextColor(k);
        }
    }

    /**
     * Below API 23 the overlay permission is granted at install, so this returns true. From 23 on
     * it asks Settings.canDrawOverlays.
     */
    public static boolean chake_overlay(Activity a) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            if (Settings.canDrawOverlays(a)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Fills the upper icon and name that hide_unhide_option reveals when an ad is shown. It uses
     * the 10-character cut and size rules of settextview, but an unknown package gives "" instead
     * of throwing, and it sets no position.
     */
    @SuppressWarnings("deprecation")
    private void set_uper_icon_appname(String pkm, ImageView appIcon, final TextView appname) {

        if (pkm.equalsIgnoreCase("com.android.incallui")) {

            appIcon.setImageDrawable(changepincode.getResources().getDrawable(R.drawable.incomingcall));

        } else {
            appIcon.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(pkm));
        }

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        final PackageManager pm = getPackageManager();
        ApplicationInfo ai;
        String applicationName = " ";

        if (pkm.equalsIgnoreCase("com.android.incallui")) {
            applicationName = "Incoming Call";
        } else {
            try {
                ai = pm.getApplicationInfo(pkm, PackageManager.GET_META_DATA);
                applicationName = (String) pm.getApplicationLabel(ai);
            } catch (NameNotFoundException e) {
                e.printStackTrace();
                applicationName = "";
            }

        }

        if (applicationName.length() > 10) {
            applicationName = (String) applicationName.subSequence(0, 8) + "..";
        }
        appname.setText(applicationName);
        appname.setTextColor(Color.parseColor("#ffffff"));
        appname.setMaxLines(1);
        if (width <= 480) {
            appname.setTextSize(17);
        } else {
            appname.setTextSize(20);
        }

        appname.setTypeface(custom_font);

    }

    /**
     * Run when an ad is about to be shown. The centre icon and name are removed from layout, while
     * the header image and circle become invisible but keep their space. Each view is checked for
     * null.
     */
    private void hide_unhide_option() {
        if (appiconC != null)
            appiconC.setVisibility(View.GONE);
        if (appnameC != null)
            appnameC.setVisibility(View.GONE);
        if (appiconUper != null)
            appiconUper.setVisibility(View.VISIBLE);
        if (appnameUper != null)
            appnameUper.setVisibility(View.VISIBLE);
        if (uperbg != null)
            uperbg.setVisibility(View.INVISIBLE);
        if (circleimage_view != null)
            circleimage_view.setVisibility(View.INVISIBLE);

    }

    /** this methode is set fingerprint for password */
    private void fingerprint_chake() {

        // Each call replaces the static signal, so cancelling affects only the latest request. The
        // authenticate call uses no crypto object and no handler, so callbacks arrive on the main
        // thread. Any exception, such as a missing permission or a null manager, is printed and
        // leaves fingerprint off.
        try {
            fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            new Finger_Utility().icon_visibleinvisible(fingerprintManager, fingerprint, changepincode);
            mCancellationSignal = new CancellationSignal();

            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    // 7 and 1 are FingerprintManager's lockout and hardware-unavailable error
                    // codes. Both turn the icon red, show a message and clear and hide the PIN
                    // field; other errors change nothing.
                    if (errMsgId == 7) {
                        int k = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(k);
                        attemptinfo.setText(getResources().getString(R.string.To_many_Attempt));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        pass.setText("");
                        textViewhint.setVisibility(View.INVISIBLE);
                    } else if (errMsgId == 1) {
                        int k = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(k);
                        attemptinfo.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        pass.setText("");
                        textViewhint.setVisibility(View.INVISIBLE);
                    }
                    super.onAuthenticationError(errMsgId, errString);
                }

                public void onAuthenticationFailed() {
                    // A failed finger counts toward the intruder photo. The red state is shown for
                    // 500 ms, and then the icon gets its theme colour back, #AAEBFD for classic
                    // index 0 and white otherwise, and the PIN field returns.
                    takeselfefromcamera();
                    int k = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(k);
                    attemptinfo.setText(getResources().getString(R.string.Fingerprint_not_recognized));
                    attemptinfo.setVisibility(View.VISIBLE);
                    pass.setVisibility(View.INVISIBLE);
                    pass.setText("");
                    textViewhint.setVisibility(View.INVISIBLE);
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            int k = Color.parseColor("#ffffff");
                            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
                                if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                                    k = Color.parseColor("#AAEBFD");
                                }
                            }
                            fingerprint.setColorFilter(k);
                            attemptinfo.setText("Wrong Finger");
                            attemptinfo.setVisibility(View.INVISIBLE);
                            pass.setVisibility(View.VISIBLE);
                            textViewhint.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

                    int k = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(k);
                    // The broadcast carries DataBaseAdapter.pakagename, not pkgname. After 600 ms,
                    // lock handles the case where this app itself was locked, and remove closes
                    // the screen.
                    Intent intent = new Intent().setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename);
                    sendBroadcast(intent);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            lock();
                            remove();
                        }
                    }, 600);
                    super.onAuthenticationSucceeded(result);
                }

                public void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }
            };
            // The 0 is the flags argument; the signal created above lets home, back and onResume
            // control this request.
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception j) {
            System.out.println("");
        }
    }

    /**
     * Only when the locked package is this app does it open SplashScreen and finish; for any other
     * app it does nothing and remove closes the screen.
     */
    private void lock() {
        String pkm = getIntent().getExtras().getString("PAKAGENAME");
        if (pkm.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Intent igtets = new Intent(getApplicationContext(), SplashScreen.class);
            igtets.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            igtets.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(igtets);
            finish();
        }

    }

    // Take an intruder selfie after too many wrong attempts
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            ++incorrectAttwmpt;
            // With a saved limit of 2, the third failure takes a photo. The counter then drops to
            // -99999, so a second photo would need 100002 more failures.
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback, Changepincode.this).execute("");
            }
        }

    }

    /**
     * Both keypads are hidden first. Classic index 0 shows the image buttons and any other index
     * shows the text buttons, so exactly one set is visible.
     */
    private void numbervisible_invisable() {
        // IMAGEBUTON
        button0.setVisibility(View.INVISIBLE);
        button1.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        button3.setVisibility(View.INVISIBLE);
        button4.setVisibility(View.INVISIBLE);
        button5.setVisibility(View.INVISIBLE);
        button6.setVisibility(View.INVISIBLE);
        button7.setVisibility(View.INVISIBLE);
        button8.setVisibility(View.INVISIBLE);
        button9.setVisibility(View.INVISIBLE);
        // TEXTVIEWBUTON

        T_button_0.setVisibility(View.INVISIBLE);
        T_button_1.setVisibility(View.INVISIBLE);
        T_button_2.setVisibility(View.INVISIBLE);
        T_button_3.setVisibility(View.INVISIBLE);
        T_button_4.setVisibility(View.INVISIBLE);
        T_button_5.setVisibility(View.INVISIBLE);
        T_button_6.setVisibility(View.INVISIBLE);
        T_button_7.setVisibility(View.INVISIBLE);
        T_button_8.setVisibility(View.INVISIBLE);
        T_button_9.setVisibility(View.INVISIBLE);
        if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
            button0.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.VISIBLE);
            button4.setVisibility(View.VISIBLE);
            button5.setVisibility(View.VISIBLE);
            button6.setVisibility(View.VISIBLE);
            button7.setVisibility(View.VISIBLE);
            button8.setVisibility(View.VISIBLE);
            button9.setVisibility(View.VISIBLE);
        } else {

            T_button_0.setVisibility(View.VISIBLE);
            T_button_1.setVisibility(View.VISIBLE);
            T_button_2.setVisibility(View.VISIBLE);
            T_button_3.setVisibility(View.VISIBLE);
            T_button_4.setVisibility(View.VISIBLE);
            T_button_5.setVisibility(View.VISIBLE);
            T_button_6.setVisibility(View.VISIBLE);
            T_button_7.setVisibility(View.VISIBLE);
            T_button_8.setVisibility(View.VISIBLE);
            T_button_9.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Shows cover 1 with R.string.unfortunately, whose "***" is replaced by the app's label; an
     * unknown package throws NameNotFoundException. The PIN layout comes back only through a tap
     * followed by a second press held for 600 ms.
     */
    private void FakeCover_One() throws NameNotFoundException {
        final PackageManager pm = getPackageManager();
        ApplicationInfo ai;
        String applicationName = " ";

        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            applicationName = "Incoming Call";
        } else {
            ai = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            applicationName = (String) pm.getApplicationLabel(ai);
        }

        password_layout.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.VISIBLE);
        String fakecover = getResources().getString(R.string.unfortunately);
        fakecover = fakecover.replace("***", applicationName);
        final TextView fakecoverText = view.findViewById(R.id.faketext);
        final TextView okbutton = view.findViewById(R.id.okbutton);
        fakecoverText.setText(fakecover);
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
                int action = event.getAction();
                switch (action) {

                // A press counts as the second touch only if a release happened within the last
                // 300 ms. Release at t=0 and press again at t=200, and holding until t=800 reveals
                // the PIN layout.
                case MotionEvent.ACTION_DOWN:
                    if (clickcount > 0)
                        handler.postDelayed(mLongPressed, 600);
                    break;
                case MotionEvent.ACTION_UP:
                    // When user's finger are taken off the button
                    handler.removeCallbacks(mLongPressed);
                    clickcount++;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            clickcount = 0;
                        }
                    }, 300);

                    break;
                }
                // Returning true consumes every touch, so the button fires no click.
                return true;
            }
        });

    }

    /**
     * Shows cover 2. The ray line moves back and forth because each animation's end listener
     * starts the other, and the finger image uses the same tap-then-hold gesture as cover 1 to
     * reveal the PIN layout.
     */
    private void fakeCoverTwo() {

        password_layout.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.VISIBLE);
        final ImageView figer = view.findViewById(R.id.fingerfrint);
        final ImageView rayline = view.findViewById(R.id.rayline);

        raysanimation_ud = AnimationUtils.loadAnimation(this, R.anim.rayanimation_up_to_down);
        raysanimation_du = AnimationUtils.loadAnimation(this, R.anim.rayanimation_down_to_up);

        rayline.startAnimation(raysanimation_ud);
        rayline.setImageResource(R.drawable.rayline);
        raysanimation_ud.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rayline.clearAnimation();

                rayline.startAnimation(raysanimation_du);
            }
        });

        raysanimation_du.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rayline.clearAnimation();
                rayline.startAnimation(raysanimation_ud);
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
        figer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {

                case MotionEvent.ACTION_DOWN:
                    if (clickcount > 0) {
                        handler.postDelayed(mLongPressed, 600);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // When user's finger are taken off the button
                    handler.removeCallbacks(mLongPressed);
                    clickcount++;
                    new Handler().postDelayed(new Runnable() {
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

    // NATIVE ADDS CALL BY THIS METHOSES
    private void handellayout() {
        // Both ad containers start hidden and are shown only when an ad is ready.
        admobadlayout = view.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = view.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
    }

    // Facebook Native Adds
    // Dynamic Native Ads Layout
    private void facebooknativeadscall() {
        // The ad view is inflated once and cached in AppCheckServices, so it is detached from any
        // earlier parent before joining nativeAdLayout. A cached ad that is already loaded is
        // shown again; otherwise a new one is requested.
        final LayoutInflater inflater = LayoutInflater.from(this);
        if (AppCheckServices.adView == null) {
            AppCheckServices.adView = (LinearLayout) inflater.inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        }
        if (AppCheckServices.adView.getParent() != null) {
            ((ViewGroup) AppCheckServices.adView.getParent()).removeView(AppCheckServices.adView);
        }
        // Add the ad view to your activity layout
        nativeAdLayout.addView(AppCheckServices.adView);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        System.out.println("click" + AppCheckServices.nativeAd);
        if (AppCheckServices.nativeAd == null) {
            fb_nativeddload();
        } else {
            if (AppCheckServices.nativeAd.isAdLoaded()) {
                System.out.println("test_1==fb loaded already");
                AppCheckServices.nativeAd.unregisterView();
                hide_unhide_option();

                AdSettings.addTestDevice(AdUtility.hashid);
                AppCheckServices.nativeAd.downloadMedia();

                inflateAd(AppCheckServices.nativeAd);
            }
            else
            {
                fb_nativeddload();
            }
        }
    }

    /**
     * Does nothing while an AdMob request is in flight. The ad is created with the placement id
     * that callNativeAds read from the JSON settings.
     */
    private void fb_nativeddload() {
        if (!IsAdmobAds) {
            IsFacebook = true;
            AppCheckServices.nativeAd = new NativeAd(changepincode, AdUtility.FacebookNativeAdLockScreen);
            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override public void onMediaDownloaded(Ad ad) {
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // Race condition, load() called again before last ad was displayed
                    if (AppCheckServices.nativeAd == null || AppCheckServices.nativeAd != ad) {
                        return;
                    }
                    // Unregister last ad
                    AppCheckServices.nativeAd.unregisterView();
                    hide_unhide_option();

                    inflateAd(AppCheckServices.nativeAd);
                    // Records the load time that callNativeAds and LoadNativeAdsAdmob compare
                    // against AdUtility.Nativeadstime.
                    Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());

                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // Native ad failed to load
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
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    System.out.println("click222");
                    // After a click the cached objects are dropped and a new ad is requested, and
                    // then the lock screen is removed.
                    AppCheckServices.nativeAd = null;
                    AppCheckServices.adView = null;
                    AppCheckServices.adView2 = null;
                    callNativeAds();
                    remove();

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            AdSettings.addTestDevice(AdUtility.hashid);
            // Request an ad
            AppCheckServices.nativeAd.loadAd(AppCheckServices.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }
    }

    // Populating the native ad layout with the loaded ad
    public void inflateAd(NativeAd nativeAd) {
        // Swaps the centre icon and name for the upper ones, then shows the Facebook container
        // sliding down and keeps the AdMob one hidden.
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        FcaebookNativeAds fcaebookNativeAds = new FcaebookNativeAds();
        fcaebookNativeAds.SetNativeAds(this, adView, nativeAdLayout, nativeAd, true);

        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);
    }

    /**
     * When online, a cached AdMob ad older than AdUtility.Nativeadstime ms is dropped. A new
     * request starts when nothing is cached and no Facebook load is pending, or when LoginScreen
     * holds a loaded ad. Otherwise a cached ad is shown again. If neither holds, no AdMob ad is
     * shown.
     */
    public void LoadNativeAdsAdmob(Activity act, String adUnitIdAdmob) {
        long diff = AdUtility.Nativeadstime;
        if (System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext()) > diff) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPasswordScreen = null;
            }
        }
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        if ((AppCheckServices.unifiedNativeAdPasswordScreen == null && !IsFacebook && LoginScreen.nativeAd == null) || ((LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()))) {

            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(act, adUnitIdAdmob);
            builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                    hide_unhide_option();
                    IsAdmobAds = false;
                    AppCheckServices.unifiedNativeAdPasswordScreen = unifiedNativeAd;
                    // Each loaded ad gets a freshly inflated view that replaces any earlier child
                    // of admobadlayout, and the Facebook container is hidden.
                    LinearLayout adView2 = (LinearLayout) act.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
                    AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPasswordScreen, adView2);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(adView2);
                    nativeAdLayout.setVisibility(View.GONE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    admobadlayout.startAnimation(pullanima);
                    Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // A failed load clears the cache and the in-flight flag, and tries the
                    // fallback type once.
                    AppCheckServices.unifiedNativeAdPasswordScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click drops the cached ad and closes the lock screen, then requests a new
                    // ad.
                    AppCheckServices.unifiedNativeAdPasswordScreen = null;
                    remove();
                    callNativeAds();
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (AppCheckServices.unifiedNativeAdPasswordScreen != null) {
            hide_unhide_option();
            LinearLayout adView2 = (LinearLayout) act.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
            AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPasswordScreen, adView2);
            admobadlayout.removeAllViews();
            admobadlayout.addView(adView2);
            nativeAdLayout.setVisibility(View.GONE);
            admobadlayout.setVisibility(View.VISIBLE);
            admobadlayout.startAnimation(pullanima);
        }
    }

    // NATIVE ADD JSON PARSING

    private void callNativeAds() {
        // The ad type and the Facebook placement come from the parsed JSON. When online and more
        // than Nativeadstime ms have passed since the last load, both cached ads are dropped so
        // fresh ones are fetched. Any type not matched below falls back to Facebook.
        String NativeType = null;
        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(changepincode);
        NativeType = JsonParsing.getNativeAddType();
        AdUtility.FacebookNativeAdLockScreen = JsonParsing.getFacebookNativeLockScrren();
        long diff = AdUtility.Nativeadstime;
        if (System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext()) > diff) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPasswordScreen = null;
                AppCheckServices.nativeAd = null;
            }
        }
        if (Rate_Share_Moreapps.isNetworkAvaliable(changepincode, false)) {
            if (!Saveboolean.get_IsAds(changepincode)) {
                // Reset here so that one failure in this round can trigger callOnErrorNativeAds.
                IscallOneTime = true;
                if (NativeType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    facebooknativeadscall();
                } else if (NativeType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(changepincode, AdUtility.AdmobNativeAdId);
                } else if (NativeType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(changepincode, AdUtility.AdmobBiddingLockScreenNativeAdId);
                } else {
                    facebooknativeadscall();
                }
            }
        }
    }

    /**
     * Same dispatch as callNativeAds but with the error ad type. It neither resets IscallOneTime
     * nor clears caches, so a failure here triggers no further fallback.
     */
    private void callOnErrorNativeAds() {
        String NativeType = null;
        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(changepincode);
        NativeType = JsonParsing.getErrorNativeAdType();
        if (Rate_Share_Moreapps.isNetworkAvaliable(changepincode, false)) {
            if (!Saveboolean.get_IsAds(changepincode)) {
                if (NativeType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    facebooknativeadscall();
                } else if (NativeType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(changepincode, AdUtility.AdmobNativeAdId);
                } else if (NativeType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(changepincode, AdUtility.AdmobBiddingLockScreenNativeAdId);
                } else {
                    facebooknativeadscall();
                }
            }
        }
    }

}
