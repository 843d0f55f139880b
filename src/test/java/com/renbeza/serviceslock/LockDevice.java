package com.renbeza.serviceslock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.lockscre.ActivityStartingHandler;
import com.callevex.lockscre.AppLaunchReceiver;
import com.callevex.lockscre.Buttonclick;
import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.telterio.allarrylist.Utility;
import com.telterio.settings.Outgoingreciver;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import me.zhanghai.android.patternlock.BasePatternActivity;

/** The device the app-lock tests play: installed apps, the app in front, usage access, overlays. */
public final class LockDevice {
    private LockDevice() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears what an earlier test left in the lock classes' statics; sets the PIN. */
    public static void reset(String pin) {
        release();
        app().getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("PASSWORD", pin).commit();
    }

    /** Closes the lock screens and stops the app checker, so later tests (of any area) start clean. */
    public static void release() {
        if (AppCheckServices.appChecker != null) {
            AppCheckServices.appChecker.stop();
        }
        Changepincode.remove();
        BasePatternActivity.remove();
        Buttonclick.passset_offscreen = "";
        ActivityStartingHandler.tempAllowedPackages.clear();
        AppCheckServices.mPackageName_assi = null;
        AppCheckServices.runningApp = "";
        ReflectionHelpers.setStaticField(AppLaunchReceiver.class, "mListener", null);
        AppCheckServices.openscreen = false;
        AppCheckServices.IsservicesRunning = false;
        Outgoingreciver.isincomingcall = false;
    }

    /** Installs a package; a launcher app also gets a launcher entry. */
    public static void install(String pkg, String label, boolean launcher) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        shadowOf(app().getPackageManager()).installPackage(pi);
        shadowOf(app().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.GREEN));
        if (launcher) {
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = pkg + ".Main";
            ri.activityInfo.applicationInfo = ai;
            ri.activityInfo.nonLocalizedLabel = label;
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
        }
    }

    /** Grants or withholds usage access and drawing over other apps. */
    public static void permit(boolean usageAccess, boolean overlay) {
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(),
                usageAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    /**
     * The package comes to the front; half a second passes (the app checker polls every 400 ms).
     * The detector reads the wall clock, so each event is stamped a real millisecond after the last.
     */
    public static void toFront(String pkg) {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                pkg, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        pass(500);
    }

    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (and waits for real background threads) until a value shows, at most 5 s. */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /**
     * The system's delivery of a broadcast to the receivers the manifest declares for it (Robolectric's own
     * sendBroadcast leaves out manifest filters with data schemes).
     */
    public static void deliver(Intent intent) {
        List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers.isEmpty()) {
            throw new AssertionError("no receiver in the manifest for " + intent);
        }
        for (ResolveInfo receiver : receivers) {
            try {
                ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                        .onReceive(app(), intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started from the app (services and receivers start them there). */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The views shown over other apps through the window manager. */
    public static List<View> overlays() {
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** The view shown over other apps that holds the given view id. */
    public static View overlay(int id) {
        for (View view : overlays()) {
            if (view.findViewById(id) != null && !view.getClass().getName().endsWith("DecorView")) {
                return view;
            }
        }
        throw new AssertionError("nothing shown over other apps");
    }

    /** Taps the PIN keys (the keypad's digit views carry their digit as tag). */
    public static void typePin(View keypad, String pin) {
        for (char c : pin.toCharArray()) {
            keypad.findViewWithTag(String.valueOf(c)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the cells (row * 3 + column) on a pattern view the way a finger does. */
    public static void draw(View pattern, int... cells) {
        pattern.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pattern.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i, action, 50 + 100 * (cell % 3), 50 + 100 * (cell / 3), 0);
            pattern.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home dashboard of an app whose lock is set up. */
    public static MainActivity home() {
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        app().getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("EMAIL_ID", "owner@example.com").commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen behind the drawer item with this title (the dashboard matches items by title). */
    public static <T extends Activity> T fromDrawer(MainActivity home, int title, Class<T> screen)
            throws InterruptedException {
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            if (home.getString(title).contentEquals(drawer.getMenu().getItem(i).getTitle())) {
                drawer.getMenu().performIdentifierAction(drawer.getMenu().getItem(i).getItemId(), 0);
            }
        }
        return started(home, screen);
    }

    /** Opens the screen behind a dashboard tile. */
    public static <T extends Activity> T fromTile(MainActivity home, int tile, Class<T> screen)
            throws InterruptedException {
        home.findViewById(tile).performClick();
        return started(home, screen);
    }

    /** Drawer items and tiles start their screen from a Timer thread: waits for it and builds it. */
    private static <T extends Activity> T started(MainActivity home, Class<T> screen) throws InterruptedException {
        Intent intent = waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The app names a list shows, once its adapter is set (a scan runs in the background). */
    public static List<String> rows(Activity screen) throws InterruptedException {
        RecyclerView list = waitFor(() -> {
            RecyclerView view = screen.findViewById(R.id.recyclerview);
            return view.getAdapter() == null ? null : view;
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.c1).getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(R.id.app_text)).getText().toString());
            }
        }
        return names;
    }

    /** Taps the lock switch in the row of the named app. */
    public static void tapSwitch(Activity screen, String name) throws InterruptedException {
        rows(screen);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.app_text)).getText())) {
                row.findViewById(R.id.checkbox).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
