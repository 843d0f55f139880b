/*
 * Tests the receivers for package installs and removals. Package broadcasts are delivered straight
 * to the manifest's receivers, and the lock offer is read from the AlertDialogActivity it starts
 * and from the view that activity shows over other apps. Outcomes are checked in two stores:
 * DataBaseAdapter, which holds the locked apps, and DataBaseUnlockapp, which holds the listed
 * apps.
 */
package com.callevex.pkginstaller;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.settings.Saveboolean;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A newly installed app is offered for locking; a removed one leaves the lists. */
@RunWith(RobolectricTestRunner.class)
public class InstallReceiverTest {
    private DataBaseAdapter locked;
    private DataBaseUnlockapp apps;

    @Before
    public void setUp() {
        reset("1234");
        // Usage access and drawing over other apps are both granted, so the offer can be shown as
        // an overlay.
        permit(true, true);
        locked = new DataBaseAdapter(app());
        apps = new DataBaseUnlockapp(app());
        // One app is seeded into DataBaseUnlockapp so the list is not empty. The second test shows
        // that with an empty list, as before the first scan, no offer is made.
        UnlockAppData notes = new UnlockAppData();
        notes.setName("Notes");
        notes.setA_pakagename("com.example.notes");
        apps.Unlockapp_insertApp(notes);
    }

    private static void broadcast(String action, String pkg, boolean replacing) {
        // The data URI has the form "package:<name>", as the system sends it. EXTRA_REPLACING
        // tells an update apart from a fresh install or a full removal.
        deliver(new Intent(action, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, replacing));
    }

    /** Installs the app, lets the system announce it and answers the offer with the given button. */
    private static AlertDialogActivity offer(String pkg, String label, int button) {
        install(pkg, label, true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, pkg, false);
        // The receiver starts the prompt from the application context, so the intent is read from
        // the application's started list rather than from an activity's.
        Intent started = nextStarted();
        assertEquals(AlertDialogActivity.class.getName(), started.getComponent().getClassName());
        AlertDialogActivity prompt = Robolectric.buildActivity(AlertDialogActivity.class, started).setup().get();
        // The offer is a view added through the window manager, not the activity's own window.
        // overlay finds it by its title id and skips the DecorView.
        View overlay = overlay(R.id.title_text);
        assertEquals(label, ((TextView) overlay.findViewById(R.id.title_text)).getText().toString());
        assertEquals(app().getString(R.string.lock_app), ((TextView) overlay.findViewById(R.id.confirm_button)).getText().toString());
        assertEquals(app().getString(R.string.cancel), ((TextView) overlay.findViewById(R.id.cancel_button)).getText().toString());
        // Either button must finish the prompt and take its view off the screen.
        overlay.findViewById(button).performClick();
        assertTrue(prompt.isFinishing());
        assertFalse(overlays().contains(overlay));
        return prompt;
    }

    @Test
    public void newAppIsLockedOnLockNotOnCancelAndDroppedWhenRemoved() {
        offer("com.example.game", "Game", R.id.confirm_button);
        assertTrue(locked.islockapp("com.example.game"));
        // Cancel leaves the app unlocked but still listed in DataBaseUnlockapp, so it can be
        // locked later.
        offer("com.example.maps", "Maps", R.id.cancel_button);
        assertFalse(locked.islockapp("com.example.maps"));
        assertTrue("listed for locking later", apps.islockapp("com.example.maps"));

        // A removal with EXTRA_REPLACING true is the first half of an update, so the locked entry
        // stays. Only a removal with the flag false drops the app from both stores.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game", true);
        assertTrue("an update keeps it", locked.islockapp("com.example.game"));
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game", false);
        assertFalse(locked.islockapp("com.example.game"));
        assertFalse(apps.islockapp("com.example.game"));
    }

    @Test
    public void noOfferWhenTurnedOffOrBeforeTheFirstScan() {
        // With "Lock_new_App" stored false, no prompt starts, yet the new app is still added to
        // the list.
        Saveboolean.savebooleandata(app(), "Lock_new_App", false);
        install("com.example.game", "Game", true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game", false);
        assertNull(nextStarted());
        assertTrue(apps.islockapp("com.example.game"));

        Saveboolean.savebooleandata(app(), "Lock_new_App", true);
        // Emptying the list stands for the state before the first scan: even with the setting on,
        // no offer starts.
        apps.clear_allunlockapp();
        install("com.example.maps", "Maps", true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps", false);
        assertNull(nextStarted());
    }
}
