/*
 * Checks DataBaseAdapter's locked-app store under Robolectric: repeated inserts, the stored count,
 * what islockapp answers and the static pakagename it leaves behind, and removal.
 */
package com.dalvanex.designdemo;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** islockapp: what counts as locked, and the package it hands on to the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseAdapterTest {
    @Test
    public void lockedPackagesAreStoredOnceAndTheCallScreenNeverCounts() {
        DataBaseAdapter locked = new DataBaseAdapter(RuntimeEnvironment.getApplication());
        locked.insertApp("WhatsApp", "com.whatsapp", 1);
        locked.insertApp("WhatsApp", "com.whatsapp", 1);
        locked.insertApp("Phone", "com.android.incallui", 1);
        // Three inserts give 2: the repeated com.whatsapp row is kept once, and the call-screen
        // package is still stored.
        assertEquals(2, locked.isTotalappLoked());

        assertTrue(locked.islockapp("com.whatsapp"));
        assertEquals("com.whatsapp", DataBaseAdapter.pakagename);
        // The call-screen package is stored, yet islockapp does not report it as locked.
        assertFalse(locked.islockapp("com.android.incallui"));
        assertFalse(locked.islockapp("com.example.notes"));
        // pakagename is set to the asked package even when the answer is false.
        assertEquals("com.example.notes", DataBaseAdapter.pakagename);

        locked.remove("com.whatsapp");
        assertFalse(locked.islockapp("com.whatsapp"));
    }
}
