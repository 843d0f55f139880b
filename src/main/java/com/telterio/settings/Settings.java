/*
 * Shows the app-lock settings screen as a RecyclerView list of 25 rows built from two parallel
 * string arrays, and sends each tap, by row position, to a dialog, a setup screen or a rate/share
 * helper. setalladpter_firsttime reads the saved lock type and relock delay, fills the arrays and
 * installs a new adapter. It runs on create, after a lock type is switched, after a granted
 * device-admin request and on resumes while the usage-stats check fails. The activity keeps itself
 * and its adapter in static fields so Timerpoup can replace the Time Delay row in place. Row
 * positions are hard-coded in both the click handler and Timerpoup, so they must follow the array
 * order.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.telterio.loginscreen.Setpassword;
import com.renbeza.language.LanguageList;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Settings extends AppCompatActivity {
    /**
     * Static handle to the running instance, assigned first in onCreate; the dialogs, click
     * handlers and Timerpoup.updateadpter reach the activity and its row list through it.
     */
    public static Settings setting;
    /**
     * Request code for the device-admin prompt; onActivityResult reacts only to this code.
     */
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    /**
     * Row titles; index i pairs with discpration[i] and with the position tested in the click
     * handler, so both arrays must keep the same length and order.
     */
    String[] title;
    String[] discpration;
    /**
     * Description of the Lock Type row (position 5); it must be computed before String_arry_fill
     * copies it.
     */
    String locktype = "";
    /**
     * Description of the Time Delay row (position 15); it keeps its previous value (initially
     * empty) when the stored delay matches none of the known values.
     */
    String relock_time = "";
    Saveboolean saveboolean;

    public static boolean splshAdd = true;
    public static boolean showprom = true;
    public static PackageInfo versionInfo;
    RecyclerView recyclerView;
    /**
     * The two lock-type labels: index 0 is pattern and index 1 is password, matching the dialog's
     * choice index and the stored LOCKTYPE boolean (true means pattern).
     */
    CharSequence[] maptype;
    RelativeLayout nativeaddlayout;
    /**
     * Row models in display order; public so Timerpoup can replace entry 15 without a full
     * rebuild.
     */
    public ArrayList<Weather> os_versions;
    /**
     * Static so Timerpoup can notify a single row change on the adapter currently installed.
     */
    public static WeatherAdapter adapter;
    View includedLayout;
    private RelativeLayout ll;
    public static boolean isofflockscreen = false;
    public static boolean ispasscodecurrenttext = false;
    /**
     * Set to true just before this activity opens the pattern setup screen, from both the Lock
     * Type dialog and the Change Pattern row.
     */
    public static boolean ischangepass = false;
    public static boolean adshow = true;
    DevicePolicyManager devicePolicyManager;
    /**
     * Identifies AdminReceiver to DevicePolicyManager for the active check and for the add and
     * remove calls.
     */
    ComponentName adminReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the calls below, which pass setting as their
        // Context, receive this instance.
        setting = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        actiobar();
        KillAllActivity.kill_activity(setting);
        adminReceiver = new ComponentName(setting, AdminReceiver.class);
        devicePolicyManager = (DevicePolicyManager) setting.getSystemService(Context.DEVICE_POLICY_SERVICE);
        saveboolean = new Saveboolean();
        recyclerView = findViewById(R.id.recycler_view);
        // Must exist before setalladpter_firsttime, which indexes maptype to derive the Lock Type
        // label.
        maptype = new CharSequence[]{getResources().getString(R.string.Pattern), getResources().getString(R.string.Password)};
        setalladpter_firsttime();
        Recyleviewclick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled; only the home/up arrow does anything, and it acts
        // like the back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;

    }

    /**
     * Looks up this package's PackageInfo for the About row's version text; returns null when the
     * lookup throws NameNotFoundException, after printing the stack trace.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = setting.getPackageManager().getPackageInfo(setting.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    public void onBackPressed() {
        // finish() after the default back handling ends the activity whether or not super already
        // did so.
        super.onBackPressed();
        finish();
    }

    /**
     * Lock-type chooser. Picking a type whose secret is already stored saves LOCKTYPE and rebuilds
     * the list; if the secret is missing, it opens the matching setup screen instead and leaves
     * LOCKTYPE unchanged here.
     */
    private void locktypedilog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Preselection: LOCKTYPE true (pattern) selects index 0, and any other stored value
        // selects index 1 (password).
        int i = 0;
        if (!Saveboolean.getbooleandata(setting, "LOCKTYPE")) {
            i = 1;
        }
        builder.setSingleChoiceItems(maptype, i, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                if (which == 0) {
                    // A non-empty PATTERNLOCK value means a pattern already exists, so switching
                    // only needs the flag and a list rebuild.
                    if (!getPassword(Settings.setting).equalsIgnoreCase("")) {
                        MainActivity.full_add(getApplicationContext());
                        Saveboolean.savebooleandata(setting, "LOCKTYPE", true);
                        setalladpter_firsttime();
                        dialog.cancel();
                    } else {
                        ischangepass = true;
                        dialog.cancel();
                        // The pattern setup screen receives this package name and ISSETPASSWORD
                        // "NO" as extras; the push-down transition is applied right after the
                        // start.
                        Intent i = new Intent(Settings.this, SampleSetPatternActivity.class);
                        i.putExtra("PAKAGENAME", getPackageName());
                        i.putExtra("ISSETPASSWORD", "NO");
                        startActivity(i);
                        dialog.cancel();
                        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    }
                } else {
                    // The password branch checks the password stored by SavePasswordand_emailid,
                    // not this class's getPassword, which only reads the pattern.
                    if (!SavePasswordand_emailid.getPassword(setting).equalsIgnoreCase("")) {
                        MainActivity.full_add(getApplicationContext());
                        Saveboolean.savebooleandata(setting, "LOCKTYPE", false);
                        setalladpter_firsttime();
                        dialog.cancel();
                    } else {
                        Intent i = new Intent(setting, Setpassword.class);
                        i.putExtra("ISSETPASSWORD", "NO");
                        startActivity(i);
                        dialog.cancel();
                        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    }
                }
            }
        });
        // Not cancelable, so the dialog closes only through a choice or the Cancel button, both of
        // which call cancel().
        builder.setCancelable(false);
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }


    /**
     * Reads the saved pattern from the "SplashScreen_sportGuru" preferences (mode 0, private)
     * under PATTERNLOCK; an empty string means no pattern is stored.
     */
    public String getPassword(final Context context) {
        SharedPreferences settings = context.getSharedPreferences("SplashScreen_sportGuru", 0);
        return settings.getString("PATTERNLOCK", "");
    }

    /**
     * Steps must stay in this order: locktype, relock_time and versionInfo are all copied into
     * discpration by String_arry_fill, and the list is then built from the filled arrays.
     */
    public void setalladpter_firsttime() {
        // pref 0 >> pattern  &  1 >> Password
        if (saveboolean.getbooleandata(setting, "LOCKTYPE")) {
            locktype = maptype[0].toString();
        } else {
            locktype = maptype[1].toString();
        }
        // Maps the stored delay in milliseconds to a label, e.g. 180000 gives "3 " plus the Minute
        // string; 518400000 is the value Timerpoup saves for its until-screen-locked option. Each
        // branch calls get_relocktimer again.
        if (saveboolean.get_relocktimer(setting) == 0) {
            relock_time = "0 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 15000) {
            relock_time = "15 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 30000) {
            relock_time = "30 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 60000) {
            relock_time = "1 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 180000) {
            relock_time = "3 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 300000) {
            relock_time = "5 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 518400000) {
            relock_time = "" + getResources().getString(R.string.Until_the_screen_is_locked);
        }

        versionInfo = getPackageInfo();
        String_arry_fill();
        os_versions = new ArrayList<>();
        // One row per title; reading discpration[i] requires both arrays to have equal length (25
        // entries each).
        for (int i = 0; i < title.length; i++) {
            Weather k = new Weather();
            k.setTitle(title[i]);
            k.setDiscpration(discpration[i]);
            os_versions.add(k);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this));
        // The new adapter replaces the static one, so later Timerpoup updates notify this fresh
        // instance.
        adapter = new WeatherAdapter(os_versions, setting);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Device-admin switch handler. When AdminReceiver is active it is removed by matching it in
     * the active-admin list; otherwise the switch is unchecked and the system add-admin screen
     * starts, with its result delivered to onActivityResult.
     */
    public void toggleDeviceAdmin(SwitchCompat switch_compat) {
        if (devicePolicyManager.isAdminActive(adminReceiver)) {
            List<ComponentName> devices = devicePolicyManager.getActiveAdmins();
            // getActiveAdmins returns null when no admin is active, hence the check.
            if (devices != null) {
                for (ComponentName device : devices) {
                    if (device.equals(adminReceiver)) {
                        devicePolicyManager.removeActiveAdmin(device);
                    }
                }
            }
        } else {
            // Explanation shown on the system prompt: app_message and privantinstallerguide
            // separated by a blank line.
            String description = getString(R.string.app_message) + "\n\n" + getString(R.string.privantinstallerguide);

            // The switch stays off until a grant succeeds; a successful result then rebuilds the
            // list in onActivityResult.
            switch_compat.setChecked(false);
            Intent adminIntent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            adminIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
            adminIntent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, description);
            startActivityForResult(adminIntent, ACTIVITY_RESULT_DEVICE_ADMIN);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_RESULT_DEVICE_ADMIN) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a granted request refreshes the rows; a declined or cancelled one leaves
                // the list as it was.
                setalladpter_firsttime();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds on resume only while the usage-stats permission check returns false; with the
        // permission granted, the rows built earlier are kept.
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            setalladpter_firsttime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Installs the toolbar with a custom title view and an up arrow, and on API levels above
     * KITKAT colors the status bar.
     */
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textview = view.findViewById(R.id.screen_title);
        ImageView img = view.findViewById(R.id.imageView2);
        img.setImageResource(R.drawable.imageicon);

        String string = getResources().getString(jp.co.recruit_lifestyle.android.widget.R.string.action_settings);
        // Titles longer than 12 characters are cut to 9 characters plus "...", keeping 12 in
        // total: "Configuration" (13 characters) becomes "Configura...".
        if (string.length() > 12) {
            string = string.substring(0, 12 - 3) + "...";
        }
        textview.setText(string);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(view);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // The translucent-status flag has to be cleared and the system-bar-background flag set
            // for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Fills the title and description arrays in row order. Entries 0, 4 and 17 are titled
     * "Space"/"space" with description "ss"; the Lock Type, Time Delay, language and About
     * descriptions come from locktype, relock_time, the saved language name and versionInfo.
     */
    private void String_arry_fill() {
        title = new String[]{
                "Space",
                getResources().getString(R.string.Lock_new_app_Utext),
                getResources().getString(R.string.Notification_Utext),
                getResources().getString(R.string.For_more_protection_Ltext),
                "space",
                getResources().getString(R.string.Lock_Type),
                getResources().getString(R.string.Fingerprint_Lock_Utext),
                getResources().getString(R.string.Change_Password_Utext),
                getResources().getString(R.string.Change_Pattern_UText),
                getResources().getString(R.string.Show_Pattern_Line_Utext),
                getResources().getString(R.string.Touch_Vibrate_Utext),
                getResources().getString(R.string.Random_Keyboard_Utext),
                getResources().getString(R.string.Charging_Screensaver_Utext),
                getResources().getString(R.string.Update_Security_E_mail_Utext),
                getResources().getString(R.string.Update_Security_Question_Utext),
                getResources().getString(R.string.Time_Delay_Utext),
                getResources().getString(R.string.selectapplanguage),
                "space",
                getResources().getString(R.string.Submit_Review_Utext),
                getResources().getString(R.string.Share_Utext),
                getResources().getString(R.string.Email_Utext),
                getResources().getString(R.string.about),
                getResources().getString(R.string.Check_for_update_Utext),
                getResources().getString(R.string.privacyPolice_Utext),
                getResources().getString(R.string.eula_Utext)
        };
        // Index 15 holds relock_time, and Timerpoup.updateadpter overwrites that same position, so
        // the Time Delay row must stay at index 15.
        discpration = new String[]{
                "ss",
                getResources().getString(R.string.Ask_after_installer_Ltext),
                getResources().getString(R.string.Show_notification_Ltext),
                getResources().getString(R.string.Show_notification_Ltext),
                "ss",
                locktype,
                getResources().getString(R.string.Fingerprint_Lock_Ltext),
                getResources().getString(R.string.Change_Password_Ltext),
                getResources().getString(R.string.Change_Pattern_LText),
                getResources().getString(R.string.Show_Pattern_Line_Ltext),
                getResources().getString(R.string.Touch_Vibrate_Ltext),
                getResources().getString(R.string.Random_Keyboard_Ltext),
                getResources().getString(R.string.Charging_Screensaver_Ltext),
                getResources().getString(R.string.Update_Security_E_mail_Utext),
                getResources().getString(R.string.Update_Security_Question_Utext),
                relock_time, "" + Saveboolean.get_language_Fullname(getApplicationContext()),
                "ss",
                getResources().getString(R.string.Submit_Review_Ltext),
                getResources().getString(R.string.Share_Ltext),
                getResources().getString(R.string.Email_Ltext),
                versionInfo.versionName,
                getResources().getString(R.string.Check_for_update_Ltext),
                getResources().getString(R.string.privacyPolice_Ltext),
                getResources().getString(R.string.eula_Ltext)
        };
    }

    /**
     * Dispatches taps by adapter position; positions that are not listed (0–4, 6, 9–12 and 17) do
     * nothing in this listener.
     */
    private void Recyleviewclick() {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Positions follow String_arry_fill: 5 Lock Type, 7–8 password/pattern
                        // change, 13–16 email, question, delay and language, and 18–24 rate
                        // through EULA.
                        if (position == 5) {
                            // Lock Type
                            locktypedilog();
                        } else if (position == 7) {
                            //change password
                            final Timer timer = new Timer();
                            // The screen is launched 50 ms later on a one-shot Timer. The task
                            // cancels its own Timer so that the timer's background thread ends
                            // after this single run, and runOnUiThread moves startActivity and the
                            // transition back to the main thread. The same pattern repeats for the
                            // other delayed launches below.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();

                                    setting.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent i = new Intent(setting, Setpassword.class);
                                            i.putExtra("ISSETPASSWORD", "NO");
                                            startActivity(i);
                                            // overridePendingTransition must come right after
                                            // startActivity to apply the push-down animation to
                                            // that launch.
                                            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50);

                        } else if (position == 8) {
                            //change pattern
                            final Timer timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer1.cancel();
                                    setting.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same flag as the Lock Type dialog sets before it
                                            // opens pattern setup.
                                            ischangepass = true;
                                            Intent i = new Intent(Settings.this, SampleSetPatternActivity.class);
                                            i.putExtra("PAKAGENAME", getPackageName());
                                            i.putExtra("ISSETPASSWORD", "NO");
                                            startActivity(i);

                                            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50);


                        } else if (position == 13) {
                            // Security Email
                            final Timer timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer1.cancel();
                                    setting.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent i = new Intent(Settings.this, Change_Emial_id.class);
                                            startActivity(i);
                                            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50);

                        } else if (position == 14) {
                            // Security question
                            final Timer timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer1.cancel();
                                    setting.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent i = new Intent(Settings.this, UpdateSecurityQuestion.class);
                                            startActivity(i);
                                            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50);
                        } else if (position == 15) {
                            // Time Delay
                            Timerpoup cd = new Timerpoup(Settings.this);
                            // requestFeature must come before show(), because show() runs the
                            // dialog's onCreate and setContentView, after which window features
                            // can no longer be requested.
                            cd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            cd.show();
                            // Outside touches are ignored; Timerpoup overrides onBackPressed with
                            // its own dismiss, so the back key still closes it.
                            cd.setCanceledOnTouchOutside(false);
                            cd.setCancelable(false);
                            cd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        } else if (position == 16) {
                            // language
                            final Timer timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer1.cancel();
                                    setting.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent i = new Intent(Settings.this, LanguageList.class);
                                            startActivity(i);
                                            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50);

                        } else if (position == 18) {
                            //rate
                            Rate_Share_Moreapps.reteapp(Settings.setting);
                        } else if (position == 19) {
                            //Share
                            Rate_Share_Moreapps.shareapp(Settings.setting);
                        } else if (position == 20) {
                            //Email
                            Rate_Share_Moreapps.feedback(Settings.setting);
                        } else if (position == 21) {
                            //About
                            final Timer timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer1.cancel();
                                    setting.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent i = new Intent(Settings.this, Aboutapplock.class);
                                            startActivity(i);
                                            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50);

                        } else if (position == 22) {
                            //Update
                            Rate_Share_Moreapps.checkforupdate(Settings.setting);
                        } else if (position == 23) {
                            //Privacypolicy
                            final Timer timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer1.cancel();
                                    setting.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An ACTION_VIEW intent lets whichever app handles the
                                            // URI open the policy page.
                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacypolicy.example/"));
                                            startActivity(i);
                                            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                        }
                                    });
                                }
                            }, 50);
                        } else if (position == 24) {
                            //eula
                            SimpleEula eula = new SimpleEula(Settings.setting);
                            // The EULA helper is created with the activity and shown directly,
                            // without the 50 ms delay.
                            eula.show();
                        }
                    }

                    // Long presses are ignored.
                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
    }

}
