package com.callevex.lockscre;

/**
 * Told when a watched app comes to the front, so its lock screen can be shown.
 */
public interface ActivityStartingListener {
    void onActivityStarting(String packageName, String activityName);
}
