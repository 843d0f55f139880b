/*
 * Checks fingerprint support and tells the user when it is missing. icon_visibleinvisible shows
 * the fingerprint icon only when the device has a reader, at least one enrolled finger and the
 * FINGERPRINT preference on. fingerprint_notifaction builds a one-button, non-cancelable dialog
 * naming the problem, shows it only when asked, and on newer systems sets the static ispoupshoe
 * flag that other code can read.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Finger_Utility {
    /**
     * True only after fingerprint_notifaction found a reader with enrolled fingers on a newer
     * system; on older systems it keeps its last value.
     */
    public static boolean ispoupshoe = false;

    /**
     * The checks run in order, so a missing reader hides the icon before enrollment or the
     * preference is looked at.
     */
    public void icon_visibleinvisible(FingerprintManager fingerprintManager, ImageView fingerprintimage, Activity context) {
        if (!fingerprintManager.isHardwareDetected()) {
            fingerprintimage.setVisibility(View.INVISIBLE);
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            fingerprintimage.setVisibility(View.INVISIBLE);
        } else if (Saveboolean.getbooleandata(context, "FINGERPRINT")) {
            fingerprintimage.setVisibility(View.VISIBLE);
        } else {
            fingerprintimage.setVisibility(View.INVISIBLE);
        }
    }

    public void fingerprint_notifaction(Activity context, boolean ispopup) {
        String ok = context.getResources().getString(R.string.ok);
        // FingerprintManager arrived after LOLLIPOP_MR1, so on those versions the code never asks
        // for the service and always reports no reader.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            String msg = context.getResources().getString(R.string.No_fingerprint_reader);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage("" + msg).setCancelable(false).setPositiveButton(ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = alertDialogBuilder.create();
            // With ispopup false the dialog is built but not shown, so the call serves only as a
            // silent check.
            if (ispopup)
                alert.show();
        } else {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            String msg = "";
            // A null service is handled the same way as a device without a reader.
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                msg = context.getResources().getString(R.string.No_fingerprint_reader);
                ispoupshoe = false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                msg = context.getResources().getString(R.string.fingerprint_not_added);
                ispoupshoe = false;
            } else {
                msg = "";
                ispoupshoe = true;
            }
            // With a reader and enrolled fingers there is nothing to report, so no dialog is
            // built.
            if (!ispoupshoe) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage("" + msg).setCancelable(false).setPositiveButton(ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = alertDialogBuilder.create();
                if (ispopup)
                    alert.show();
            }
        }
    }

}
