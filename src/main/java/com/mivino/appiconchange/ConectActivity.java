/*
 * Adds nothing to LoginScreen; setAppIcon makes it the active component for icon 5.
 */
package com.mivino.appiconchange;

import com.telterio.loginscreen.LoginScreen;

public class ConectActivity extends LoginScreen {
}
