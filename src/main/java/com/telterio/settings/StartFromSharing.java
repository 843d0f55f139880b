/*
 * Reuses LoginScreen unchanged under another activity class name.
 */
package com.telterio.settings;

import com.telterio.loginscreen.LoginScreen;

public class StartFromSharing extends LoginScreen {
}
