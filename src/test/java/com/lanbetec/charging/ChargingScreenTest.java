/*
 * Checks the charging screen: once AppCheckServices is created, a power-connected broadcast starts
 * CommonActivity, which shows battery level, temperature, health, memory use and remaining charge
 * time, and updates on later battery broadcasts. setUp clears the PROJECT_NAME preferences, sets
 * two static BatterReceiver flags and the memory info, and posts a sticky battery state for the
 * screen to read. The tests cover closing on the home key, the CHARGINGTIMEING setting deciding
 * whether the screen opens, reopening when the screen turns on, and the service being started by
 * launching the app.
 */
package com.lanbetec.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.renbeza.serviceslock.AppCheckServices;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().clear().commit();
        // Static flags outlive a test, so each test sets them again before any broadcast.
        BatterReceiver.isactivitycall = true;
        BatterReceiver.ischarged = false;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 MB total with 1024 MB free leaves 3072 MB used, the 75% the screen shows.
        memory.totalMem = 4096L * 1048576L;
        memory.availMem = 1024L * 1048576L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The system's battery state: 80 %, 30.5 °C, good health.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
    }

    private CommonActivity openedScreen() {
        // Delivers the pending broadcast so that its activity start is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the recorded intent so it gets the same extras; idling
        // afterwards runs the work it posted while starting.
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String text(CommonActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void powerConnectedOpensChargingScreenWithBatteryValues() {
        Robolectric.buildService(AppCheckServices.class).create();
        // The sticky 80% state from setUp gives the first values checked below.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        CommonActivity screen = openedScreen();

        assertEquals("80%", text(screen, R.id.batterypertext));
        assertEquals("80%", text(screen, R.id.centarepercantage));
        assertEquals("86.0f", text(screen, R.id.temptextview));
        assertEquals(app.getString(R.string.Good), text(screen, R.id.helttext));
        assertEquals("75%", text(screen, R.id.useramText));
        assertEquals("0", text(screen, R.id.rhrs));
        assertEquals("30", text(screen, R.id.mintreming));
        assertEquals(app.getString(R.string.Remaining_charging_time), text(screen, R.id.remingtimelongtext));
        // At 50 % the estimate is 2.52 h (2 h 31 min); the screen shows half of it, 75 min.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50));
        ShadowLooper.idleMainLooper();
        // The 75 minutes are shown as 1 h 15 min.
        assertEquals("1", text(screen, R.id.rhrs));
        assertEquals("15", text(screen, R.id.mintreming));

        // A close-system-dialogs broadcast with reason homekey, as the home key sends, finishes
        // the screen.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenOnWhileChargingReopensItOnlyWithTheSettingOn() {
        Robolectric.buildService(AppCheckServices.class).create();
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", false);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        // The broadcast was delivered by the idle above, yet nothing starts while CHARGINGTIMEING
        // is false.
        assertNull(shadowOf(app).getNextStartedActivity());

        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Leaving with back first shows that the later screen-on start opens the screen again.
        openedScreen().onBackPressed();

        // Screen on while power is still connected starts the charging screen again.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals("75%", text(openedScreen(), R.id.useramText));
    }

    @Test
    public void appOpenedFromLauncherShowsChargingScreenOnPowerConnected() {
        // Launching LoginScreen with the launcher intent is what requests the AppCheckServices
        // start checked below.
        Robolectric.buildActivity(LoginScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppCheckServices.class.getName(), service.getComponent().getClassName());
        // The service is built from the recorded intent and given a start command, as the system
        // would do after the start request.
        Robolectric.buildService(AppCheckServices.class, service).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        openedScreen();
    }
}
