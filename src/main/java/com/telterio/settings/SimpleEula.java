/*
 * show looks up the app's version, builds the acceptance key and reads it from the "PROJECT_NAME"
 * preferences. It then picks the buttons for the dialog. Only the Accept handler writes that key.
 * Cancel and Ok just close the dialog, so declining changes nothing.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.zalronia.gallerylock.ninexsoftech.R;

/**
 * The licence dialog. Acceptance is saved once per app version (key "eula_" + versionCode); until
 * the current version's licence is accepted the dialog offers Accept, afterwards only Ok.
 */
public class SimpleEula {

    private static final String EULA_PREFIX = "eula_";
    private Activity mActivity;

    public SimpleEula(Activity context) {
        mActivity = context;
    }

    /**
     * Gives null, after printing the stack trace, when the package manager does not know the app's
     * own package.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public void show() {
        PackageInfo versionInfo = getPackageInfo();
        // With versionCode 12 the key is "eula_12". A new versionCode makes a key with no stored
        // value, so accepted is false and Accept is offered again.
        final String eulaKey = EULA_PREFIX + versionInfo.versionCode;
        final SharedPreferences prefs = mActivity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        boolean accepted = prefs.getBoolean(eulaKey, false);

        String title = mActivity.getString(R.string.eula_Utext) + " v" + versionInfo.versionName;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(mActivity.getString(R.string.eula_text));
        if (accepted) {
            // A null listener means Ok only dismisses.
            builder.setPositiveButton(R.string.ok, null);
        } else {
            builder.setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(eulaKey, true);
                    // commit writes the flag synchronously, before the dialog is dismissed.
                    editor.commit();
                    dialogInterface.dismiss();
                }
            });
            // Cancel stores nothing, so the next show offers Accept again.
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.create().show();
    }
}
