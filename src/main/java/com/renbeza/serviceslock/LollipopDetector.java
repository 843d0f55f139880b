/*
 * Finds the package of the latest move-to-foreground event in the past hour using
 * UsageStatsManager. It returns null when usage access hasn't been granted or no such event is
 * found.
 */
package com.renbeza.serviceslock;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.telterio.dilog.AssibilityServicsDilog;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopDetector implements Detector {
    @Override
    public String getForegroundApp(Context context) {
        String currentApp = null;

        // Without usage-access permission the query can't be made, so the method returns null at
        // once.
        if(!AssibilityServicsDilog.hasUsageStatsPermission(context))
        {
            return null;
        }

        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(
                Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();

        // 1000 * 3600 is 3,600,000 ms, which is one hour back from now, and it fits in an int.
        UsageEvents usageEvents = usm.queryEvents(time - 1000 * 3600, time);
        UsageEvents.Event event = new UsageEvents.Event();
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event);
            // Type 1 is UsageEvents.Event.MOVE_TO_FOREGROUND. Events come in time order, so the
            // last match is the most recent foreground app.
            if (event.getEventType() == 1) {
                currentApp = event.getPackageName();
            }
        }

        return currentApp;
    }
}
