/*
 * Stores the time of the last full-screen ad in private preferences and checks whether mobile data
 * or Wi-Fi is connected.
 */
package com.jalrera.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Startapp_add {

    public static long getLastFullAdsTime(Context context) {
        SharedPreferences sh = context.getSharedPreferences("ChatFullAdd", 0);
        // Returns 0 when no time has been saved yet.
        return sh.getLong("lastTime",0);
    }


    public static void saveLastFullAdsTime(Context context, long lastTime) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("ChatFullAdd", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("lastTime", lastTime);
        // commit writes synchronously, so a read right after it sees the new value.
        edit.commit();
        getLastFullAdsTime(context);
    }

    public static boolean isNetworkAvaliable(Context context) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Network types 0 and 1 are mobile and Wi-Fi, and a connection on either one gives
            // true.
            if (conMgr.getNetworkInfo(0) == null || conMgr.getNetworkInfo(0).getState() != NetworkInfo.State.CONNECTED) {
                return (conMgr.getNetworkInfo(1) == null || conMgr.getNetworkInfo(1).getState() != NetworkInfo.State.CONNECTED) ? false : true;
            }
            return true;
        } catch (Exception e) {

            // Any exception while querying still reports the network as available.
            return true;
        }
    }
}
