package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The recovery address and security question, changed from the settings, and the account page. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryDetailsTest {
    private Settings settings;

    @Before
    public void setUp() {
        lockSaved("1234");
        settings = Robolectric.buildActivity(Settings.class).setup().get();
    }

    /**
     * Fills both fields and taps save; the caller reads the result from toasts and the lock prefs.
     */
    private void fill(android.app.Activity screen, String first, String second) {
        ((EditText) screen.findViewById(R.id.oldgmail)).setText(first);
        ((EditText) screen.findViewById(R.id.newgmail)).setText(second);
        click(screen, R.id.savebutton);
    }

    /** What tells the two fields and the button apart: the fields' hints and the button's word. */
    private static String words(android.app.Activity screen) {
        return ((EditText) screen.findViewById(R.id.oldgmail)).getHint() + " | "
                + ((EditText) screen.findViewById(R.id.newgmail)).getHint() + " | "
                + ((TextView) screen.findViewById(R.id.savebutton)).getText();
    }

    @Test
    public void newAddressNeedsTheOldOneAndAValidForm() {
        // Row 13 opens the address change screen.
        tapRow((RecyclerView) settings.findViewById(R.id.recycler_view), 13);
        Change_Emial_id screen = next(settings, Change_Emial_id.class);
        assertEquals(screen.getString(R.string.old_email_hint) + " | " + screen.getString(R.string.new_email_hint)
                + " | " + screen.getString(R.string.save), words(screen));
        // An old address other than the stored one is refused.
        fill(screen, "someone@example.com", "new@example.org");
        assertEquals(screen.getString(R.string.Old_ID_DO_notmatch_Tost), ShadowToast.getTextOfLatestToast());
        fill(screen, "OWNER@example.com", "new@example");
        assertEquals(screen.getString(R.string.Email_address_format_error_Tost), ShadowToast.getTextOfLatestToast());
        // Refusals leave the stored address unchanged and the screen open.
        assertEquals("owner@example.com", lockPrefs().getString("EMAIL_ID", ""));
        assertFalse(screen.isFinishing());

        // A well-formed new address is saved and the screen finishes.
        fill(screen, "OWNER@example.com", "new.name@example.org");
        assertEquals("new.name@example.org", lockPrefs().getString("EMAIL_ID", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void securityQuestionNeedsBothFields() {
        tapRow((RecyclerView) settings.findViewById(R.id.recycler_view), 14);
        UpdateSecurityQuestion screen = next(settings, UpdateSecurityQuestion.class);
        assertEquals(screen.getString(R.string.Securityquestion) + " | " + screen.getString(R.string.security_answer_hint)
                + " | " + screen.getString(R.string.save), words(screen));
        // An empty answer, with no answer stored yet, is refused and nothing is saved.
        fill(screen, "Pet's name?", "");
        assertEquals(screen.getString(R.string.Securityquestion_Tost), ShadowToast.getTextOfLatestToast());
        assertEquals("", lockPrefs().getString("SECURITYQUESTION", ""));
        fill(screen, "Pet's name?", "Rex");
        assertEquals("Pet's name?", lockPrefs().getString("SECURITYQUESTION", ""));
        assertEquals("Rex", lockPrefs().getString("SECURITYANS", ""));
        assertTrue(screen.isFinishing());

        // Opened again, a field left empty keeps what is stored.
        screen = Robolectric.buildActivity(UpdateSecurityQuestion.class).setup().get();
        // Unlike the first empty answer, this one is accepted once an answer is stored; only the
        // question changes.
        fill(screen, "Town?", "");
        assertEquals("Town?", lockPrefs().getString("SECURITYQUESTION", ""));
        assertEquals("Rex", lockPrefs().getString("SECURITYANS", ""));
    }

    @Test
    public void accountPageFromTheDrawerShowsTheAddress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The top-left area of the drawer header opens the account page.
        drawer.getHeaderView(0).findViewById(R.id.top_left_area).performClick();
        GmailId_Info account = next(main, GmailId_Info.class);
        assertEquals("owner@example.com", ((TextView) account.findViewById(R.id.cgmail_ID)).getText().toString());
        // The frame, save and share buttons must be shown with a size.
        tappable(account, R.id.frambtn, R.id.savebtn, R.id.sharebtn);
    }
}
