/*
 * Tests ActivityStartingHandler under Robolectric. Each test clears the lock statics, stores a PIN
 * and builds a new handler. It then simulates a passed lock and moves the main looper's clock
 * forward with pass. Results are read from the handler's static tempAllowedPackages map and from
 * the next activity the app started.
 */
package com.callevex.lockscre;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.settings.Saveboolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temporarily allowed packages: a passed lock lets its app through only while a relock time is set. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStartingHandlerTest {
    private ActivityStartingHandler handler;

    @Before
    public void setUp() {
        // reset empties tempAllowedPackages and the other lock statics, so an allowance from an
        // earlier test cannot leak into this one.
        reset("1234");
        handler = new ActivityStartingHandler(app());
    }

    private static void passed(String pkg) {
        DataBaseAdapter.pakagename = pkg;
        // setPackage limits the pass broadcast to receivers inside this app.
        // DataBaseAdapter.pakagename must be set first, because it names the package that was
        // passed.
        app().sendBroadcast(new Intent(Changepincode.ACTION_APPLICATION_PASSED).setPackage(app().getPackageName()));
        pass(10);
    }

    @Test
    public void withoutRelockTimeEveryStartIsLocked() {
        passed("com.whatsapp");
        assertTrue(ActivityStartingHandler.tempAllowedPackages.isEmpty());
        // The value put here is a do-nothing callback. Even a hand-made entry does not let the
        // package through while no relock time is stored: the start still opens Changepincode.
        ActivityStartingHandler.tempAllowedPackages.put("com.whatsapp", () -> { });
        handler.onActivityStarting("com.whatsapp", "");
        assertEquals(Changepincode.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPassLetsOnlyItsOwnPackageThrough() {
        // The relock time is 30000 ms, that is 30 s.
        Saveboolean.save_relocktimer(app(), 30000);
        passed("com.whatsapp");
        handler.onActivityStarting("com.whatsapp", "");
        // No started activity means no lock screen for the passed package. Another package still
        // gets one on the next line.
        assertNull(nextStarted());
        handler.onActivityStarting("com.example.notes", "");
        assertNotNull(nextStarted());
    }

    @Test
    public void aSecondPassExtendsTheRelockTimeThenItExpires() {
        Saveboolean.save_relocktimer(app(), 30000);
        passed("com.whatsapp");
        // Worked timeline: the first pass is at 0 s, and the second at 20 s restarts the 30 s
        // window, which now ends at 50 s. At 40 s the package is still allowed; at 55 s it is
        // gone. Without the restart, the window would have closed at 30 s.
        pass(20000);
        passed("com.whatsapp");
        pass(20000);
        assertTrue(ActivityStartingHandler.tempAllowedPackages.containsKey("com.whatsapp"));
        pass(15000);
        assertFalse(ActivityStartingHandler.tempAllowedPackages.containsKey("com.whatsapp"));
    }

    /**
     * As AppCheckServices.onCreate makes it at target SDK 34. (The service's own screen and power
     * receivers take only system broadcasts, which Android exempts and Robolectric's check does not.)
     */
    @Test
    public void theHandlerRegistersWhereAndroid14AsksReceiversForAnExportChoice() {
        // This property makes Robolectric enforce the Android 14 rule that registerReceiver states
        // an export choice. The test passes if the constructor does not throw. The property is
        // cleared in finally so later tests run unchecked.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            new ActivityStartingHandler(app());
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }
}
