package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.lockscre.Buttonclick;
import com.telterio.allarrylist.Utility;
import com.telterio.loginscreen.LoginScreen;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

/** Shared steps of the settings tests: stored lock, started screens, taps on list rows and keypads. */
final class SetTestSupport {
    static final int[] PIN_KEYS = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
            R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A set-up app: PIN, recovery address, and statics back at their start values. */
    static void lockSaved(String pin) {
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        ForgotPassword.forgotPassword = null;
        LoginScreen.isforgotopen = false;
        Settings.ischangepass = false;
        LauncherHide.trylauncherhide = false;
        Buttonclick.passset_offscreen = "";
        lockPrefs().edit().putString("PASSWORD", pin).putString("EMAIL_ID", "owner@example.com").commit();
    }

    /**
     * Robolectric's clock, which the framework reads, starts near 0, while the app's own code reads
     * the machine's clock; a device has one clock, so set the first to the second.
     */
    static void alignClocks() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    static SharedPreferences lockPrefs() {
        return context().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
    }

    /** The latest start of the expected screen (later starts, such as ads, are passed over), built. */
    static <T extends Activity> T next(Context from, Class<T> expected) {
        return build(expected, started(from, expected));
    }

    static Intent started(Context from, Class<?> expected) {
        Intent intent = awaitStarted(from);
        while (!expected.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
            intent = awaitStarted(from);
        }
        return intent;
    }

    static <T extends Activity> T build(Class<T> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The latest start not yet looked at; waits (bounded) for one that a Timer posts back to the main thread. */
    static Intent awaitStarted(Context from) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no screen started");
    }

    /** The row view at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A finger tap on a row, as RecyclerItemClickListener sees it. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A button of the latest (androidx) alert dialog. */
    static Button dialogButton(int which) {
        return ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /** The views have a size on screen, so a finger can find and tap them. */
    static void tappable(Activity screen, int... ids) {
        for (int id : ids) {
            View view = screen.findViewById(id);
            assertTrue("view " + id, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types on the PIN setup keypad and confirms. */
    static void typeNewPin(Activity setpassword, String pin) {
        for (char c : pin.toCharArray()) {
            click(setpassword, PIN_KEYS[c - '0']);
        }
        click(setpassword, R.id.okbtn);
    }

    /** Types on the lock screen keypad, whose keys carry their digit as tag (they may be shuffled). */
    static void typeOnLock(Activity lock, String pin) {
        for (char c : pin.toCharArray()) {
            for (int id : PIN_KEYS) {
                View key = lock.findViewById(id);
                if (String.valueOf(c).equals(key.getTag())) {
                    key.performClick();
                    ShadowLooper.idleMainLooper();
                    break;
                }
            }
        }
    }

    /** The pattern a user draws: top row left to right, then down the right column. */
    static List<PatternView.Cell> pattern() {
        return java.util.Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1),
                PatternView.Cell.of(0, 2), PatternView.Cell.of(1, 2), PatternView.Cell.of(2, 2));
    }
}
