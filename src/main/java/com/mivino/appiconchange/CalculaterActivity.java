/*
 * Adds nothing to LoginScreen; setAppIcon makes it the active component for icon 4.
 */
package com.mivino.appiconchange;

import com.telterio.loginscreen.LoginScreen;

public class CalculaterActivity extends LoginScreen {
}
