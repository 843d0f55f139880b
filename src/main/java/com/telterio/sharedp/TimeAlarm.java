package com.telterio.sharedp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.allarrylist.Utility;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * Fires one hour after a share out of the vault (the grids schedule it with AlarmManager) and
 * deletes the copies made for sharing under Utility.sharepath/.Imageshare.
 */
public class TimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FileUtils.deleteQuietly(new File(Utility.sharepath + File.separator + ".Imageshare"));
    }
}
