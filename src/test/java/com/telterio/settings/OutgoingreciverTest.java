/*
 * Checks the phone-state handling. With INCOMINGALL saved true, a ringing state starts the PIN
 * lock for the in-call UI package, and the idle state closes that lock and goes home. setUp
 * prepares the LockDevice helpers with PIN 1234, registers WhatsApp in the locked-app database,
 * creates AppCheckServices and brings another app to the front; tearDown releases the helpers.
 * phone wraps a state in the phone-state broadcast.
 */
package com.telterio.settings;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With INCOMINGALL on, a ringing phone gets the lock screen over the call screen. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingreciverTest {
    @Before
    public void setUp() {
        reset("1234");
        install("com.whatsapp", "WhatsApp", true);
        permit(true, true);
        new DataBaseAdapter(app()).insertApp("WhatsApp", "com.whatsapp", 1);
        Robolectric.buildService(AppCheckServices.class).create();
        toFront("com.example.notes");
    }

    @After
    public void tearDown() {
        release();
    }

    private static void phone(String state) {
        deliver(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    @Test
    public void ringingPhoneIsLockedUntilTheCallEnds() {
        Saveboolean.savebooleandata(app(), "INCOMINGALL", true);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        Intent lock = nextStarted();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.android.incallui", lock.getStringExtra("PAKAGENAME"));
        Changepincode screen = Robolectric.buildActivity(Changepincode.class, lock).setup().get();
        // The overlay shows "Incoming.." as the app name rather than a package label.
        assertEquals("Incoming..", ((TextView) overlay(R.id.appname).findViewById(R.id.appname)).getText().toString());
        toFront("com.whatsapp");
        // WhatsApp, a locked app, coming to the front during the call starts nothing.
        assertNull("the app lock waits during the call", nextStarted());

        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(screen.isFinishing());
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        // The receiver's static call flag is cleared once the call ends.
        assertFalse(Outgoingreciver.isincomingcall);
    }

    @Test
    public void ringingPhoneIsNotLockedWhenTheSettingIsOff() {
        // INCOMINGALL is never saved in this test, so ringing starts nothing.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertNull(nextStarted());
    }
}
