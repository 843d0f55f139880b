package com.benhirashima.deviceadminbugdemo;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.settings.Saveboolean;

/**
 * Device administrator of the app: while it is active the app cannot be uninstalled. Its state is
 * kept under "PREVENTINSTALLER", which the settings screen shows.
 */
public class AdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        Saveboolean.savebooleandata(context, "PREVENTINSTALLER", true);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        Saveboolean.savebooleandata(context, "PREVENTINSTALLER", false);
    }
}
