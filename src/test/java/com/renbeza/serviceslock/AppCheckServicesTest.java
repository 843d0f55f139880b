/*
 * Checks the app-lock service on a Robolectric device set up through LockDevice. Tests bring
 * packages to the front as usage events, AppCheckServices notices the locked one and starts a PIN
 * or pattern lock with an overlay, and the right code finishes it. Other tests cover the relock
 * timer, unlocking until the screen goes off, the repeating alarm that drives AppLaunchReceiver,
 * closing the dashboard when the home launcher comes to the front, and the cases where no lock
 * opens. setUp and tearDown both clear the lock classes' statics, which outlive each test.
 */
package com.renbeza.serviceslock;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;

import com.callevex.lockscre.ActivityStartingHandler;
import com.callevex.lockscre.AppLaunchReceiver;
import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.MainActivity;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/** The lock over a locked app: the service watches the app in front and opens the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class AppCheckServicesTest {
    @After
    public void tearDown() {
        // release stops the app checker and clears the lock classes' statics; without it, a
        // polling checker or an allowed package would carry into later tests.
        release();
    }

    private static final String CHAT = "com.whatsapp";
    private static final String NOTES = "com.example.notes";

    @Before
    public void setUp() {
        // reset also releases first, then stores PIN 1234, the code typePin must match.
        reset("1234");
        install(CHAT, "WhatsApp", true);
        install(NOTES, "Notes", true);
        // Usage access and drawing over other apps are both granted here; the last test withdraws
        // usage access to show that nothing locks without it.
        permit(true, true);
        // Only CHAT is stored in the locked-apps table; NOTES stays unlocked.
        new DataBaseAdapter(app()).insertApp("WhatsApp", CHAT, 1);
        // Creating the service starts the checker that polls usage events; toFront passes 500 ms,
        // longer than the checker's 400 ms poll.
        Robolectric.buildService(AppCheckServices.class).create();
    }

    private static <T> T lockScreen(Class<T> type) {
        Intent lock = nextStarted();
        assertNotNull("a lock screen opens", lock);
        assertEquals(type.getName(), lock.getComponent().getClassName());
        assertEquals(CHAT, lock.getStringExtra("PAKAGENAME"));
        // asSubclass lets buildActivity accept the type, and cast returns the built activity under
        // the caller's class.
        return type.cast(Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), lock).setup().get());
    }

    @Test
    public void lockedAppGetsThePinScreenOverItAndOnlyTheRightPinOpensIt() {
        toFront(NOTES);
        // NOTES is not in the table, so bringing it to the front starts nothing.
        assertNull("an unlocked app opens freely", nextStarted());
        toFront(CHAT);
        Changepincode pin = lockScreen(Changepincode.class);
        // The lock also puts a view over the other app through the window manager; the keypad is
        // found in that view.
        View overlay = overlay(R.id.passcode);

        // A wrong PIN leaves the lock running; half a second passes before the right one is typed.
        typePin(overlay, "1235");
        assertFalse(pin.isFinishing());
        pass(500);
        typePin(overlay, "1234");
        assertTrue(pin.isFinishing());
        // The right PIN finishes the activity and removes the overlay, and CHAT then opens freely
        // on return.
        assertFalse(overlays().contains(overlay));
        toFront(CHAT);
        assertNull("the opened app stays open", nextStarted());
    }

    @Test
    public void patternOpensTheAppForTheRelockTimeThenItLocksAgain() {
        Saveboolean.savebooleandata(app(), "LOCKTYPE", true);
        // Cells (0,0), (1,1) and (2,2) form the diagonal, which draw takes as indices row * 3 +
        // column: 0, 4, 8.
        List<PatternView.Cell> cells = Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(1, 1),
                PatternView.Cell.of(2, 2));
        app().getSharedPreferences("SplashScreen_sportGuru", 0).edit()
                .putString("PATTERNLOCK", PatternUtils.patternToSha1String(cells)).commit();
        // With a relock timer of 15000 ms, CHAT opens freely within that time after an unlock.
        Saveboolean.save_relocktimer(app(), 15000);

        toFront(CHAT);
        SampleConfirmPatternActivity pattern = lockScreen(SampleConfirmPatternActivity.class);
        draw(overlay(R.id.pl_pattern).findViewById(R.id.pl_pattern), 0, 4, 8);
        assertTrue(pattern.isFinishing());

        toFront(NOTES);
        toFront(CHAT);
        // Moving NOTES and then CHAT to the front takes 1000 ms of looper time, well within the 15
        // s.
        assertNull("back within 15 s: no lock", nextStarted());
        // After 15 s plus the two 500 ms moves the timer has run out, and the pattern lock
        // returns.
        pass(15000);
        toFront(NOTES);
        toFront(CHAT);
        lockScreen(SampleConfirmPatternActivity.class);
    }

    @Test
    public void untilScreenOffKeepsTheAppOpenUntilTheScreenGoesOff() {
        // The test treats this relock value as "until the screen goes off"; the last line checks
        // it survives the unlock unchanged.
        Saveboolean.save_relocktimer(app(), 518400000);
        toFront(CHAT);
        lockScreen(Changepincode.class);
        typePin(overlay(R.id.passcode), "1234");
        toFront(NOTES);
        toFront(CHAT);
        assertNull(nextStarted());

        // Screen off and then on, each followed by 500 ms, must end the free pass: the lock opens
        // again for CHAT, still in front, and the allowed-package set is empty.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        pass(500);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        pass(500);
        lockScreen(Changepincode.class);
        assertTrue(ActivityStartingHandler.tempAllowedPackages.isEmpty());
        assertEquals(518400000, new Saveboolean().get_relocktimer(app()));
    }

    @Test
    public void repeatingAlarmFiresAppLaunchReceiverThatLocksTheAppInFront() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // Creating the service scheduled a repeating alarm every 50 ms, whose immutable
        // PendingIntent targets AppLaunchReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(50, alarm.getIntervalMs());
        assertEquals(AppLaunchReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(alarm.operation).isImmutable());
        // The receiver goes by the static runningApp rather than usage events; NOTES is not
        // locked, so firing starts nothing.
        AppCheckServices.runningApp = NOTES;
        alarms.fireAlarm(alarm);
        pass(10);
        assertNull(nextStarted());
        AppCheckServices.runningApp = CHAT;
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        pass(10);
        // Later alarms add no further listeners for the pass broadcast.
        Intent passed = new Intent(Changepincode.ACTION_APPLICATION_PASSED);
        int listeners = shadowOf(app()).getReceiversForIntent(passed).size();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        pass(10);
        assertEquals(listeners, shadowOf(app()).getReceiversForIntent(passed).size());
        // The CHAT firings must have started the PIN lock for CHAT.
        lockScreen(Changepincode.class);
    }

    @Test
    public void theAlarmLeavesTheAppJustUnlockedOpen() {
        toFront(CHAT);
        lockScreen(Changepincode.class);
        typePin(overlay(R.id.passcode), "1234");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // With CHAT just unlocked, the next alarm must start nothing.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        pass(10);
        assertNull("the app just unlocked stays open", nextStarted());
    }

    @Test
    public void theHomeLauncherInFrontClosesTheOpenDashboard() {
        MainActivity dashboard = home();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.Home";
        // The home launcher is known only as the resolver of the HOME intent; bringing its package
        // to the front must finish the dashboard.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        toFront("com.example.launcher");
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void noLockWithoutUsageAccessForTheKeyboardTheAppItselfOrALockedDevice() {
        // The default keyboard, the app's own package and a locked device each keep the lock shut,
        // although both packages are stored as locked and CHAT is locked as well.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.ime/.Ime");
        new DataBaseAdapter(app()).insertApp("Keyboard", "com.example.ime", 1);
        new DataBaseAdapter(app()).insertApp("Gallery Lock", app().getPackageName(), 1);
        toFront("com.example.ime");
        toFront(app().getPackageName());
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        toFront(CHAT);
        assertNull(nextStarted());
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        // Without usage access the checker cannot see CHAT come to the front, so nothing starts.
        permit(false, true);
        toFront(NOTES);
        toFront(CHAT);
        assertNull(nextStarted());
        permit(true, true);
        // Once access returns, 500 ms is enough for the checker to lock CHAT, still in front,
        // without a new event.
        pass(500);
        lockScreen(Changepincode.class);
    }
}
