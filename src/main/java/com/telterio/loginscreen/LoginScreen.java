package com.telterio.loginscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.callevex.lockscre.Changepincode;
import com.google.android.gms.ads.nativead.NativeAd;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.settings.Saveboolean;
import com.telterio.theam.CalassicTheams;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.Locale;

/**
 * Launcher screen. On the first run, when no lock has been saved, it offers PIN or pattern and
 * stays open behind the setup (Get_Email_Id finishes it). Later it opens the app's own lock
 * screen and closes.
 */
public class LoginScreen extends AppCompatActivity {

    public static LoginScreen loginScreen;
    /**
     * True while the lock screen guards this app itself; the lock screens then offer the
     * forgot-password way.
     */
    public static boolean isforgotopen = false;
    /**
     * Classic theme backgrounds, indexed by the saved classic theme number.
     */
    public static int[] theamdraeable = CalassicTheams.theamdraeable;

    // Loaded ads, shared by the screens that show them.
    public static com.facebook.ads.NativeAd nativeAd;
    public static NativeAd unifiedNativeAdMenuscreen;
    public static NativeAd unifiedNativeAdAdoutScreen;
    public static NativeAd unifiedNativeAdGmInfo;
    public static NativeAd unifiedNativeAdIconChng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginScreen = this;
        apply_language();
        Utility.startservices(this);
        if (is_lock_saved()) {
            open_lockscreen();
            finish();
            return;
        }
        setContentView(R.layout.lockoption);
        TextView title = findViewById(R.id.textView2);
        title.setText(R.string.Lock_Type);
        // Fingerprint unlock can be turned on later in the settings, once a lock exists.
        findViewById(R.id.fingerprint).setVisibility(View.GONE);

        RelativeLayout passwordRow = findViewById(R.id.passwortype);
        RelativeLayout patternRow = findViewById(R.id.patterntype);
        passwordRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(LoginScreen.this, Setpassword.class);
                in.putExtra("ISSETPASSWORD", "YES");
                startActivity(in);
            }
        });
        patternRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(LoginScreen.this, SampleSetPatternActivity.class);
                in.putExtra("ISSETPASSWORD", "YES");
                startActivity(in);
            }
        });
    }

    /**
     * A lock counts as set up once the recovery e-mail and a PIN or pattern are saved; Get_Email_Id
     * saves them together.
     */
    private boolean is_lock_saved() {
        SharedPreferences preferences = getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        String password = preferences.getString("PASSWORD", "");
        String pattern = preferences.getString("PATTERNLOCK", "");
        String email = preferences.getString("EMAIL_ID", "");
        return !email.equals("") && (!password.equals("") || !pattern.equals(""));
    }

    /**
     * Opens the lock screen of the saved lock type (LOCKTYPE true: pattern, false: PIN) for this
     * app's own package.
     */
    private void open_lockscreen() {
        isforgotopen = true;
        Intent locker;
        if (Saveboolean.getbooleandata(this, "LOCKTYPE")) {
            locker = new Intent(this, SampleConfirmPatternActivity.class);
        } else {
            locker = new Intent(this, Changepincode.class);
        }
        locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        locker.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        locker.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        locker.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        locker.putExtra("PAKAGENAME", getPackageName());
        startActivity(locker);
    }

    /**
     * Puts the language chosen in LanguageList into the configuration of the app and of this
     * screen, so every screen opened afterwards uses it.
     */
    private void apply_language() {
        Locale locale = new Locale(Saveboolean.get_language(this));
        Locale.setDefault(locale);
        update_locale(getApplicationContext().getResources(), locale);
        update_locale(getResources(), locale);
    }

    private void update_locale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Package of the default home screen app, or "" when none is set.
     */
    public static String get_home_pkg(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return "";
        }
        return resolveInfo.activityInfo.packageName;
    }
}
