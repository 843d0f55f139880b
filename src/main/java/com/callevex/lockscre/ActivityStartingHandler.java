/*
 * Decides whether a just-started locked app may run or must be covered by a lock screen. Packages
 * are let through for a time after the lock screen broadcasts a pass. The broadcast receiver built
 * in the constructor records each passed package in the shared tempAllowedPackages table and
 * schedules a RemoveFromTempRunnable to drop it after the relock delay. onActivityStarting lets
 * listed packages through and sends all others to blockActivity, which opens the pattern or PIN
 * screen.
 */
package com.callevex.lockscre;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import java.util.Hashtable;
import java.util.List;

public class ActivityStartingHandler implements ActivityStartingListener{

    private Context mContext;
    Saveboolean saveboolean;
    /**
     * Keys are allowed packages and values the runnables that will remove them. Being static, the
     * table is shared by every handler instance, and a key's presence is the whole test in
     * onActivityStarting.
     */
    public static Hashtable<String, Runnable> tempAllowedPackages = new Hashtable<String, Runnable>();

    private String lockScreenPatternActivityName;
    private String lockScreenActivityName;
    private Handler handler;
    private ActivityManager mAm;

    public ActivityStartingHandler(Context context) {
        mContext = context;
        saveboolean=new Saveboolean();
        // The handler is bound to the looper of the thread running this constructor, so every
        // removal runnable runs on that thread.
        handler = new Handler();
        mAm = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        BroadcastReceiver passedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent){

                // The package comes from the adapter's static field, not from the broadcast
                // intent.
                String pakagename=DataBaseAdapter.pakagename;
                System.out.println("passsetpackagename+="+pakagename);

                // A relock delay of zero or less records nothing, so the next start of the package
                // is blocked again.
                if(saveboolean.get_relocktimer(mContext)>0){
                    if (tempAllowedPackages.containsKey(pakagename)) {
                        Log.d("Detector", "Extending timeout for: " + pakagename);
                        // Reposting restarts the countdown: with a 30000 ms delay, a package
                        // passed again 10 s into its window stays allowed until 30 s after this
                        // second pass.
                        handler.removeCallbacks(tempAllowedPackages.get(pakagename));
                        handler.postDelayed(tempAllowedPackages.get(pakagename), saveboolean.get_relocktimer(mContext));
                        Toast.makeText(mContext,pakagename,Toast.LENGTH_SHORT).show();
                    } else {
                        // A new package gets its own runnable, stored so a later pass can cancel
                        // and repost that same instance.
                        Runnable r = new RemoveFromTempRunnable(pakagename);
                        tempAllowedPackages.put(pakagename, r);
                        handler.postDelayed(r, saveboolean.get_relocktimer(mContext));
                    }
                }
            }
        };
        IntentFilter passedFilter = new IntentFilter("com.dalvanex.designdemo.applicationpassedtest");
        // The broadcast comes from this app's own lock screens, so the receiver is registered as not
        // exported, and before Android 13 takes it only from holders of this app's signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(passedReceiver, passedFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(passedReceiver, passedFilter,
                    mContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }


        lockScreenPatternActivityName = ".LockPatternActivity";
        lockScreenActivityName = ".LockScreenActivity";
    }

    private String getRunningPackage() {
        String currentRunningApp = "";

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Above Lollipop the name of the first running process is returned. Older versions
            // return the top task's package, or null when no task is listed.
            currentRunningApp = mAm.getRunningAppProcesses().get(0).processName;
        } else {
            List<ActivityManager.RunningTaskInfo> runningtasks = mAm.getRunningTasks(1);
            if(runningtasks.size() < 1) {
                return null;
            }
            return runningtasks.get(0).topActivity.getPackageName();
        }

        return currentRunningApp;
    }


    @Override
    public void onActivityStarting(String packageName, String activityName) {
        if(saveboolean.get_relocktimer(mContext) > 0) {
            // This early return also skips the until-screen-off reset below.
            if (tempAllowedPackages.containsKey(packageName)) {
                // Do nothing because package remains allowed
                return;
            }  else {
                blockActivity(packageName, activityName);
            }

        } else {
            blockActivity(packageName, activityName);

        }

        // When the until-screen-off flag is set, every allowance is dropped, the flag is cleared
        // and the delay becomes 6*24*60*60*1000 = 518,400,000 ms (six days), which still fits in
        // an int.
        if(saveboolean.get_untilscreenoff(mContext)){
            tempAllowedPackages.clear();
            saveboolean.saveuntilscreenoff(mContext,false);
            saveboolean.save_relocktimer(mContext,6*24*60*60*1000);
        }


    }

    
    private void blockActivity(String packageName, String activityName) {
        //for old pattern
        if(saveboolean.getbooleandata(mContext,"LOCKTYPE")){
            LoginScreen.isforgotopen=false;
            Intent showLock;
            showLock = new Intent(mContext, SampleConfirmPatternActivity.class);
            // NEW_TASK lets the activity start from a context that may not be an activity.
            // REORDER_TO_FRONT brings up an existing lock screen rather than stacking another.
            showLock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showLock.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            showLock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The extra is read from the adapter's static field, not from the packageName
            // argument.
            showLock.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
            mContext.startActivity(showLock);
            //for four digit pincode
        }else {
            LoginScreen.isforgotopen=false;
            Intent showpincode = new Intent(mContext, Changepincode.class);
            showpincode.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showpincode.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            showpincode.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            showpincode.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
            System.out.println("AccessibilityEvent=go2");
            mContext.startActivity(showpincode);
            System.out.println("AccessibilityEvent=go3");
        }

    }


    public static Long get_Relocktime_Diff(Context context, String time){
        SharedPreferences prefs = context.getSharedPreferences("SplashScreen_sportGuru",
                0);
        // 00 is an octal literal for zero, so a missing key reads as 0.
        Long value = prefs.getLong(time, 00);
        return value;
    }


    public void saveRelocktime_Diff(String time,Long value){
        SharedPreferences prefs = mContext.getSharedPreferences("SplashScreen_sportGuru", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(time, value);
        // commit writes synchronously and returns only after the value is stored.
        editor.commit();
    }


    /* PRIVATE ACTIONS */

    private class RemoveFromTempRunnable implements Runnable {
        private String mPackageName;
        public RemoveFromTempRunnable(String packagename) {
            mPackageName = packagename;
        }

        @Override
        public void run() {
            Log.d("Detector", "Lock timeout Expires: " + mPackageName);
            tempAllowedPackages.size();
            // After removal, the package's next start goes through blockActivity again.
            tempAllowedPackages.remove(mPackageName);
        }
    }
}
