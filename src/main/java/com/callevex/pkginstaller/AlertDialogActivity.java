/*
 * Shows an overlay popup asking whether to lock a newly installed package, read from the static
 * InstallReceiver.pkg. onCreate scans the installed packages for that name to get its label and
 * icon, then displayAlert adds the popup through WindowManager, but only if Utility.chake_overlay
 * passes. The cancel button just removes the popup and finishes. The confirm button stores the
 * package in DataBaseAdapter with status 1 and updates DataBaseUnlockapp to status 2 before
 * closing. The window manager and popup view are kept in fields so onBackPressed can remove that
 * same view.
 */
package com.callevex.pkginstaller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.allarrylist.Utility;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.List;

public class AlertDialogActivity extends Activity {
    AlertDialogActivity alertDialogActivity;
    CharSequence name;
    Drawable icon;
    WindowManager wm;
    WindowManager.LayoutParams params;
    View view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertDialogActivity = this;
        showdilog(InstallReceiver.pkg);


    }

    private void showdilog(String packagename) {
        try {
            List<PackageInfo> appsList = null;
            appsList = alertDialogActivity.getPackageManager()
                    .getInstalledPackages(0);

            // This is a linear scan. If nothing matches, name and icon stay null, so the popup
            // shows an empty title and no image.
            for (int i = 0; i < appsList.size(); i++) {
                PackageInfo tmp = appsList.get(i);
                String PackageName = tmp.packageName;

                if (PackageName.equals(packagename)) {
                    name = tmp.applicationInfo.loadLabel(
                            alertDialogActivity.getPackageManager()).toString();
                    PackageName = tmp.versionName;
                    int versionCode = tmp.versionCode;
                    icon = tmp.applicationInfo.loadIcon(alertDialogActivity.getPackageManager());
                    break;
                }

            }


        } catch (Exception e) {
            Toast.makeText(this, "error in getting icon",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        displayAlert(alertDialogActivity);
    }
    public void displayAlert(final Context context) {
        if (Utility.chake_overlay(alertDialogActivity)) {
            wm = (WindowManager) context.getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);

            int LAYOUT_FLAG;
            // From API 26, TYPE_APPLICATION_OVERLAY is the overlay window type open to ordinary
            // apps; older releases use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL passes touches outside the popup to the
            // windows behind it and leaves key focus elsewhere.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSPARENT);

            // This replaces the TRANSPARENT format given to the constructor.
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
            // The view is inflated from the application context because it is added to a separate
            // overlay window, not to this activity's own layout.
            LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
            view = inflater.inflate(R.layout.installpouop, null);
            TextView mTitle = view.findViewById(R.id.title_text);
            TextView mMessage = view.findViewById(R.id.content_text);
            ImageView mImage = view.findViewById(R.id.error_x);
            // The layout ids decide the behaviour: mPositive is bound to cancel_button and
            // mNegative to confirm_button.
            Button mPositive = view.findViewById(R.id.cancel_button);
            Button mNegative = view.findViewById(R.id.confirm_button);
            mTitle.setText(name);
            mMessage.setText(getResources().getString(R.string.do_you_want_to_lock));
            mImage.setImageDrawable(icon);
            wm.addView(view, params);
            mPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataBaseUnlockapp unlockapp = new DataBaseUnlockapp(getApplicationContext());

                    wm.removeView(view);
                    finish();
                }
            });

            mNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PackageManager Ppm = getApplicationContext()
                            .getPackageManager();
                    DataBaseUnlockapp unlockapp = new DataBaseUnlockapp(context);
                    DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(alertDialogActivity);
                    // When the label lookup failed, the package name is stored as the label
                    // instead.
                    String label = name != null ? name.toString() : InstallReceiver.pkg;
                    dataBaseAdapter.insertApp(label, InstallReceiver.pkg, 1);
                    unlockapp.update_lock_unlock_app(label, InstallReceiver.pkg, 2);
                    wm.removeView(view);
                    finish();

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // wm is set only after the overlay check passed, so when no popup was added, back just
        // finishes without trying to remove anything.
        if (wm != null)
            wm.removeView(view);
    }
}
