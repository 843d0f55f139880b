/*
 * Drives the Settings activity under Robolectric. Each test taps a row of its recycler list by
 * fixed position, so reordering the rows breaks these tests. It then follows the dialog, activity
 * start or preference write that the tap produces. setUp saves the lock secret "1234" with
 * lockSaved and opens a fresh activity. Several tests carry a change on into a newly built
 * LoginScreen, whose lock screen must accept the new secret and lead on to SplashScreen.
 */
package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.SplashScreen;
import com.renbeza.language.LanguageList;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.Setpassword;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

/** The rows of the settings screen, each tapped and followed to what it changes or opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Replaced by each open(); the list is looked up again after every rebuild so rows come from
     * the live activity.
     */
    private Settings settings;
    private RecyclerView list;

    @Before
    public void setUp() {
        lockSaved("1234");
        open();
    }

    /**
     * Drains the main looper after setup so anything posted during creation has run before the
     * list is read.
     */
    private void open() {
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        ShadowLooper.idleMainLooper();
        list = settings.findViewById(R.id.recycler_view);
    }

    /**
     * The description line of a row is where the setting's current value shows, e.g. the lock type
     * at row 5 or the relock delay at row 15.
     */
    private String rowText(int position) {
        return ((TextView) row(list, position).findViewById(R.id.discrption)).getText().toString();
    }

    @Test
    public void lockTypeSwitchesOnlyToAStoredSecret() {
        // Row 5 opens the lock-type chooser, and item 0 is the pattern entry, as the Pattern label
        // asserted below shows.
        tapRow(list, 5);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // With no pattern stored, choosing it starts pattern setup with ISSETPASSWORD "NO", and
        // LOCKTYPE stays false.
        Intent setup = started(settings, SampleSetPatternActivity.class);
        assertEquals("NO", setup.getStringExtra("ISSETPASSWORD"));
        assertFalse(prefs().getBoolean("LOCKTYPE", false));

        // Once PATTERNLOCK holds a value, the same choice sets LOCKTYPE to true and the row reads
        // Pattern.
        lockPrefs().edit().putString("PATTERNLOCK", "abc").commit();
        tapRow(list, 5);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("LOCKTYPE", false));
        assertEquals(settings.getString(R.string.Pattern), rowText(5));
    }

    @Test
    public void changedPinIsTakenByTheLockScreen() {
        tapRow(list, 7);
        // Row 7 leads to Setpassword. The new PIN is entered twice before PASSWORD is checked and
        // the screen is expected to be finishing.
        Setpassword setpassword = next(settings, Setpassword.class);
        typeNewPin(setpassword, "5678");
        typeNewPin(setpassword, "5678");
        assertEquals("5678", lockPrefs().getString("PASSWORD", ""));
        assertTrue(setpassword.isFinishing());

        // A LoginScreen built afterwards must route to Changepincode, and typing the new PIN there
        // must reach SplashScreen.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        Changepincode lock = next(login, Changepincode.class);
        typeOnLock(lock, "5678");
        next(lock, SplashScreen.class);
    }

    @Test
    public void changedPatternIsTakenByThePatternLock() {
        tapRow(list, 8);
        SampleSetPatternActivity setPattern = next(settings, SampleSetPatternActivity.class);
        // The same pattern is drawn twice. LOCKTYPE then turns true, so the next LoginScreen
        // routes to the pattern confirm screen instead of the PIN screen.
        setPattern.onPatternDetected(pattern());
        setPattern.onPatternDetected(pattern());
        assertTrue(prefs().getBoolean("LOCKTYPE", false));

        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        SampleConfirmPatternActivity lock = next(login, SampleConfirmPatternActivity.class);
        lock.onPatternDetected(pattern());
        next(lock, SplashScreen.class);
    }

    @Test
    public void relockDelayIsSavedAndShown() {
        tapRow(list, 15);
        // The five-minute option is stored in milliseconds: 5 × 60 × 1000 = 300000.
        ShadowDialog.getLatestDialog().findViewById(R.id.fivemints).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(300000, lockPrefs().getInt("RELOCK_TIMER", 0));
        String label = "5 " + settings.getString(R.string.Minute);
        assertEquals(label, rowText(15));
        // Reopening checks that the label is rebuilt from the saved RELOCK_TIMER, not only set on
        // the tapped row.
        open();
        assertEquals(label, rowText(15));
    }

    @Test
    public void chosenLanguageRestartsTheAppInIt() {
        // The default locale is process-wide, so finally restores it to keep the switch to
        // Indonesian out of later tests.
        Locale before = Locale.getDefault();
        try {
            tapRow(list, 16);
            LanguageList languages = next(settings, LanguageList.class);
            // Item 8 of the language list is Indonesian, as the LNAME assertion shows. The
            // dialog's positive button applies it.
            row((RecyclerView) languages.findViewById(R.id.recycler_view), 8).performClick();
            dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(settings.getString(R.string.indonesian), prefs().getString("LNAME", ""));
            assertTrue(languages.isFinishing());

            // The language list finishes and restarts at LoginScreen. The first configured locale
            // is then "in", and the PIN screen's hint comes out in Indonesian.
            LoginScreen login = next(languages, LoginScreen.class);
            assertEquals(new Locale("in"), context().getResources().getConfiguration().getLocales().get(0));
            Changepincode lock = next(login, Changepincode.class);
            assertEquals("Masukkan kata sandi Anda", ((TextView) lock.findViewById(R.id.textViewhint)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void preventUninstallMakesTheAppADeviceAdmin() {
        SwitchCompat uninstall = row(list, 3).findViewById(R.id.settingcheckbox);
        uninstall.performClick();
        ShadowLooper.idleMainLooper();
        // The switch does not turn on at once. It stays unchecked while a confirm dialog asks
        // first, and that dialog's positive button starts the system's add-device-admin prompt for
        // a result.
        assertFalse(uninstall.isChecked());
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent prompt = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, prompt.getAction());
        ComponentName admin = prompt.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);

        // The system's prompt is accepted: the admin becomes active and is told so.
        DevicePolicyManager dpm = (DevicePolicyManager) settings.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(admin);
        settings.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        ShadowLooper.idleMainLooper();
        // The OK result arrives only after the admin is active and its receiver has been told. The
        // row is then fetched again so its switch reflects the rebound state.
        shadowOf(settings).receiveResult(prompt, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        uninstall = row(list, 3).findViewById(R.id.settingcheckbox);
        assertTrue(uninstall.isChecked());

        // Robolectric hands out its live admin list, which the removal loop changes; a second admin
        // after ours (a device has others) keeps that loop from tripping over it.
        shadowOf(dpm).setActiveAdmin(new ComponentName("com.android.settings", "DeviceFinder"));
        // Tapping the now-checked switch removes the admin again.
        uninstall.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dpm.isAdminActive(admin));
    }

    @Test
    public void storeShareFeedbackAndAboutRows() {
        String pkg = settings.getPackageName();
        // Rows 18 and 22 both open the store page for this package. Share and feedback come
        // wrapped in a chooser, so the real intent is read from EXTRA_INTENT.
        tapRow(list, 18);
        assertEquals("market://details?id=" + pkg, awaitStarted(settings).getDataString());
        tapRow(list, 22);
        assertEquals("market://details?id=" + pkg, awaitStarted(settings).getDataString());
        tapRow(list, 19);
        Intent share = awaitStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + pkg));
        tapRow(list, 20);
        Intent mail = awaitStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + settings.getString(R.string.feedback_email), mail.getDataString());
        // Row 21 opens Aboutapplock, whose three buttons are checked with tappable.
        tapRow(list, 21);
        tappable(next(settings, Aboutapplock.class), R.id.frambtn, R.id.savebtn, R.id.sharebtn);
    }

    @Test
    public void eulaIsAcceptedOnce() {
        tapRow(list, 24);
        // Before acceptance, the positive button reads eula_accept. After it is pressed, the same
        // row shows a plain ok button, so acceptance persists.
        assertEquals(settings.getString(R.string.eula_accept), dialogButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        tapRow(list, 24);
        assertEquals(settings.getString(R.string.ok), dialogButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
