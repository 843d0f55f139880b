/*
 * Walks the app by dispatching MotionEvents to window decor views rather than calling
 * performClick, so a control counts only if a touch at its centre really reaches it. Each screen
 * reached through next() is checked by usable(). Its recursive check() adds problems to the shared
 * faults list instead of failing at once, and the test asserts that list empty at the end. touch()
 * fails right away on the control it is about to press. fault() uses place() for window
 * coordinates, taker() to find the topmost clickable view at a point, and within() to accept a hit
 * that lands on a descendant of the control.
 */
package com.telterio.loginscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.tabs.TabLayout;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.Installapplication;
import com.dalvanex.designdemo.MainActivity;
import com.dalvanex.designdemo.SplashScreen;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.appiconchange.AppIconChange;
import com.renbeza.fakecover.FakeCoverMain;
import com.telterio.allarrylist.Utility;
import com.telterio.image.TabbarActivityMain;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.Settings;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import recyleview.RecyleviewActivityMain;

/**
 * A first run on a 360 x 740 dp phone, by touch only: lock setup, unlock, the drawer, each dashboard tile and
 * the tabs of its screen. Every control touched, and every clickable view of each screen reached, has a size,
 * lies on the screen (or in a list or scroll view that brings it there), and takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Filled across all screens, so one run reports every unusable control, not just the first one
     * found.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void firstRunUnlockDrawerAndEveryTileByTouch() {
        // Set before any activity starts, so code that reads Utility.pathdata sees this run's
        // external storage root.
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        usable(login);
        // Chooses the PIN lock type on the first-run login screen.
        touch(login, login.findViewById(R.id.passwortype));
        Setpassword setpassword = next(Setpassword.class);
        // The PIN 1234 is entered twice, once to set it and once to confirm it, and each round
        // ends with OK.
        for (int round = 0; round < 2; round++) {
            for (int key : new int[] {R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4, R.id.okbtn}) {
                touch(setpassword, setpassword.findViewById(key));
            }
        }
        Get_Email_Id email = next(Get_Email_Id.class);
        touch(email, email.findViewById(R.id.currentgmailid));
        ((EditText) email.findViewById(R.id.currentgmailid)).setText("owner@example.com");
        touch(email, email.findViewById(R.id.svebuttonadd));
        next(MainActivity.class);

        // The next start asks for the PIN; its keys carry their digit as tag.
        Robolectric.buildActivity(LoginScreen.class).setup();
        Changepincode lock = next(Changepincode.class);
        for (char digit : "1234".toCharArray()) {
            touch(lock, lock.getWindow().getDecorView().findViewWithTag(String.valueOf(digit)));
        }
        next(SplashScreen.class);
        MainActivity home = next(MainActivity.class);

        // The drawer is opened by an edge swipe, and then its Settings row is tapped. Afterwards,
        // frames run on home so anything still moving there settles before the tiles are touched.
        swipeFromLeftEdge(home);
        touch(home, row(home.findViewById(R.id.navigation_view), home.getString(R.string.action_settings)));
        next(Settings.class);
        settle(home.getWindow().getDecorView());

        // tiles and screens run in parallel: tile i must start screens.get(i). Adding a tile
        // therefore needs an entry at the same index in both.
        int[] tiles = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5, R.id.c6, R.id.c7, R.id.c8, R.id.c9, R.id.c10};
        List<Class<? extends Activity>> screens = Arrays.asList(Installapplication.class, TabbarActivityMain.class,
                PhotoListActivity.class, Theamemain.class, AppIconChange.class, UnlockedApplication.class,
                RecyleviewActivityMain.class, Settings.class, LauncherHide.class, FakeCoverMain.class);
        for (int i = 0; i < tiles.length; i++) {
            touch(home, home.findViewById(tiles[i]));
            Activity screen = next(screens.get(i));
            // A dialog shown on arrival is checked as its own window and then dismissed, so it
            // does not stand over the tabs. reset keeps it from being found again after the next
            // tile.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                usable(screen.getClass().getSimpleName() + "'s dialog", dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
            ShadowDialog.reset();
            // Only the first TabLayout found depth-first is walked. Tab 0 is already showing, so
            // tapping starts at 1, and each tab is settled and checked after its tap.
            TabLayout tabs = find(screen.getWindow().getDecorView(), TabLayout.class);
            for (int tab = 1; tabs != null && tab < tabs.getTabCount(); tab++) {
                touch(screen, tabs.getTabAt(tab).view);
                settle(screen.getWindow().getDecorView());
                usable(screen.getClass().getSimpleName() + " tab " + tab, screen.getWindow().getDecorView());
            }
        }
        // Comparing with an empty list makes a failure print every collected fault.
        assertEquals("unusable controls", new ArrayList<String>(), faults);
    }

    /** A finger drawn from the screen's left edge to its middle, as one opens a drawer. */
    private static void swipeFromLeftEdge(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The swipe runs at half the root's height. x starts at 1 and moves 25 pixels per step,
        // reaching 251 after ten moves 10 ms apart, and UP follows at 120 ms.
        float y = root.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * step, MotionEvent.ACTION_MOVE, 1 + 25 * step, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 251, y, 0));
        settle(root);
    }

    /** A second of frames drawn, in which a drawer settles. */
    private static void settle(View root) {
        // Sixty steps of 16 ms, about 960 ms, each advance the looper clock and draw one frame.
        // The root must already have a size, because createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /**
     * Depth-first in child order, the start view included. It returns the first view of the type,
     * or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The clickable row of a list that shows the text. */
    private static View row(View list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is used; no match at all throws IndexOutOfBoundsException. From the text
        // view, the loop climbs to the nearest clickable ancestor, which is the row.
        View row = found.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A finger on the view's centre: fails when the view has no size, is off the screen or another takes it. */
    private static void touch(Activity activity, View view) {
        View root = activity.getWindow().getDecorView();
        // Passes scrolls as false, so a control about to be pressed must be fully on the screen
        // and uncovered, even inside a scroll view.
        assertNull(fault(root, view, false));
        tap(root, view);
    }

    private static void tap(View root, View view) {
        int[] at = place(view);
        // The centre is taken in window coordinates. For a 200 x 100 view at (40, 600), DOWN and
        // UP both land at (140, 650), 50 ms apart, and then posted click work runs.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The latest screen started, which must be the expected one, started and laid out. */
    private <T extends Activity> T next(Class<T> expected) {
        Intent intent = null;
        // Polls up to 300 times, 10 ms apart, for roughly three seconds, idling the looper on each
        // pass. getNextStartedActivity consumes the intents it returns, so starts of other classes
        // are thrown away and only the expected class ends the loop.
        for (int i = 0; i < 300 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
                intent = null;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue(expected.getSimpleName() + " was not started", intent != null);
        // Robolectric only records a start. The activity is built here from the captured intent so
        // that it carries that intent's extras.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        if (find(root, TapTargetView.class) != null) {
            // The first-visit guide circles the add button: a tap on it goes on.
            tap(root, activity.findViewById(R.id.fab));
            // Lets the guide's dismissal run. The assertion fails if the guide is still in the
            // tree.
            settle(root);
            assertEquals(null, find(root, TapTargetView.class));
        }
        usable(activity);
        return activity;
    }

    private void usable(Activity activity) {
        usable(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    /** Each shown clickable view has a size, lies on the screen unless a scrolling parent holds it, and is on top. */
    private void usable(String screen, View root) {
        // Starts with scrolls false. It turns true below any scrolling container and stays true
        // for all of that container's descendants.
        check(screen, root, root, false);
    }

    private void check(String screen, View root, View view, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only clickable views that have an id are judged. Clickable containers without an id are
        // walked but never reported.
        String fault = view.isClickable() && view.getId() != View.NO_ID ? fault(root, view, scrolls) : null;
        if (fault != null) {
            faults.add(screen + ": " + fault);
        }
        // Lists, scroll views and pagers can bring off-screen children into view, so the children
        // under them may lie outside the root's bounds.
        boolean inner = scrolls || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AbsListView || view instanceof RecyclerView
                || view instanceof ViewPager;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(screen, root, group.getChildAt(i), inner);
            }
        }
    }

    /**
     * Why a finger can't use the view, or null: it has no size, is off the screen (unless a scrolling parent
     * brings it there) or another view takes the touch at its centre.
     */
    private static String fault(View root, View view, boolean scrolls) {
        int[] at = place(view);
        // The whole view must lie inside the root. For example, a view 100 wide at x 300, on a
        // root 360 pixels wide, ends at 400 and is off the screen.
        boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                && at[1] + view.getHeight() <= root.getHeight();
        // isShown is false when the view or any ancestor is hidden. Such views, like zero-size
        // ones, are reported as having no size.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return name(view) + " has no size";
        } else if (!onScreen && !scrolls) {
            return name(view) + " is off the screen";
        }
        View taker = taker(root, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        // The cover test runs only for views fully on the screen, so a view that is partly off the
        // screen inside a scrolling parent passes. A hit on the view itself or on any descendant
        // counts as reaching it.
        return onScreen && !within(taker, view) ? name(view) + " is covered by " + name(taker) : null;
    }

    private static int[] place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** The view that a touch at the point reaches first: the topmost shown clickable one. */
    private static View taker(View view, float x, float y) {
        // A view that isn't VISIBLE, or doesn't contain the point, yields null. Children are tried
        // from last to first, since later children draw on top.
        int[] at = place(view);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View taker = taker(group.getChildAt(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        // A group with no child that claims the point takes the touch only if it is clickable or
        // long-clickable itself. Otherwise null lets an earlier sibling be tried.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View taker, View view) {
        // Climbs from the taker through its parents until a parent is not a View. A null taker
        // returns false.
        for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        // A view without an id prints just its class name followed by a space.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id;
    }
}
