/*
 * Adds nothing to LoginScreen; setAppIcon makes it the active component for icon 0.
 */
package com.mivino.appiconchange;

import com.telterio.loginscreen.LoginScreen;

public class ClockActivity extends LoginScreen {
}
