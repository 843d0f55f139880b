/*
 * Opening this screen starts MainActivity and then the app's lock screen on top of it, with no
 * layout of its own. The stored LOCKTYPE flag picks the lock: the pattern confirmation when true,
 * the PIN screen otherwise. The app's own package name travels to the lock screen as the
 * PAKAGENAME extra.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.callevex.lockscre.Changepincode;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

public class ManageSpaceIconHide extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blockActivity(getPackageName(),getApplicationContext());
    }
    private void blockActivity(String name, Context context) {
        // Both branches set LoginScreen.isforgotopen to true and start MainActivity before the
        // lock. The lock screen therefore lands above MainActivity in the new task.
        if (Saveboolean.getbooleandata(context, "LOCKTYPE")) {

            operapp(context);
            LoginScreen.isforgotopen = true;
            Intent locker = new Intent(context, SampleConfirmPatternActivity.class);
            // The activity is launched from the application context, so NEW_TASK is needed.
            locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            locker.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            locker.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            locker.putExtra("PAKAGENAME", name);
            context.startActivity(locker);
        } else {
            LoginScreen.isforgotopen = true;
            operapp(context);
            Intent locker = new Intent(context, Changepincode.class);
            locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            locker.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            locker.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            locker.putExtra("PAKAGENAME", name);
            context.startActivity(locker);

        }
    }
    private void operapp(Context context) {
        Intent messag = new Intent(context, MainActivity.class);
        messag.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(messag);
    }
}
