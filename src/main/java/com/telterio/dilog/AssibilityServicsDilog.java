/*
 * Shows a dialog that sends the user to the system usage-access settings and then moves the host
 * activity on to SettingsLollipop. Tapping the textView3 button opens those settings only when
 * usage access is missing. After a 500 ms delay it closes the dialog, starts SettingsLollipop and
 * finishes the host activity. hasUsageStatsPermission is static and writes its answer into the
 * shared static granted flag, so the latest check is visible to every caller. Pressing Back also
 * finishes the host activity.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager.OnActivityResultListener;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callevex.lockscre.SettingsLollipop;
import com.zalronia.gallerylock.ninexsoftech.R;

public class AssibilityServicsDilog extends Dialog implements OnClickListener,
        OnActivityResultListener {
    public Activity activity;
    public Dialog d;
    public TextView ratebutton;
    /**
     * Shared across instances and starts true. Below Lollipop hasUsageStatsPermission never
     * changes it, so it stays true there.
     */
    static boolean granted = true;
    RelativeLayout relativeLayout;
    /**
     * Display width in pixels, read once at construction and used only for the 480 comparison in
     * onCreate.
     */
    int width;

    public AssibilityServicsDilog(Activity a) {
        super(a);
        activity = a;
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assibilitydilog);
        ratebutton = findViewById(R.id.textView3);
        ratebutton.setOnClickListener(this);
        relativeLayout = findViewById(R.id.relativeLayout1);

        // Narrow screens get smaller side margins
        if (width <= 480) {
            // Margins are in pixels. A display exactly 480 pixels wide qualifies; one 481 pixels
            // wide keeps the layout's own margins.
            RelativeLayout.LayoutParams rel_btn = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            rel_btn.leftMargin = 10;
            rel_btn.rightMargin = 10;
            relativeLayout.setLayoutParams(rel_btn);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView3:
                requestUsageStatsPermission();

                // The Runnable runs 500 ms later on the thread that handled the click, whether or
                // not the settings screen was opened just before.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                        Intent intent = new Intent(activity, SettingsLollipop.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }, 500);


                break;
        }
    }

    void requestUsageStatsPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!hasUsageStatsPermission(activity)) {
                // Request code 121. Activity.startActivityForResult delivers the reply to the host
                // activity's onActivityResult.
                activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 121);
            }

        }
    }

    /**
     * From Lollipop on, it asks AppOpsManager for the usage-stats op for this app's uid and
     * package, and only MODE_ALLOWED counts as granted. MODE_IGNORED or MODE_DEFAULT yield false.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
            granted = mode == AppOpsManager.MODE_ALLOWED;
        }
        return granted;
    }

    @Override
    public void onBackPressed() {
        // Closing by Back also finishes the host activity, so that screen is left rather than
        // shown again.
        super.onBackPressed();
        activity.finish();
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the result code, closes the dialog and returns false, so the result is not reported
        // as handled.
        System.out.println("1234==" + resultCode);
        dismiss();
        return false;
    }


}
