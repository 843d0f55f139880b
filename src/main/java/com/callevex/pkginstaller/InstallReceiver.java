/*
 * Handles package install and package removal broadcasts. When an added package is absent from
 * DataBaseUnlockapp and that table already has rows, it stores the package's label there with
 * status 1. If the Lock_new_App preference is on, it also launches AlertDialogActivity and sets
 * the static pkg field. On a removal that is not part of a replace, it deletes the package from
 * both DataBaseAdapter and DataBaseUnlockapp.
 */
package com.callevex.pkginstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.settings.Saveboolean;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;

import java.util.List;

public class InstallReceiver extends BroadcastReceiver {
    /**
     * These static fields are shared with AlertDialogActivity, which reads pkg. name is assigned
     * only when a matching package is found.
     */
    public static String pkg, name;

    @Override
    public void onReceive(Context context, Intent intent) {
        // During an update, PACKAGE_REMOVED arrives with EXTRA_REPLACING true, so the removal
        // branch skips it and the stored rows survive. The added branch does not check this flag.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            // The intent data is a package: URI, and its scheme-specific part is the bare package
            // name.
            String packageName = intent.getData().getSchemeSpecificPart();
            DataBaseUnlockapp unlockapp = new DataBaseUnlockapp(context);
            // When the unlock table is empty, nothing is inserted and no popup is shown for new
            // installs.
            if (!unlockapp.islockapp(packageName) && unlockapp.getAllunlockedapp().size() != 0) {
                showdilog(packageName, context);
                if (Saveboolean.getbooleandata(context, "Lock_new_App")) {
                    Intent i = new Intent(context, AlertDialogActivity.class);

                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                    pkg = packageName;
                }
            }
        } else {
            if (!replacing) {
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                    // Get Package Name
                    String packname = intent.getData().getSchemeSpecificPart();
                    Log.i("GLock", "GLock InstallReceiver  updated.");
                    DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
                    dataBaseAdapter.remove(packname);
                    DataBaseUnlockapp unlockapp = new DataBaseUnlockapp(context);
                    unlockapp.remove(packname);

                }
            }
        }
    }

    private void showdilog(String packagename, Context context) {
        try {
            List<PackageInfo> appsList = null;

            PackageManager Ppm = context.getPackageManager();
            appsList = Ppm.getInstalledPackages(0);

            for (int i = 0; i < appsList.size(); i++) {
                PackageInfo tmp = appsList.get(i);
                String PackageName = tmp.packageName;

                if (PackageName.equals(packagename)) {
                    name = tmp.applicationInfo.loadLabel(
                            context.getPackageManager()).toString();
                    break;
                }

            }

            DataBaseUnlockapp unlockapp = new DataBaseUnlockapp(context);
            UnlockAppData application = new UnlockAppData();
            application.setA_pakagename(packagename);
            application.setName(name);
            // New entries start at status 1; confirming in AlertDialogActivity later updates the
            // entry to status 2.
            application.setStatus(1);
            unlockapp.Unlockapp_insertApp(application);

        } catch (Exception e) {

            // Failures are only printed, and no row is inserted.
            e.printStackTrace();
        }


    }
}
