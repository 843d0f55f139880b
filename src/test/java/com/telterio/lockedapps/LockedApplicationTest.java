/*
 * Locks two installed apps through DataBaseAdapter and opens the locked-apps screen from the home
 * drawer. Each row's switch is then turned off in turn. Every tap deletes that app's lock row and
 * drops it from the list. Once the list is empty, the infotextlock view turns visible.
 */
package com.telterio.lockedapps;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The locked apps list: a switch unlocks, and an empty list says nothing is locked. */
@RunWith(RobolectricTestRunner.class)
public class LockedApplicationTest {
    @Test
    public void drawerListsTheLockedAppsAndASwitchUnlocks() throws Exception {
        reset("1234");
        install("com.whatsapp", "WhatsApp", true);
        install("com.example.notes", "Notes", true);
        DataBaseAdapter locked = new DataBaseAdapter(app());
        locked.insertApp("WhatsApp", "com.whatsapp", 1);
        locked.insertApp("Notes", "com.example.notes", 1);

        LockedApplication screen = fromDrawer(home(), R.string.Lapp, LockedApplication.class);
        // The rows read in the opposite order from the two inserts.
        assertEquals(Arrays.asList("Notes", "WhatsApp"), rows(screen));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.infotextlock).getVisibility());

        tapSwitch(screen, "WhatsApp");
        // The switch acts on the database itself, not only on the list shown.
        assertFalse(locked.islockapp("com.whatsapp"));
        assertEquals(Arrays.asList("Notes"), rows(screen));
        tapSwitch(screen, "Notes");
        assertEquals(Collections.emptyList(), rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.infotextlock).getVisibility());
    }
}
