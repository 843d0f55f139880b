/*
 * Flips switch rows of the settings list and follows each stored flag to the code that reads it.
 * The targets are the lock keypad and its vibration, the pattern line, fingerprint unlock, the
 * persistent notification, the charging screen and the prompt for new installs. Rows are addressed
 * by adapter position, so reordering the settings list changes which switch a test reaches. setUp
 * saves PIN 1234, builds Settings and idles the looper before reading the list.
 */
package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Vibrator;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.lockscre.Changepincode;
import com.callevex.pkginstaller.AlertDialogActivity;
import com.callevex.pkginstaller.InstallReceiver;
import com.dalvanex.designdemo.SplashScreen;
import com.lanbetec.charging.BatterReceiver;
import com.lanbetec.charging.CommonActivity;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The switches of the settings screen, each followed to the part of the app that reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {
    private Settings settings;
    private RecyclerView list;

    @Before
    public void setUp() {
        lockSaved("1234");
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        ShadowLooper.idleMainLooper();
        list = settings.findViewById(R.id.recycler_view);
    }

    /**
     * row scrolls the position into view first, so the switch is found only in a bound row.
     */
    private SwitchCompat switchAt(int position) {
        return row(list, position).findViewById(R.id.settingcheckbox);
    }

    private void flip(int position) {
        switchAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * LoginScreen starts the lock at once; this builds the started Changepincode.
     */
    private Changepincode ownLockScreen() {
        return next(Robolectric.buildActivity(LoginScreen.class).setup().get(), Changepincode.class);
    }

    @Test
    public void randomKeypadAndVibrationReachTheLockScreen() {
        // Flips rows 11 and 10; RANDOM_KEYBOARD is checked in prefs, and vibration is checked
        // through the vibrator below.
        flip(11);
        flip(10);
        assertTrue(prefs().getBoolean("RANDOM_KEYBOARD", false));
        Changepincode lock = ownLockScreen();
        StringBuilder order = new StringBuilder();
        for (int id : PIN_KEYS) {
            order.append(lock.findViewById(id).getTag());
        }
        // Tags read in key-id order give 0123456789 when not shuffled, so any other order shows
        // the keys were moved.
        assertNotEquals("0123456789", order.toString());
        typeOnLock(lock, "1");
        Vibrator vibrator = (Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE);
        // One keypress vibrates for 40 ms.
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void patternLineIsDrawnOnThePatternLockScreen() {
        flip(9);
        Intent intent = new Intent(settings, SampleConfirmPatternActivity.class).putExtra("PAKAGENAME", settings.getPackageName());
        SampleConfirmPatternActivity lock = Robolectric.buildActivity(SampleConfirmPatternActivity.class, intent).setup().get();
        // mPathVisible, a private field of the pattern view, is read by reflection and must be
        // true after row 9 is flipped.
        assertTrue((Boolean) ReflectionHelpers.getField(lock.findViewById(R.id.pl_pattern), "mPathVisible"));
    }

    @Test
    public void fingerprintNeedsAnEnrolledFingerAndThenUnlocks() {
        // With no fingerprint hardware or enrolled finger, flipping row 6 leaves the switch and
        // FINGERPRINT off and shows a dialog.
        flip(6);
        assertFalse(switchAt(6).isChecked());
        assertFalse(prefs().getBoolean("FINGERPRINT", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        FingerprintManager reader = (FingerprintManager) settings.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager finger = Shadow.extract(reader);
        // Hardware plus one enrolled finger lets the second flip turn the setting on.
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        flip(6);
        assertTrue(prefs().getBoolean("FINGERPRINT", false));
        Changepincode lock = ownLockScreen();
        finger.authenticationSucceeds();
        // A successful read on the lock, with one second of looper time for delayed posts, leads
        // to SplashScreen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next(lock, SplashScreen.class);
    }

    @Test
    public void persistentNotificationOnAndOff() {
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        flip(2);
        // Notification id 1 must be non-clearable, and its channel must be registered with the
        // manager.
        Notification shown = shadowOf(manager).getNotification(1);
        assertTrue((shown.flags & Notification.FLAG_NO_CLEAR) != 0);
        assertEquals(shown.getChannelId(), manager.getNotificationChannel(shown.getChannelId()).getId());
        flip(2);
        assertNull(shadowOf(manager).getNotification(1));
        // Read with default true, so the assertion passes only if false was actually stored.
        assertFalse(prefs().getBoolean("NOTIFACTION", true));
    }

    @Test
    public void chargingScreenAsksBeforeTurningOff() {
        BatterReceiver.isactivitycall = true;
        // The charging screen is on at first; flipping only opens a dialog, and the switch stays
        // on until the negative button is pressed.
        assertTrue(switchAt(12).isChecked());
        flip(12);
        assertTrue(switchAt(12).isChecked());
        dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs().getBoolean("CHARGINGTIMEING", true));
        // With the setting off, connecting power starts nothing; after it is flipped back on, the
        // same broadcast starts CommonActivity.
        new BatterReceiver().onReceive(settings, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull(shadowOf(settings).getNextStartedActivity());

        flip(12);
        new BatterReceiver().onReceive(settings, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(CommonActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system's news of an installed app, as the install receiver gets it. */
    private void installed(String pkg, String label) {
        // Builds the package info the shadow manager needs, with package name and label, then
        // sends PACKAGE_ADDED with a package: URI.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(settings.getPackageManager()).installPackage(info);
        new InstallReceiver().onReceive(settings, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lockNewAppsDecidesThePromptOnInstall() {
        new DataBaseUnlockapp(settings).Unlockapp_insertApp(new UnlockAppData(null, "Maps", "com.example.maps", 0));
        // Lock-new-apps is on at first; turned off, an install starts nothing, and turned on
        // again, the next install brings up AlertDialogActivity.
        assertTrue(switchAt(1).isChecked());
        flip(1);
        installed("com.example.notes", "Notes");
        assertNull(shadowOf(settings).getNextStartedActivity());

        flip(1);
        installed("com.example.calc", "Calc");
        assertEquals(AlertDialogActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
