/*
 * Reacts to phone-state and outgoing-call broadcasts for the app lock. On a ringing call, if
 * incoming-call locking is enabled and AppCheckServices is running, it shows the chosen lock
 * screen over the call UI. When the phone goes idle it removes the lock screens and returns to
 * home. When a dialled number equals "#*" plus the saved password, and the icon is hidden or
 * LauncherHide's try button was used, the call is cancelled and MainActivity is opened behind the
 * lock screen. LOCKTYPE picks the pattern or the PIN lock in both paths.
 */
package com.telterio.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.renbeza.serviceslock.AppCheckServices;
import com.callevex.lockscre.Changepincode;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class Outgoingreciver extends BroadcastReceiver {
/**
 * True from a ringing call that triggered the lock until the call goes idle or off-hook.
 */
public static boolean isincomingcall;
/**
 * Per-instance guard that lets the ringing lock and the secret-code unlock each fire once in this
 * object's lifetime. Nothing here sets it back to true.
 */
boolean isgo=true;
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {

            String phone_state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // The call lock needs all four conditions at once: ringing, INCOMINGALL enabled, the
            // checking service running, and this instance not yet used.
            if (phone_state.equals(TelephonyManager.EXTRA_STATE_RINGING) && Saveboolean.getbooleandata(context, "INCOMINGALL") && AppCheckServices.IsservicesRunning && isgo) {
                isincomingcall=true;
                // Any existing pattern or PIN lock is removed first, so the new one, launched with
                // CLEAR_TOP, is the only one showing.
                BasePatternActivity.remove();
                Changepincode.remove();
                isgo=false;
                CallLockScreen("com.android.incallui", context);

            } else if (phone_state.equals("IDLE") && Saveboolean.getbooleandata(context, "INCOMINGALL") && AppCheckServices.IsservicesRunning) {

                BasePatternActivity.remove();
                Changepincode.remove();

                Intent intent1 = new Intent();
                // After the call ends, the home screen is brought up, replacing whatever the call
                // left in front.
                intent1.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
                isincomingcall=false;

            } else if (phone_state.equals("OFFHOOK")) {

                isincomingcall=false;
                 // Answering the call clears the service's remembered package name and drops any
                 // lock screen, so the call UI stays usable.
                 AppCheckServices.mPackageName_assi="";
                BasePatternActivity.remove();
                Changepincode.remove();

            }

        } else if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            String topackage = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            // With a saved password of "1234", only a dialled "#*1234" matches; the comparison
            // ignores letter case.
            String code = "#*" +  SavePasswordand_emailid.getPassword(context);
            if (topackage.equalsIgnoreCase(code) && Saveboolean.get_iconhideboolan(context)) {
                try {
                    if (isgo) {
                        isgo = false;
                        // In the ordered outgoing-call broadcast, a null result cancels the call,
                        // so the code is never actually dialled.
                        setResultData(null);
                        blockActivity(context.getPackageName(),context);
                    }
                } catch (Exception e) {
                    System.out.println("e" + e);
                }
            }else if(LauncherHide.trylauncherhide&& topackage.equalsIgnoreCase(code)){
                try {
                    if (isgo) {
                        isgo = false;
                        setResultData(null);
                        blockActivity(context.getPackageName(),context);
                    }
                } catch (Exception e) {
                    System.out.println("e" + e);
                }
            }
        }
    }
    private void blockActivity(String name, Context context) {
        if (Saveboolean.getbooleandata(context, "LOCKTYPE")) {

            operapp(context);
            LoginScreen.isforgotopen = true;
            Intent locker = new Intent(context, SampleConfirmPatternActivity.class);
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

    /**
     * Unlike blockActivity, this leaves MainActivity closed and sets isforgotopen to false. It
     * adds CLEAR_TOP so that a lock screen already running is reused and anything above it is
     * cleared. The package name passed is the in-call UI's.
     */
    private void CallLockScreen(String name, Context context) {
        if (Saveboolean.getbooleandata(context, "LOCKTYPE")) {

            LoginScreen.isforgotopen =false;
            Intent locker = new Intent(context, SampleConfirmPatternActivity.class);
            locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            locker.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            locker.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            locker.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            locker.putExtra("PAKAGENAME", name);
            context.startActivity(locker);
        }else {
            LoginScreen.isforgotopen = false;
            Intent locker = new Intent(context, Changepincode.class);
            locker.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            locker.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            locker.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            locker.putExtra("PAKAGENAME", name);
            context.startActivity(locker);

        }

    }

}
