/*
 * Tests the screen for choosing which launcher apps get locked, using LockDevice's statically
 * imported helpers. These helpers reset with a PIN, install fake apps, set which permissions are
 * granted, open a screen from the dashboard drawer and read its rows. setUp installs five apps:
 * the package installer with false as the third argument and four others with true. With both
 * permissions granted, the screen starts AppCheckServices and lists the apps. Without them, it
 * asks first for usage access and then for drawing over other apps.
 */
package com.telterio.unlockedapp;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.callevex.lockscre.SettingsLollipop;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.serviceslock.AppCheckServices;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.dilog.PermationDilog;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Choosing the apps to lock from the launcher apps the device has. */
@RunWith(RobolectricTestRunner.class)
public class UnlockedApplicationTest {
    @Before
    public void setUp() {
        reset("1234");
        install("com.google.android.packageinstaller", "Package installer", false);
        install("com.android.vending", "Play Store", true);
        install("com.android.settings", "Settings", true);
        install("com.whatsapp", "WhatsApp", true);
        install("com.example.notes", "Notes", true);
    }

    @Test
    public void drawerOpensTheScannedAppsThatSearchNarrowsAndSwitchesLock() throws Exception {
        permit(true, true);
        UnlockedApplication screen = fromDrawer(home(), R.string.Uapp, UnlockedApplication.class);
        assertEquals(AppCheckServices.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
        // Five rows: the four apps named here plus the entry labelled with the install_uninstall
        // string.
        assertEquals(Arrays.asList("Notes", screen.getString(R.string.install_uninstall), "Play Store", "Settings",
                "WhatsApp"), rows(screen));

        shadowOf(screen).clickMenuItem(R.id.serchview);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout_search).getVisibility());
        ((EditText) screen.findViewById(R.id.editText1)).setText("wh");
        assertEquals(Arrays.asList("WhatsApp"), rows(screen));

        DataBaseAdapter locked = new DataBaseAdapter(app());
        // Each tap on the switch flips the app's stored lock state, as the two asserts show.
        tapSwitch(screen, "WhatsApp");
        assertTrue(locked.islockapp("com.whatsapp"));
        tapSwitch(screen, "WhatsApp");
        assertFalse(locked.islockapp("com.whatsapp"));
    }

    @Test
    public void asksForUsageAccessThenForDrawingOverOtherApps() throws Exception {
        permit(false, false);
        UnlockedApplication screen = fromDrawer(home(), R.string.Uapp, UnlockedApplication.class);
        // Reading the rows gives the screen time to check permissions, after which the
        // usage-access dialog is the latest one shown.
        rows(screen);
        Dialog usage = ShadowDialog.getLatestDialog();
        assertTrue(usage instanceof AssibilityServicsDilog && usage.isShowing());
        usage.findViewById(R.id.textView3).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // Moves time on by 500 so the screen follows the settings page with SettingsLollipop and
        // finishes.
        pass(500);
        assertEquals(SettingsLollipop.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        permit(true, false);
        screen = fromDrawer(home(), R.string.Uapp, UnlockedApplication.class);
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay instanceof PermationDilog && overlay.isShowing());
        overlay.findViewById(R.id.utext).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + app().getPackageName(), asked.getDataString());

        permit(true, true);
        // With both permissions granted, opening the screen must not show any further dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        fromDrawer(home(), R.string.Uapp, UnlockedApplication.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
