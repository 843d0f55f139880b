/*
 * Drives the icon-change screen, reached from dashboard tile c5, where clicking a cover-flow item
 * must leave exactly one of seven launcher entries enabled. Each check resolves the package's
 * launch intent, so the enabled entry decides both what the launcher shows (icon and caption) and
 * which activity runs. That activity must then start the PIN screen for the app's own package.
 * setUp seeds a PIN and an email before any activity is built.
 */
package com.mivino.appiconchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppIconChangeTest {
    /**
     * Launcher entries in cover-flow order: item position p in the tests maps to ENTRIES[p], e.g.
     * position 3 is WeatherActivity.
     */
    static final String[] ENTRIES = {"com.mivino.appiconchange.ClockActivity", "com.mivino.appiconchange.RadioActivity",
            "com.mivino.appiconchange.NevPrivacyActivity", "com.mivino.appiconchange.WeatherActivity",
            "com.mivino.appiconchange.CalculaterActivity", "com.mivino.appiconchange.ConectActivity",
            "com.telterio.loginscreen.LoginScreen"};
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the PIN and email are in the file before any activity
        // in the test reads it.
        app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", "1234").putString("EMAIL_ID", "me@example.org").commit();
    }

    private void assertOnlyEnabled(String active) {
        PackageManager pm = app.getPackageManager();
        for (String name : ENTRIES) {
            int state = pm.getComponentEnabledSetting(new ComponentName(app, name));
            // Every other entry must be explicitly disabled; one left in the default state fails,
            // with the entry name as the assertion message.
            assertEquals(name, name.equals(active) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }
    }

    /** The launcher's entry for the app opens the app's own PIN lock. */
    private void assertLauncherOpensLock(String entry) {
        // The launch intent must name the chosen entry, not some other entry that is still
        // enabled.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(entry, launch.getComponent().getClassName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // An activity-alias resolves with targetActivity set to the class behind it; a plain
        // activity has it null, and its own name is the class.
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        // setup() runs create, start and resume with the launch intent; the lock must have been
        // started during those calls.
        Activity opened = (Activity) Robolectric.buildActivity(classOf(target), launch).setup().get();
        Intent lock = shadowOf(opened).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        // PAKAGENAME must carry the app's own package, so the lock guards the app itself.
        assertEquals(app.getPackageName(), lock.getStringExtra("PAKAGENAME"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends LoginScreen> classOf(String name) {
        try {
            return (Class<? extends LoginScreen>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an AssertionError instead of a checked exception
            // the callers would have to declare.
            throw new AssertionError(e);
        }
    }

    /** Dashboard tile c5 -> AppIconChange. */
    private AppIconChange openIconChange() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.c5).performClick();
        Intent next = null;
        // Polls for the started screen up to 100 times, sleeping 10 ms and draining the main
        // looper each time, about one second in all.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(main).getNextStartedActivity();
        }
        return Robolectric.buildActivity(AppIconChange.class, next).setup().get();
    }

    /** Icon and caption the launcher shows for the one enabled launcher entry. */
    private void assertLauncherShows(int icon, int caption) {
        PackageManager pm = app.getPackageManager();
        ActivityInfo info = pm.resolveActivity(pm.getLaunchIntentForPackage(app.getPackageName()), 0).activityInfo;
        // getIconResource falls back to the application icon when the entry declares none of its
        // own.
        assertEquals(icon, info.getIconResource());
        assertEquals(app.getString(caption), info.loadLabel(pm).toString());
    }

    @Test
    public void chosenIconBecomesTheOnlyLauncherEntryAndOpensTheLock() throws Exception {
        FancyCoverFlow flow = openIconChange().findViewById(R.id.fancyCoverFlow);

        // performItemClick(view, position, id) with no view; position 1 selects RadioActivity.
        flow.performItemClick(null, 1, 1);
        assertOnlyEnabled("com.mivino.appiconchange.RadioActivity");
        assertLauncherOpensLock("com.mivino.appiconchange.RadioActivity");

        // Choosing a second entry must also disable the first, leaving ClockActivity alone
        // enabled.
        flow.performItemClick(null, 0, 0);
        assertOnlyEnabled("com.mivino.appiconchange.ClockActivity");
        assertLauncherOpensLock("com.mivino.appiconchange.ClockActivity");
    }

    @Test
    public void launcherShowsTheChosenIconAndCaption() throws Exception {
        FancyCoverFlow flow = openIconChange().findViewById(R.id.fancyCoverFlow);
        flow.performItemClick(null, 3, 3);
        assertLauncherShows(R.drawable.i3, R.string.weather);
        flow.performItemClick(null, 4, 4);
        assertLauncherShows(R.drawable.i4, R.string.calculator);
        flow.performItemClick(null, 2, 2);
        // Position 2, NevPrivacyActivity, is expected to show the app's own launcher icon and
        // name.
        assertLauncherShows(R.drawable.ic_launcher, R.string.app_name);
    }
}
