/*
 * Reacts to power plug and unplug broadcasts and to battery updates, but only while the stored
 * CHARGINGTIMEING flag is true. Plugging in registers a runtime battery receiver, marks the phone
 * as charging and opens CommonActivity once; unplugging clears the mark and re-registers. Each
 * battery update converts the readings and pushes them to CommonActivity.Setbattery_Info.
 */
package com.lanbetec.charging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import com.telterio.settings.Saveboolean;

public class BatterReceiver extends BroadcastReceiver {

    Context context1;
    public static int level;
    int helt;
    public static float temperature;
    /**
     * Static because battery updates arrive at a different instance from the one that saw the plug
     * event. isactivitycall blocks repeated opens until CommonActivity sets it back to true when
     * it closes.
     */
    public static boolean ischarged, isactivitycall = true;
    TextView animatorButton;
    private static BatterReceiver batteryReceiver;

    public void onReceive(Context context, Intent intent) {

        context1 = context;
        if (intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_CONNECTED") && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            register_battercha(context);
            ischarged = true;
            if (isactivitycall) {
                isactivitycall = false;
                Intent i = new Intent(context1, CommonActivity.class);
                // Starting an activity from a receiver's non-activity context needs a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_DISCONNECTED") && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            ischarged = false;
            // Re-registering keeps updates flowing after unplugging, now shown with ischarged
            // false.
            register_battercha(context);

        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.BATTERY_CHANGED") && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {

            // A missing extra reads as 0.
            level = intent.getIntExtra("level", 0);
            helt = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            // The extra is in tenths of a degree Celsius; the int division drops the tenth, so 315
            // becomes 31.0 and then 87.8 °F.
            int tempIntent = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            temperature = tempIntent / 10;
            // Celsius to Fahrenheit
            temperature = (temperature * 9 / 5) + 32;

            CommonActivity.Setbattery_Info(level, temperature, helt, ischarged);

        }

    }

    /**
     * ACTION_BATTERY_CHANGED can't be received by a manifest-declared receiver, so one
     * receiver is registered at runtime for it. The one registered before is let go first, so
     * receivers don't pile up, and the new one still gets the current battery state at once.
     */
    private void register_battercha(Context context) {
        if (batteryReceiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(batteryReceiver);
            } catch (IllegalArgumentException ignored) {
                // Not registered.
            }
        }
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Kept in a static field so the next call, from any instance, can unregister it; the
        // application context is used for both register and unregister so the two match.
        batteryReceiver = new BatterReceiver();
        context.getApplicationContext().registerReceiver(batteryReceiver, ifilter);

    }


}
