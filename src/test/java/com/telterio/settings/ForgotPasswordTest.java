/*
 * Drives password recovery under Robolectric, screen by screen. The PIN lock screen opens a popup
 * menu, and its forgot item starts the recovery screen. That screen checks either a stored
 * security answer or a mailed reset code, and on success starts the new-lock choice.
 * openFromLockScreen and lockChoice serve as shared first steps, so later tests rely on those hops
 * acting as asserted here. Each screen is reached through SetTestSupport.next, which builds the
 * activity that the previous step started.
 */
package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.SplashScreen;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.loginscreen.LockOptionActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.Setpassword;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void setUp() {
        // lockSaved also resets statics such as ForgotPassword.forgotPassword and
        // LoginScreen.isforgotopen, so no test starts from another's leftover flags.
        lockSaved("1234");
        // Runs before anything stores a time, so times the tests save and the clock the framework
        // reports agree.
        alignClocks();
        // Clears any reset code left by an earlier test; the mail-route test stores its own code
        // with the current time.
        prefs().edit().putString("PASSWORDCODE", "0").putLong("FORGOTPASS_TIME", 0).commit();
    }

    /** The own-app PIN lock screen, its forgot item, and the recovery screen it opens. */
    static ForgotPassword openFromLockScreen() {
        // LoginScreen starts the PIN lock as soon as it is set up; next builds that started
        // Changepincode.
        Changepincode lock = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), Changepincode.class);
        View forgot = lock.findViewById(R.id.forgtpass480);
        // The forgot control must be visible on the app's own lock, or the recovery route cannot
        // be reached.
        assertEquals(View.VISIBLE, forgot.getVisibility());
        forgot.performClick();
        // Idling lets the popup attach, so getLatestPopupWindow returns it.
        ShadowLooper.idleMainLooper();
        // The menu list may sit inside wrapper layouts, so the content view is searched rather
        // than cast.
        ListView items = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by menu id, not position; if none matches, nothing is clicked and
            // next below fails with no screen started.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == R.id.forgotpassword) {
                items.performItemClick(null, i, 0);
            }
        }
        ForgotPassword forgotPassword = next(lock, ForgotPassword.class);
        // The lock screen must finish once recovery is opened.
        assertTrue(lock.isFinishing());
        return forgotPassword;
    }

    /**
     * Depth-first search that returns the first ListView, or null when none is found; every other
     * view on the path must be a ViewGroup for the cast to hold.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            ListView found = listIn(group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Types a code into the reset-code field and presses enter; callers read the outcome from
     * toasts or started intents.
     */
    static void enterCode(ForgotPassword screen, String code) {
        ((EditText) screen.findViewById(R.id.inputresetcode)).setText(code);
        click(screen, R.id.enterbutton2);
    }

    @Test
    public void securityAnswerInAnyCaseAndSpacingOpensNewLockChoice() {
        // No question is stored by setUp, so this test adds one with the answer "New York".
        lockPrefs().edit().putString("SECURITYQUESTION", "Town of birth?").putString("SECURITYANS", "New York").commit();
        ForgotPassword screen = openFromLockScreen();
        // With a stored question, the security-question panel is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sqrelativelayou).getVisibility());
        EditText answer = screen.findViewById(R.id.inputSanswer);

        // "Boston" is refused: the incorrect-answer toast shows and no screen starts.
        answer.setText("Boston");
        click(screen, R.id.showpassword);
        assertEquals(screen.getString(R.string.answerIncorect), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // " newYORK " is accepted against "New York", so the check ignores case and spaces.
        answer.setText(" newYORK ");
        click(screen, R.id.showpassword);
        next(screen, LockOptionActivity.class);
    }

    /** The new-lock choice, reached with the right security answer. */
    private static LockOptionActivity lockChoice() {
        // The answer "york" typed below matches "York" only because case is ignored, as the
        // previous test shows.
        lockPrefs().edit().putString("SECURITYQUESTION", "Town of birth?").putString("SECURITYANS", "York").commit();
        ForgotPassword screen = openFromLockScreen();
        ((EditText) screen.findViewById(R.id.inputSanswer)).setText("york");
        click(screen, R.id.showpassword);
        return next(screen, LockOptionActivity.class);
    }

    @Test
    public void newPinFromLockChoiceIsTakenByTheLockScreen() {
        LockOptionActivity choice = lockChoice();
        // passwortype picks a PIN as the new lock.
        click(choice, R.id.passwortype);
        Setpassword setpassword = next(choice, Setpassword.class);
        // Typed twice, as entry and confirmation, before the stored PASSWORD is checked.
        typeNewPin(setpassword, "9090");
        typeNewPin(setpassword, "9090");
        assertEquals("9090", lockPrefs().getString("PASSWORD", ""));
        // Saving the new PIN finishes the lock choice as well.
        assertTrue(choice.isFinishing());

        // The new PIN 9090, not the old 1234, must open the lock and lead on to SplashScreen.
        Changepincode lock = next(setpassword, Changepincode.class);
        typeOnLock(lock, "9090");
        next(lock, SplashScreen.class);
    }

    @Test
    public void newPatternFromLockChoiceIsTakenByThePatternLock() {
        LockOptionActivity choice = lockChoice();
        click(choice, R.id.patterntype);
        SampleSetPatternActivity setPattern = next(choice, SampleSetPatternActivity.class);
        // Drawn twice, as set and confirm; LOCKTYPE then reads true, and the lock that starts next
        // is the pattern one.
        setPattern.onPatternDetected(pattern());
        setPattern.onPatternDetected(pattern());
        assertTrue(prefs().getBoolean("LOCKTYPE", false));
        assertTrue(choice.isFinishing());

        SampleConfirmPatternActivity lock = next(setPattern, SampleConfirmPatternActivity.class);
        lock.onPatternDetected(pattern());
        next(lock, SplashScreen.class);
    }

    @Test
    public void withoutQuestionOnlyTheMailRouteAndAWrongCodeIsRefused() {
        ForgotPassword screen = openFromLockScreen();
        // With no question stored, the option layout is hidden and only the mail panel shows,
        // naming the address from lockSaved.
        assertEquals(View.GONE, screen.findViewById(R.id.optionlayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sErelativelayou).getVisibility());
        assertEquals("owner@example.com", ((android.widget.TextView) screen.findViewById(R.id.gmailidtext)).getText().toString());

        // A pending code 123456 is stored with the current time, and a fresh screen is built after
        // it.
        prefs().edit().putString("PASSWORDCODE", "123456").putLong("FORGOTPASS_TIME", System.currentTimeMillis()).commit();
        screen = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        // 654321 differs from 123456, so the mismatch toast shows and nothing starts; the right
        // code then opens the lock choice.
        enterCode(screen, "654321");
        assertEquals(screen.getString(R.string.Enter_code_do_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        enterCode(screen, "123456");
        next(screen, LockOptionActivity.class);
    }
}
