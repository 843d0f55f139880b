/*
 * Responds to screen-off and screen-on broadcasts. On screen off it may turn a stored relock timer
 * value into an "until screen off" flag, then stops the shared app checker. On screen on it
 * restarts that checker and clears its last seen package. It then opens the charging activity
 * once, but only when the battery receiver's flags and a saved preference allow it.
 */
package com.callevex.lockscre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanbetec.charging.BatterReceiver;
import com.lanbetec.charging.CommonActivity;
import com.telterio.settings.Saveboolean;
import com.renbeza.serviceslock.AppCheckServices;

public class ScreenReceiver extends BroadcastReceiver {
    Saveboolean saveboolean;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

            if (!Saveboolean.get_untilscreenoff(context)) {
                saveboolean = new Saveboolean();
                // A stored timer of exactly 518400000 is consumed: the timer is reset to 0 and the
                // until-screen-off flag is set true. Any other value sets the flag false. This
                // block runs only while the flag is false.
                if (saveboolean.get_relocktimer(context) == 518400000) {
                    Saveboolean.save_relocktimer(context, 0);
                    Saveboolean.saveuntilscreenoff(context, true);

                } else {
                    Saveboolean.saveuntilscreenoff(context, false);
                }

            }
            if (AppCheckServices.appChecker != null)
                AppCheckServices.appChecker.stop();

            System.out.println("AccessibilityEvent=stop");

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            System.out.println("AccessibilityEvent=Start");
            if (AppCheckServices.appChecker != null) {

                AppCheckServices.appChecker.start(context);
                AppCheckServices.mPackageName_assi = "";

            }
            saveboolean = new Saveboolean();
            if (BatterReceiver.ischarged && BatterReceiver.isactivitycall && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
                // isactivitycall is cleared before the launch, so later screen-on events do not
                // reopen the activity until the battery receiver sets the flag again.
                BatterReceiver.isactivitycall = false;
                Intent intent1 = new Intent(context, CommonActivity.class);
                // NEW_TASK is required because a receiver's context is not an activity context.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }
    }
}
