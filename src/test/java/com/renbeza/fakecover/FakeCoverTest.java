/*
 * Tests the fake cover flow end to end. Dashboard tile c10 opens the cover gallery, and switching
 * a page on stores that cover's index and opens its activation screen. Later, the PIN or pattern
 * lock, reached through the launcher screen, hides its real layout behind that cover. The same
 * secret gesture reveals the real layout on both the activation screen and the lock. setUp empties
 * one preferences file and seeds the lock credentials.
 */
package com.renbeza.fakecover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FakeCoverTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Emptied so values an earlier test saved in this file cannot carry over; commit writes
        // before returning.
        app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", "1234").putString("PATTERNLOCK", "abcd")
                .putString("EMAIL_ID", "me@example.org").commit();
    }

    private static Intent next(Activity from) throws Exception {
        Intent next = null;
        // Polls up to 100 times, 10 ms of real sleep plus a main-looper drain each, for about a
        // second; returns null if nothing started by then.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    /** The secret gesture: a tap, then at once a press held for 600 ms. */
    private static void secretGesture(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
        // The second press gets no ACTION_UP: moving the main looper's clock 700 ms ahead lets
        // callbacks posted for the 600 ms hold run while the press is still down.
        touch(view, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Dashboard tile c10 -> FakeCoverMain, page `page` switched on -> FakeCoverActivation; gesture there. */
    private void activate(int page, Class<? extends Fragment> pageType, int gestureView) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.c10).performClick();
        FakeCoverMain covers = Robolectric.buildActivity(FakeCoverMain.class, next(main)).setup().get();
        ((ViewPager) covers.findViewById(R.id.viewPager)).setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        View onOff = null;
        // Only the fragment of pageType is used, since the pager also keeps neighbouring pages as
        // live fragments.
        for (Fragment f : covers.getSupportFragmentManager().getFragments()) {
            if (pageType.isInstance(f)) {
                onOff = f.getView().findViewById(R.id.onoffbutto);
            }
        }
        // Marks the switch pressed, as a real finger would, before clicking it.
        onOff.setPressed(true);
        onOff.performClick();
        // Taken without polling: the activation screen is expected to start during the click
        // itself.
        Intent activation = shadowOf(covers).getNextStartedActivity();
        // The covers' scanning ray animates without end; from here frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        FakeCoverActivation cover = Robolectric.buildActivity(FakeCoverActivation.class, activation).setup().get();
        secretGesture(cover.findViewById(gestureView));
    }

    private Activity openLock(boolean pattern) {
        // LOCKTYPE true selects the pattern lock and false the PIN lock, matching the activity
        // type chosen two lines below.
        Saveboolean.savebooleandata(app, "LOCKTYPE", pattern);
        // The lock is reached as a user would reach it, from LoginScreen built with the package's
        // launch intent.
        Activity login = Robolectric.buildActivity(LoginScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent lock = shadowOf(login).getNextStartedActivity();
        Class<? extends Activity> type = pattern ? SampleConfirmPatternActivity.class : Changepincode.class;
        return Robolectric.buildActivity(type, lock).setup().get();
    }

    @Test
    public void crashCoverSavedShownOnPinLockAndGestureRevealsPin() throws Exception {
        // Page 1 is the crash cover; its secret-gesture view is okbutton, and the saved cover
        // index must be 1.
        activate(1, FakeCoverCress.class, R.id.okbutton);
        assertEquals(1, Saveboolean.getFaveCover(app));

        Activity lock = openLock(false);
        // With a cover saved, the PIN lock opens showing the cover and hiding its main layout; the
        // gesture on the cover's button swaps the two.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.fakecoverlayout).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.mainlayout).getVisibility());
        secretGesture(lock.findViewById(R.id.okbutton));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.mainlayout).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.fakecoverlayout).getVisibility());
    }

    @Test
    public void fingerprintCoverSavedShownOnPatternLockAndGestureRevealsPattern() throws Exception {
        activate(2, FakeCoverFingerPrint.class, R.id.fingerfrint);
        assertEquals(2, Saveboolean.getFaveCover(app));

        Activity lock = openLock(true);
        // The pattern lock uses its own cover container, fakecoverlayout_Two, for the fingerprint
        // cover.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.fakecoverlayout_Two).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.mainlayout).getVisibility());
        secretGesture(lock.findViewById(R.id.fingerfrint));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.mainlayout).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.fakecoverlayout_Two).getVisibility());
    }
}
