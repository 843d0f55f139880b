package com.callevex.lockscre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.serviceslock.AppCheckServices;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class AppLaunchReceiver extends BroadcastReceiver {

    // One listener for every alarm: each one registers a receiver for the pass broadcast.
    static ActivityStartingListener mListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = AppCheckServices.runningApp;
        // The package just let through is left alone, as in the service's own check.
        if (packageName.equalsIgnoreCase(AppCheckServices.mPackageName_assi)) {
            return;
        }
DataBaseAdapter mDatabase=new DataBaseAdapter(context);
        if (mDatabase.islockapp(packageName)) {
            if (mListener == null) {
                mListener = new ActivityStartingHandler(context.getApplicationContext());
            }
            mListener.onActivityStarting(packageName, "");
        }else {
            BasePatternActivity.remove();
            Changepincode.remove();
        }

    }
}
