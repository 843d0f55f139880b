/*
 * Runs as a service that watches which app is in the foreground and asks an
 * ActivityStartingListener to show a lock screen when the database marks that package as locked.
 * onCreate registers screen and power receivers, schedules a repeating alarm for
 * AppLaunchReceiver, and then starts an AppChecker whose listener handles each foreground package.
 * A package is first checked against the input method, incoming calls, this app itself and the
 * last package let through, before the database lookup. The static mPackageName_assi and
 * openscreen fields carry that state between reports. The service asks to be started again when it
 * is destroyed or its task is removed.
 */
package com.renbeza.serviceslock;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.MainActivity;
import com.facebook.ads.NativeAd;
import com.lanbetec.charging.BatterReceiver;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.Outgoingreciver;
import com.telterio.settings.Saveboolean;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.callevex.lockscre.ActivityStartingHandler;
import com.callevex.lockscre.AppLaunchReceiver;
import com.callevex.lockscre.ActivityStartingListener;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.ScreenReceiver;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class AppCheckServices extends Service {
    public static final String TAG = "AppCheckServices";
    /**
     * Holds the package that a foreground report most recently let through without a lock. While
     * it stays in front it causes no new lock screen. In this file it is set only for packages
     * that are not locked.
     */
    public static String mPackageName_assi;
    /**
     * Set true on the first foreground report and false in onDestroy.
     */
    public static boolean IsservicesRunning = false;
    /**
     * While true, a locked package does not start another lock screen. This class only ever clears
     * it.
     */
    public static boolean openscreen = false;
    DataBaseAdapter dp;
    public static NativeAd nativeAd; //Facebook Ad Object
    public static LinearLayout adView;
    public static Bitmap appmage;
    public static Bitmap appicon;
    public static com.google.android.gms.ads.nativead.NativeAd
            unifiedNativeAdPasswordScreen;
    public static LinearLayout adView2;
    public static com.google.android.gms.ads.nativead.NativeAd unifiedNativeAdPatternScreen;
    ActivityStartingListener mListener;
    public static AppChecker appChecker;
    /**
     * Holds the package from the latest foreground report.
     */
    public static String runningApp = "";
    private Context context = null;
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // This listener's onActivityStarting is the call that shows the lock for a package.
        mListener = new ActivityStartingHandler(getApplicationContext());
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        BroadcastReceiver mReceiver = new ScreenReceiver();
        registerReceiver(mReceiver, filter);
        IntentFilter filter1 = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter1.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter1.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so this receiver also gets the current
        // battery state as soon as it is registered.
        registerReceiver(new BatterReceiver(), filter1);
        dp = new DataBaseAdapter(getApplicationContext());

        try {
            Intent someIntent = new Intent(getApplicationContext(), AppLaunchReceiver.class);

            AlarmManager alarmMgr;
            PendingIntent alarmIntent;
            alarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);  // creates an instance of Alarm Manager
            // The same request code and intent identify the same PendingIntent, so the cancel
            // below removes an alarm left from an earlier onCreate before scheduling again.
            alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 999, someIntent, PendingIntent.FLAG_IMMUTABLE);  // creates a pending intent which will get triggered
            if (alarmMgr != null) {
                alarmMgr.cancel(alarmIntent);
            }
            // sets repeating alarm which repeats every 50ms
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 50, alarmIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts foreground monitoring once the database and receivers are ready.
        isConcernedAppIsInForeground();
    }

    public void isConcernedAppIsInForeground() {

        // Replaces the shared static checker each time this runs and starts it with this service
        // as the context.
        appChecker = new AppChecker();
        appChecker.whenAny(new AppChecker.Listener() {
            public void onForeground(String process) {
                IsservicesRunning = true;
                runningApp=process;
                Toast.makeText(getApplicationContext(), runningApp, Toast.LENGTH_SHORT);
                System.out.println("AccessibilityEvent=" + runningApp);
                try {
                    // This runs before every early return, so the app's own screens are closed
                    // whenever the home package comes up.
                    killprivasactivity(runningApp);
                    // A keyboard coming to the front is ignored entirely. It neither locks nor
                    // replaces mPackageName_assi, so the app behind it stays the one let through.
                    if (Keyboard_Hide_Unhi(runningApp)) {
                        return;
                    }
                    if (!androi_seven_incomingcall() && !androi_for_truecallpoup("", runningApp)) {

                        // This app's own package is never locked and does not change the last
                        // let-through package.
                        if (runningApp.equalsIgnoreCase(getPackageName())) {
                            return;
                        } else if (runningApp.equalsIgnoreCase(mPackageName_assi)) {
                            openscreen = false;
                            System.out.println("ISLock=" + "return");
                            return;
                        } else {
                            boolean islock = dp.islockapp(runningApp);
                            System.out.println("ISLock_lock=" + islock);
                            if (islock) {
                                if (!openscreen) {
                                    if (!runningApp.equalsIgnoreCase(mPackageName_assi)) {
                                        KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                                        // no lock screen while the device itself is locked
                                        if (!km.inKeyguardRestrictedInputMode()) {

                                            // Any pin or pattern screen already up is removed
                                            // before the listener shows a lock for the new locked
                                            // package.
                                            Changepincode.remove();
                                            BasePatternActivity.remove();

                                            mListener.onActivityStarting(runningApp, "");
                                        }
                                    }
                                }
                            }

                            // Packages that are not locked become the new let-through package. The
                            // lock screens are removed, except when System UI is in front, so the
                            // notification shade or status bar appearing over a lock screen does
                            // not dismiss it. For example, switching from unlocked app A to
                            // unlocked app B makes B the let-through package.
                            boolean islock_main_app = dp.islockapp(runningApp);
                            System.out.println("ISLock===" + islock_main_app);
                            if (!islock_main_app) {
                                if (!runningApp.equalsIgnoreCase("com.android.systemui")) {
                                    Changepincode.remove();
                                    BasePatternActivity.remove();
                                }
                                mPackageName_assi = runningApp;
                                openscreen = false;
                            }
                        }
                    }
                } catch (NullPointerException e) {
                }
            }
        }).timeout(400).start(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it kills it.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service asks to be started again as soon as it is destroyed.
        startService(new Intent(getApplicationContext(), AppCheckServices.class));
        System.out.println("AccessibilityEvent=" + "onStartCommand");
        IsservicesRunning = false;
    }

    private boolean Keyboard_Hide_Unhi(String packagename) {
        // true when the foreground package is the current input method
        boolean hideKeyboard=false;
        // DEFAULT_INPUT_METHOD has the form "package/class", so part 0 is the keyboard's package.
        // For example, "com.example.ime/.ImeService" gives "com.example.ime". A missing setting
        // throws on split and is caught, giving false, and so does any API below N.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String currentInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                String[] separated = currentInputMethod.split("/");
              if((separated[0].equalsIgnoreCase(packagename)))
              {
                  hideKeyboard=true;
              }
            }
        }
        catch (RuntimeException e)
        {
        }
        return hideKeyboard;
    }

    /**
     * True only on API 24 and up, when the stored "INCOMINGALL" flag is on and Outgoingreciver
     * reports an incoming call.
     */
    private boolean androi_seven_incomingcall() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Saveboolean.getbooleandata(getApplicationContext(), "INCOMINGALL")) {
            if (Outgoingreciver.isincomingcall) {
                return true;
            }
        }
        return false;
    }


    /**
     * True only for com.truecaller on API 24 and up when className is
     * "android.widget.FrameLayout".
     */
    private boolean androi_for_truecallpoup(String className, String pakagenameload) {
        if (pakagenameload.equalsIgnoreCase("com.truecaller")&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.N&&className.equalsIgnoreCase("android.widget.FrameLayout")) {
            return true;

        }
        return false;
    }

    private void killprivasactivity(String packagename) {
        // When the home launcher package comes to the front, each app screen whose static instance
        // is not null is finished, so none of them stays in the back stack.
        if (packagename.equalsIgnoreCase(LoginScreen.get_home_pkg(getApplicationContext()))) {
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.finish();
            if (com.telterio.settings.Settings.setting != null)
                com.telterio.settings.Settings.setting.finish();
            if (LockedApplication.lockedApplication != null)
                LockedApplication.lockedApplication.finish();
            if (UnlockedApplication.unlockedApplication != null)
                UnlockedApplication.unlockedApplication.finish();
            if (Theamemain.theamemain != null)
                Theamemain.theamemain.finish();
            if (LauncherHide.launcherHide != null)
                LauncherHide.launcherHide.finish();
            if (Changepassword.changepassword != null)
                Changepassword.changepassword.finish();
            if (Change_Emial_id.change_Emial_id != null)
                Change_Emial_id.change_Emial_id.finish();
            if (BasePatternActivity.basePatternActivity != null)
                BasePatternActivity.basePatternActivity.finish();
            if (SampleConfirmPatternActivity.basePatternActivity != null)
                SampleConfirmPatternActivity.basePatternActivity.finish();
            if (LoginScreen.loginScreen != null)
                LoginScreen.loginScreen.finish();
            if (Changepincode.changepincode != null) {
                System.out.println("finifi1111111111");
                Changepincode.changepincode.finish();
            }
        }
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        // Setting the package limits the restart intent to this app.
        restartService.setPackage(getPackageName());
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);         //Restart the service once it has been killed
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // The trigger time 50 is in elapsed-since-boot milliseconds, which has already passed, so
        // the alarm fires at once and restarts the service after its task is swiped away.
        alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 50, restartServicePI);

        super.onTaskRemoved(rootIntent);
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The service's class name is compared with the name of each running service the
        // ActivityManager reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
