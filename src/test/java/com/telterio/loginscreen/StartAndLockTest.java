/*
 * Drives the login and lock screens as Robolectric activities. Each step takes the intent the
 * current activity started, checks its class, and builds the next activity from it. Lock settings
 * live in the SharedPreferences file that lockPrefs() opens and in Saveboolean flags. saveLock()
 * writes these directly to skip the first-run screens, while the setup tests go through
 * Setpassword or the pattern screen and Get_Email_Id and then read what was stored. draw() feeds
 * patterns as touch events on a 300 x 300 pattern view, and they are compared as PatternUtils
 * SHA-1 strings built from cells().
 */
package com.telterio.loginscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.dalvanex.designdemo.SplashScreen;
import com.jalrera.com.FulladdDisplay;
import com.jalrera.com.Startapp_add;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/** The first minute: launcher, first-run lock setup, unlocking the app itself, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLockTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Set before any activity starts, so code that reads Utility.pathdata sees this test's
        // external storage root.
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
    }

    private SharedPreferences lockPrefs() {
        return context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
    }

    /**
     * Reads only the next start recorded on from, with no polling. A missing start fails on the
     * null intent, and a start of another class fails the assertEquals.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * performClick skips hit-testing. Idling the looper lets posted work and any activity start
     * happen before the next check.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void typePin(Setpassword screen, String pin) {
        // Indexed by digit, so '7' selects pin_btn7. A character that isn't a digit would index
        // outside the array.
        int[] keys = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
        for (char c : pin.toCharArray()) {
            click(screen, keys[c - '0']);
        }
        click(screen, R.id.okbtn);
    }

    /** Draws the cells (row * 3 + column) on the pattern view the way a finger does. */
    static void draw(Activity screen, int... cells) {
        // Measured and laid out at 300 x 300 pixels, so each cell is a 100-pixel square with its
        // centre at 50 + 100 times its column or row.
        PatternView view = screen.findViewById(R.id.pl_pattern);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        // Sends cells.length + 1 events, so at least one cell is needed. For cells 0, 1, 2, 5 they
        // are DOWN (50,50), MOVE (150,50), MOVE (250,50), MOVE (250,150), then UP at the last cell
        // again (250,150).
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i, action, 50 + 100 * (cell % 3), 50 + 100 * (cell / 3), 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstRunPatternIsSavedAsSha1WithLockTypeTrue() {
        // A fresh LoginScreen with nothing saved offers the lock types; the pattern type is chosen
        // here.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        click(login, R.id.patterntype);
        SampleSetPatternActivity set = next(login, SampleSetPatternActivity.class);
        draw(set, 0, 1, 2, 5);
        // Lets a second of delayed work run between the first drawing and the confirming one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw(set, 0, 1, 2, 5);
        Get_Email_Id email = next(set, Get_Email_Id.class);
        ((EditText) email.findViewById(R.id.currentgmailid)).setText("owner@example.com");
        click(email, R.id.svebuttonadd);

        // The stored value must equal the SHA-1 string of the same cells in the same order.
        // LOCKTYPE true is what later selects the pattern lock.
        assertEquals(PatternUtils.patternToSha1String(cells(0, 1, 2, 5)), lockPrefs().getString("PATTERNLOCK", ""));
        assertTrue(Saveboolean.getbooleandata(context, "LOCKTYPE"));
        next(email, MainActivity.class);
        // The next start asks for that pattern; the setup screen left behind does not close it.
        SampleConfirmPatternActivity lock = next(Robolectric.buildActivity(LoginScreen.class).setup().get(),
                SampleConfirmPatternActivity.class);
        assertFalse(lock.isFinishing());
    }

    private void saveLock(String pin, String pattern, boolean patternLock) {
        // commit writes synchronously, so the LoginScreen built next reads these values.
        lockPrefs().edit().putString("PASSWORD", pin).putString("PATTERNLOCK", pattern)
                .putString("EMAIL_ID", "owner@example.com").commit();
        Saveboolean.savebooleandata(context, "LOCKTYPE", patternLock);
    }

    /** Taps the PIN pad keys whose tags carry the digits, as Changepincode labels them. */
    private static void tapPin(Changepincode lock, String pin) {
        // Each digit is matched against every key's tag, so the key pressed is the one labelled
        // with that digit, whatever its id. A digit that no tag carries presses nothing.
        int[] keys = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
        for (char c : pin.toCharArray()) {
            for (int key : keys) {
                View button = lock.findViewById(key);
                if (String.valueOf(c).equals(button.getTag())) {
                    button.performClick();
                }
            }
        }
        // A second of looper time lets the delayed reactions to the typed PIN run before the tests
        // check them.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static List<PatternView.Cell> cells(int... indexes) {
        List<PatternView.Cell> list = new ArrayList<>();
        for (int i : indexes) {
            // Index i becomes row i / 3 and column i % 3, so index 5 is row 1, column 2.
            list.add(PatternView.Cell.of(i / 3, i % 3));
        }
        return list;
    }

    @Test
    public void savedPinOpensTheAppAndAWrongOneIsShakenAway() {
        saveLock("2580", "", false);
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        // With a lock already saved, LoginScreen finishes itself and hands over straight to
        // Changepincode.
        assertTrue(login.isFinishing());
        Changepincode lock = next(login, Changepincode.class);
        // Changepincode receives the app's own package name in PAKAGENAME.
        assertEquals(context.getPackageName(), lock.getIntent().getStringExtra("PAKAGENAME"));

        // A wrong PIN of the same length clears the field and shows the wrong-password hint,
        // without finishing or starting anything.
        tapPin(lock, "1111");
        EditText field = lock.findViewById(R.id.passcode);
        assertEquals("", field.getText().toString());
        assertEquals(context.getString(R.string.Wrongpassword_lockscreen),
                ((TextView) lock.findViewById(R.id.textViewhint)).getText().toString());
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());

        tapPin(lock, "2580");
        assertTrue(lock.isFinishing());
        SplashScreen splash = next(lock, SplashScreen.class);
        next(splash, MainActivity.class);
    }

    @Test
    public void savedPatternOpensTheAppAndAWrongOneIsRefused() {
        saveLock("", PatternUtils.patternToSha1String(cells(0, 4, 8, 5)), true);
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        SampleConfirmPatternActivity lock = next(login, SampleConfirmPatternActivity.class);

        // Differs from the saved 0, 4, 8, 5 only in its last cell.
        draw(lock, 0, 4, 8, 7);
        assertEquals(context.getString(R.string.pl_wrong_pattern),
                ((TextView) lock.findViewById(R.id.pl_message_text)).getText().toString());
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());

        draw(lock, 0, 4, 8, 5);
        assertTrue(lock.isFinishing());
        next(lock, SplashScreen.class);
    }

    @Test
    public void fingerprintUnlocksThePatternLockScreen() {
        // The shadow of the FingerprintManager service reports hardware and one enrolled
        // fingerprint, and the app's FINGERPRINT setting is turned on.
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Saveboolean.savebooleandata(context, "FINGERPRINT", true);

        saveLock("", PatternUtils.patternToSha1String(cells(0, 4, 8, 5)), true);
        SampleConfirmPatternActivity pattern = next(Robolectric.buildActivity(LoginScreen.class).setup().get(),
                SampleConfirmPatternActivity.class);
        assertEquals(View.VISIBLE, pattern.findViewById(R.id.fingerprint).getVisibility());
        // Authentication alone, with no pattern drawn, finishes the pattern screen and leads to
        // SplashScreen.
        fingerprints.authenticationSucceeds();
        // Gives the success callback's effects a second to run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pattern.isFinishing());
        next(pattern, SplashScreen.class);

        // Once turned off in the settings, the fingerprint opens no later lock screen, even one
        // that follows a pattern unlock.
        pattern = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), SampleConfirmPatternActivity.class);
        // After a pattern unlock the setting is turned off. The next lock hides the fingerprint
        // view, and authenticationSucceeds throws because no authentication is pending.
        draw(pattern, 0, 4, 8, 5);
        Saveboolean.savebooleandata(context, "FINGERPRINT", false);
        pattern = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), SampleConfirmPatternActivity.class);
        assertEquals(View.INVISIBLE, pattern.findViewById(R.id.fingerprint).getVisibility());
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);
        assertFalse(pattern.isFinishing());
    }

    private void pressHome() {
        // Simulates the home key as the system reports it: ACTION_CLOSE_SYSTEM_DIALOGS with the
        // reason homekey.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeKeyClosesTheAppsScreensAndItsOwnLockScreens() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        click(login, R.id.passwortype);
        Setpassword setpassword = next(login, Setpassword.class);
        pressHome();
        assertTrue(setpassword.isFinishing());

        // Both a PIN and a pattern are saved. LOCKTYPE false picks the PIN screen here, and true
        // picks the pattern screen below.
        saveLock("2580", PatternUtils.patternToSha1String(cells(0, 4, 8, 5)), false);
        Changepincode pin = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), Changepincode.class);
        pressHome();
        assertTrue(pin.isFinishing());

        Saveboolean.savebooleandata(context, "LOCKTYPE", true);
        SampleConfirmPatternActivity pattern = next(Robolectric.buildActivity(LoginScreen.class).setup().get(),
                SampleConfirmPatternActivity.class);
        pressHome();
        assertTrue(pattern.isFinishing());
    }

    @Test
    public void digitsTypedOnAnAbandonedLockScreenDoNotCarryOver() {
        saveLock("1357", "", false);
        // Only 13 of 1357 is typed before home closes that screen. The next lock screen must
        // accept the full PIN from an empty start.
        tapPin(next(Robolectric.buildActivity(LoginScreen.class).setup().get(), Changepincode.class), "13");
        pressHome();
        Changepincode pin = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), Changepincode.class);
        tapPin(pin, "1357");
        assertTrue(pin.isFinishing());
    }

    @Test
    public void theAppsOwnLockScreensStayUnderADueFullScreenAd() {
        saveLock("2580", PatternUtils.patternToSha1String(cells(0, 4, 8, 5)), false);
        // Storing 1 as the last full-ad time makes an ad due, so FulladdDisplay starts over the
        // lock screen.
        Startapp_add.saveLastFullAdsTime(context, 1);
        Changepincode pin = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), Changepincode.class);
        // The ad screen finishes at once, while the PIN screen under it stays open.
        assertTrue(next(pin, FulladdDisplay.class).isFinishing());
        assertFalse(pin.isFinishing());

        Saveboolean.savebooleandata(context, "LOCKTYPE", true);
        Startapp_add.saveLastFullAdsTime(context, 1);
        SampleConfirmPatternActivity pattern = next(Robolectric.buildActivity(LoginScreen.class).setup().get(),
                SampleConfirmPatternActivity.class);
        assertTrue(next(pattern, FulladdDisplay.class).isFinishing());
        assertFalse(pattern.isFinishing());
        // The pattern screen still unlocks after the ad has gone.
        draw(pattern, 0, 4, 8, 5);
        next(pattern, SplashScreen.class);
    }

    @Test
    public void firstRunPinIsSetWithEmailAndOpensHome() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        click(login, R.id.passwortype);
        Setpassword setpassword = next(login, Setpassword.class);
        typePin(setpassword, "1234");
        typePin(setpassword, "1234");
        Get_Email_Id email = next(setpassword, Get_Email_Id.class);

        EditText address = email.findViewById(R.id.currentgmailid);
        // A string without an @ and domain gets the invalid-id toast; only the well-formed address
        // below is saved.
        address.setText("not-an-address");
        click(email, R.id.svebuttonadd);
        assertEquals(context.getString(R.string.Please_input_valid_id), ShadowToast.getTextOfLatestToast());
        address.setText("owner@example.com");
        click(email, R.id.svebuttonadd);

        // The PIN and email are stored as plain strings under PASSWORD and EMAIL_ID.
        assertEquals("1234", lockPrefs().getString("PASSWORD", ""));
        assertEquals("owner@example.com", lockPrefs().getString("EMAIL_ID", ""));
        next(email, MainActivity.class);
        // The login screen that began setup is finishing by the time home opens.
        assertTrue(login.isFinishing());
    }

    @Test
    public void pinMustHaveFourDigitsAndBeConfirmedAlike() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        click(login, R.id.passwortype);
        Setpassword setpassword = next(login, Setpassword.class);
        // Two digits then OK gives the at-least-4-digits toast. The two clears empty the field
        // before the real entry.
        typePin(setpassword, "12");
        assertEquals(context.getString(R.string.Please_enter_atleast_4_digit), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            click(setpassword, R.id.number_button_clear);
        }
        typePin(setpassword, "1234");
        assertEquals(context.getString(R.string.conformpassword),
                ((TextView) setpassword.findViewById(R.id.textViewhint)).getText().toString());
        // A confirmation that differs in one digit gives Password_not_match, starts nothing, and
        // leaves PASSWORD unsaved.
        typePin(setpassword, "1235");
        assertEquals(context.getString(R.string.Password_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setpassword).getNextStartedActivity());
        assertEquals("", lockPrefs().getString("PASSWORD", ""));
    }

    @Test
    public void emailMustBeGivenAndWellFormed() {
        // Built directly with the PASSWORD and LOCK_TYPE extras, skipping the PIN screens.
        Intent intent = new Intent(context, Get_Email_Id.class).putExtra("PASSWORD", "1234").putExtra("LOCK_TYPE", "Password");
        Get_Email_Id email = Robolectric.buildActivity(Get_Email_Id.class, intent).setup().get();
        ((EditText) email.findViewById(R.id.currentgmailid)).setText("");
        click(email, R.id.svebuttonadd);
        assertEquals(context.getString(R.string.Enter_Email_ID), ShadowToast.getTextOfLatestToast());
        assertEquals("", lockPrefs().getString("PASSWORD", ""));

        // chakeid accepts dots, hyphens and a plus in the local part and hyphens in the domain. It
        // rejects a domain with no dot.
        assertTrue(email.chakeid("first.last-1@mail.example.org"));
        assertTrue(email.chakeid("name+tag@my-mail.example.org"));
        assertFalse(email.chakeid("owner@example"));
    }

    @Test
    public void patternIsComparedByItsSha1InDrawingOrder() {
        // Pins the digest for cells 0, 1, 2, 5, so any change in how patterns are hashed shows up
        // here.
        assertEquals("101b2a675e9fb9546336d5b9ef70418b594184f4", PatternUtils.patternToSha1String(cells(0, 1, 2, 5)));
        saveLock("", PatternUtils.patternToSha1String(cells(0, 1, 2, 5)), true);
        SampleConfirmPatternActivity lock = next(Robolectric.buildActivity(LoginScreen.class).setup().get(),
                SampleConfirmPatternActivity.class);
        // The same cells drawn in reverse give a different digest and do not unlock.
        draw(lock, 5, 2, 1, 0);
        assertFalse(lock.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Going from the first to the last dot of a row takes the middle one along.
        draw(lock, 0, 2, 5);
        // Drawn as 0, 2, 5, the pattern becomes the saved 0, 1, 2, 5.
        assertTrue(lock.isFinishing());
    }

    @Test
    public void firstRunUntilAnEmailIsSavedWithAPinOrPattern() {
        // Each row holds PASSWORD, PATTERNLOCK and EMAIL_ID: no lock, an email with no lock, a PIN
        // with no email, and a pattern with no email. Every one keeps the login screen open with
        // its type choice and starts nothing.
        String[][] notSetUp = {{"", "", ""}, {"", "", "owner@example.com"}, {"1234", "", ""}, {"", "abc", ""}};
        for (String[] prefs : notSetUp) {
            lockPrefs().edit().putString("PASSWORD", prefs[0]).putString("PATTERNLOCK", prefs[1])
                    .putString("EMAIL_ID", prefs[2]).commit();
            LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
            assertFalse(login.isFinishing());
            assertNotNull(login.findViewById(R.id.passwortype));
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // Once a pattern, an email and LOCKTYPE are saved, the start goes to the pattern lock.
        saveLock("", PatternUtils.patternToSha1String(cells(0, 1, 2, 5)), true);
        next(Robolectric.buildActivity(LoginScreen.class).setup().get(), SampleConfirmPatternActivity.class);
    }
}
