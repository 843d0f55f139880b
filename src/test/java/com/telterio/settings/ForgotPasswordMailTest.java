/*
 * Checks that the recovery screen mails a reset code, that the code opens the lock choice, that
 * the sender follows the mail settings, and that the code expires. setUp saves a lock of "1234",
 * starts an in-process GreenMail SMTP server and points the mail.smtp system properties at it.
 * tearDown clears those properties and stops the server, so no setting reaches later tests.
 * sendCode clicks send, waits for the mail and the success toast, checks the recipient, and
 * returns the code from the body.
 */
package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.telterio.loginscreen.LockOptionActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The e-mail route of the recovery screen, against an SMTP server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordMailTest {
    private GreenMail server;

    @Before
    public void setUp() {
        lockSaved("1234");
        // Port 0 with dynamicPort lets the server take a free port, which is read back for the
        // port property.
        server = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        server.start();
        // The account the screen signs in with.
        server.setUser("sender@mail.example", "sender@mail.example", "YOUR_MAIL_PASSWORD");
        System.setProperty("mail.smtp.host", "localhost");
        System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
    }

    @After
    public void tearDown() {
        // User and password are set by only one test, but they are cleared after every test.
        System.clearProperty("mail.smtp.user");
        System.clearProperty("mail.smtp.password");
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
        server.stop();
    }

    private String sendCode(ForgotPassword screen) throws Exception {
        alignClocks();
        click(screen, R.id.sendcodebutton2);
        // Waits up to 10 s for exactly one incoming message.
        assertTrue(server.waitForIncomingEmail(10000, 1));
        // The success toast is posted from background work, so the looper is run up to 200 times,
        // 10 ms apart, until it appears.
        for (int i = 0; i < 200 && !screen.getString(R.string.Code_Send_Successfully).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("owner@example.com", server.getReceivedMessages()[0].getAllRecipients()[0].toString());
        // The code is the first run of 6 or 7 digits in the mail body.
        Matcher code = Pattern.compile("\\d{6,7}").matcher(GreenMailUtil.getBody(server.getReceivedMessages()[0]));
        assertTrue(code.find());
        return code.group();
    }

    @Test
    public void mailedCodeOpensNewLockChoice() throws Exception {
        ForgotPassword screen = ForgotPasswordTest.openFromLockScreen();
        String code = sendCode(screen);
        ForgotPasswordTest.enterCode(screen, code);
        next(screen, LockOptionActivity.class);
    }

    @Test
    public void theMailAccountComesFromTheSettings() throws Exception {
        // Changing the server account and the user and password properties changes which account
        // sends; the From address shows it.
        server.setUser("relay@mail.example", "relay@mail.example", "relay-secret");
        System.setProperty("mail.smtp.user", "relay@mail.example");
        System.setProperty("mail.smtp.password", "relay-secret");
        sendCode(ForgotPasswordTest.openFromLockScreen());
        assertEquals("relay@mail.example", server.getReceivedMessages()[0].getFrom()[0].toString());
    }

    @Test
    public void mailedCodeExpiresAfterItsCountdown() throws Exception {
        ForgotPassword screen = ForgotPasswordTest.openFromLockScreen();
        String code = sendCode(screen);
        // Running the looper 310 seconds ahead lets the countdown end. The stored code becomes
        // "0", and the old code no longer starts any activity.
        ShadowLooper.idleMainLooper(310, TimeUnit.SECONDS);
        assertEquals("0", prefs().getString("PASSWORDCODE", ""));
        ForgotPasswordTest.enterCode(screen, code);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
