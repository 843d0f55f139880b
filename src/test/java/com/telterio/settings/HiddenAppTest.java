/*
 * Covers LauncherHide, whose switch disables the LoginScreen component so the app's icon leaves
 * the launcher. It also covers the routes that still reach the lock: dialling #* and the PIN, the
 * system's Manage space button, and gallery or browser view intents that resolve to
 * StartFromSharing. Each click on the switch toggles hiding, so a second click shows the icon
 * again. The call permissions are requested, with code 12, only when they are not held. setUp
 * saves PIN 1234 and builds LauncherHide.
 */
package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.widget.SwitchCompat;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.dalvanex.designdemo.SplashScreen;
import com.telterio.loginscreen.LoginScreen;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Hiding the app's icon, and the ways that still open it. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAppTest {
    private LauncherHide hide;
    private PackageManager pm;

    @Before
    public void setUp() {
        lockSaved("1234");
        hide = Robolectric.buildActivity(LauncherHide.class).setup().get();
        pm = hide.getPackageManager();
    }

    private int launcherState() {
        // Reads the state straight from the PackageManager; with LoginScreen disabled, the package
        // has no launch intent.
        return pm.getComponentEnabledSetting(new ComponentName(hide, LoginScreen.class));
    }

    @Test
    public void hiddenIconAppOpensByDiallingItsPinAndUnhidingRestoresIt() {
        SwitchCompat onOff = hide.findViewById(R.id.onoffbutto);
        onOff.performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, launcherState());
        assertNull(pm.getLaunchIntentForPackage(hide.getPackageName()));

        // btn_yes starts the dialler with #* followed by the stored PIN already filled in.
        click(hide, R.id.btn_yes);
        Intent dial = awaitStarted(hide);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("#*1234", dial.getData().getSchemeSpecificPart());

        // Sends the outgoing call that this number would make; the receiver sees #*1234, matching
        // PIN 1234, and opens the lock.
        hide.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, dial.getData().getSchemeSpecificPart()), null);
        // Lets the receiver's posted work run before the starts are read.
        ShadowLooper.idleMainLooper();
        // The lock start comes first; started then looks past it for MainActivity's start.
        Changepincode lock = next(hide, Changepincode.class);
        started(hide, MainActivity.class);
        typeOnLock(lock, "1234");
        next(lock, SplashScreen.class);

        // The second click unhides and brings the launch intent back.
        onOff.performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, launcherState());
        assertNotNull(pm.getLaunchIntentForPackage(hide.getPackageName()));
    }

    @Test
    public void hidingTheIconAsksForTheCallPermissionsOnlyWhenNotHeld() {
        String[] calls = {Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS};
        SwitchCompat onOff = hide.findViewById(R.id.onoffbutto);
        // With both permissions held, hiding requests nothing.
        shadowOf(hide.getApplication()).grantPermissions(calls);
        onOff.performClick();
        assertNull(shadowOf(hide).getLastRequestedPermission());
        // This click unhides; after the denial, the next click hides again and must request both
        // permissions.
        onOff.performClick();
        shadowOf(hide.getApplication()).denyPermissions(calls);
        onOff.performClick();
        // The request uses code 12 and asks for both permissions, in that order.
        assertEquals(12, shadowOf(hide).getLastRequestedPermission().requestCode);
        assertArrayEquals(calls, shadowOf(hide).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void anotherNumberIsDialledAsUsual() {
        shadowOf(hide.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        ((SwitchCompat) hide.findViewById(R.id.onoffbutto)).performClick();
        // #*1235 differs from the PIN 1234 in its last digit, so no screen is started.
        hide.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "#*1235"), null);
        ShadowLooper.idleMainLooper();
        assertNull(org.robolectric.Shadows.shadowOf(hide).getNextStartedActivity());
    }

    @Test
    public void manageSpaceButtonOpensTheLock() {
        // The manifest names ManageSpaceIconHide as the activity that the system's Manage space
        // button opens.
        String manageSpace = hide.getApplicationInfo().manageSpaceActivityName;
        assertEquals(ManageSpaceIconHide.class.getName(), manageSpace);
        Robolectric.buildActivity(ManageSpaceIconHide.class).setup();
        // Starts are read from the application-wide queue, so a start made by ManageSpaceIconHide
        // is found through hide.
        Changepincode lock = next(hide, Changepincode.class);
        started(hide, MainActivity.class);
        assertEquals(hide.getPackageName(), lock.getIntent().getStringExtra("PAKAGENAME"));
        // Opening this way sets LoginScreen.isforgotopen, which lockSaved reset to false.
        assertTrue(LoginScreen.isforgotopen);
    }

    @Test
    public void galleryAndBrowserStartsReachStartFromSharing() {
        // sfgbutton and sfbbutton each start a view intent; both must resolve to StartFromSharing,
        // which finishes at once and starts the lock.
        click(hide, R.id.sfgbutton);
        Intent gallery = awaitStarted(hide);
        click(hide, R.id.sfbbutton);
        Intent browser = awaitStarted(hide);
        for (Intent view : new Intent[]{gallery, browser}) {
            ComponentName target = view.resolveActivity(pm);
            assertEquals(StartFromSharing.class.getName(), target.getClassName());
            // Setting the resolved component makes the intent explicit, so build's class check
            // passes.
            StartFromSharing start = build(StartFromSharing.class, new Intent(view).setComponent(target));
            assertTrue(start.isFinishing());
            next(start, Changepincode.class);
        }
    }
}
