/*
 * Shows a lock-screen charging panel: clock, battery level waves, temperature, health, RAM use and
 * an estimated time until full. The activity stores its views in static fields so the static
 * Setbattery_Info, called from BatterReceiver on each battery update, can write to them; the text
 * and wave writes check for null, since updates may arrive before onCreate has looked the views
 * up. onCreate must run setContentView before setDragEdge and getall_layout_id, because both use
 * views it creates. A timer refreshes the clock each minute, and the home key, back key and
 * onDestroy each set BatterReceiver.isactivitycall back to true so the next plug-in can open the
 * panel again.
 */
package com.lanbetec.charging;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbeza.serviceslock.AppCheckServices;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.HomeWatcher;
import com.callevex.lockscre.OnHomePressedListener;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class CommonActivity extends SwipeBackActivity

{
    static CircularFillableLoaders circularFillableLoaders, wave_viewsmall;
    public Shimmer shimmer;
    HomeWatcher mHomeWatcher;
    Timer timer;
    View includedLayout;
    static TextView timetext, datetext;
    static TextView tempratureText;
    /**
     * Last computed RAM-use percentage; returned unchanged while activityManager is null, so a
     * reading before onCreate gives this starting value.
     */
    public static int percentagecalculate = 54;

    static TextView remongtimeHrs, remongtimeMint, remingtimelongText;

    static TextView RamTextview;
    static TextView HelthText, centarepercantage;

    static RelativeLayout center_wave_layout, uper_wave_layout;

    static TextView remingtime_hrdUp, remingmin_Up;

    static ActivityManager activityManager;
    static long availableMegs;
    static long total;
    static long freememory;
    /**
     * Remaining charge time as shown, hours and minutes, filled in by Setbattery_Info.
     */
    static String ori_hrs, ori_min;
    /**
     * The running instance, set in onCreate; getHealthString reads string resources through it.
     */
    static CommonActivity commonActivity;
    static TextView textH_UP, textM_UP;
    private RelativeLayout ll;
    boolean handelupanddown = true;
    ShimmerTextView slidetounlock;
    static TextView batterypercText, textH, textM;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charginglayout);
        // Must follow setContentView, which creates the SwipeBackLayout that setDragEdge
        // configures.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        commonActivity = CommonActivity.this;
        AppCheckServices.openscreen = false;
        AppCheckServices.mPackageName_assi = "";
        // Kept in a static field so the static getTotalRAM_per can query memory.
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        Changepincode.remove();
        BasePatternActivity.remove();
        // Views must be looked up before Setdate_And_Time writes the clock, otherwise its null
        // checks skip the update.
        getall_layout_id();
        Setdate_And_Time();
        register_battercha();
        // These flags let the panel show over the lock screen, turn the display on and keep it on
        // while shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        timer = new Timer();
        // Runs at once and then every 60 s on the timer's own thread; runOnUiThread moves the view
        // update to the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Setdate_And_Time();
                    }
                });
            }
        }, 0, 60 * 1000);
        mHomeWatcher = new HomeWatcher(this);
        // Leaving with the home key finishes the panel and re-arms BatterReceiver so the next
        // plug-in opens it again.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                finish();
                BatterReceiver.isactivitycall = true;
            }

            @Override
            public void onHomeLongPressed() {

                finish();
                BatterReceiver.isactivitycall = true;
            }
        });
        mHomeWatcher.startWatch();
    }

    private void getall_layout_id() {
        timetext = findViewById(R.id.timetext);
        datetext = findViewById(R.id.datetext);
        remongtimeHrs = findViewById(R.id.rhrs);
        remongtimeMint = findViewById(R.id.mintreming);

        remingtime_hrdUp = findViewById(R.id.rhrsup);
        remingmin_Up = findViewById(R.id.mintremingup);
        remingtimelongText = findViewById(R.id.remingtimelongtext);
        centarepercantage = findViewById(R.id.centarepercantage);

        circularFillableLoaders = findViewById(R.id.wave_view);
        circularFillableLoaders.setAmplitudeRatio(0.03f);

        wave_viewsmall = findViewById(R.id.wave_viewsmall);

        wave_viewsmall.setAmplitudeRatio(0.03f);
        tempratureText = findViewById(R.id.temptextview);
        RamTextview = findViewById(R.id.useramText);
        HelthText = findViewById(R.id.helttext);
        batterypercText = findViewById(R.id.batterypertext);

        slidetounlock = findViewById(R.id.textView2);

        textH = findViewById(R.id.textView6);
        textM = findViewById(R.id.textView7);
        textH_UP = findViewById(R.id.hup);
        textM_UP = findViewById(R.id.minup);
        center_wave_layout = findViewById(R.id.cmain);
        uper_wave_layout = findViewById(R.id.uperprogressbarlayout);
        shimmer = new Shimmer();
        shimmer.start(slidetounlock);


        // Runs last because it sets visibility on views looked up above; true shows the center
        // time group and hides the upper one.
        center_iteam_invisible_uper_iteam_visiable(true);

    }

    private void Setdate_And_Time() {
        Calendar calendar = Calendar.getInstance();
        // The pattern has two commas, so the split gives weekday, day/month and time; the first
        // two are joined again with a comma, and the time keeps the space that follows the second
        // comma.
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd/MM, HH:mm");
        String da = sdf.format(calendar.getTime());
        String[] hj = da.split(",");
        String datetime = hj[0] + "," + hj[1];
        String timetexts = hj[2];
        // Null until getall_layout_id has run.
        if (timetext != null) {
            timetext.setText("" + timetexts);
        }
        if (datetext != null) {
            datetext.setText("" + datetime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called from BatterReceiver on each battery update, possibly while no panel is showing; it
     * writes to the static views of the last created instance and skips null ones.
     */
    public static void Setbattery_Info(int level, float temperature, int helt, boolean ischarged) {
        if (circularFillableLoaders != null) {
            // Both waves get the uncharged share, 100 minus level, so at level 80 they receive 20.
            circularFillableLoaders.setProgress(100 - level);
        }
        if (wave_viewsmall != null) {
            wave_viewsmall.setProgress(100 - level);
        }
        if (tempratureText != null) {
            tempratureText.setText(temperature + "f");  //temperatur
        }
        if (RamTextview != null) {
            // getTotalRAM_per refreshes the RAM percentage on every battery update.
            RamTextview.setText(getTotalRAM_per() + "%");// ram text
        }
        if (HelthText != null) {
            HelthText.setText("" + getHealthString(helt));//Helath
        }
        if (batterypercText != null) {
            batterypercText.setText("" + level + "%");// battr persentag

        }
        if (centarepercantage != null) {
            centarepercantage.setText("" + level + "%");// battr persentag

        }


        // Estimates hours to full charge from the missing share times 1.2, times 4.2. At level 50,
        // (100 - 50) × 1.2 / 100 = 0.6, and 0.6 × 4.2 = 2.52 hours, the example used below.
        double charging = 4.2;
        double totalcapcitycalc = 1.2;
        double leftbatterytime = (100 - level) * totalcapcitycalc / 100;
        double timecharged = leftbatterytime * charging;
        if (ischarged) {
            int hrs;
            String min;
            if (timecharged != 0) {
                min = "";
                // Scaling by 10 gives 25.2 in the example; subtracting hrs × 10 = 20 and dividing
                // by 10 leaves the fraction 0.52.
                Double cc = timecharged * 10;
                // hrs is the whole part, 2 in the example. min is the fractional remainder in
                // minutes, 0.52 h = 31; rounding up to 60 is carried below.
                hrs = (int) timecharged;
                int t = (int) hrs * 10;
                double multhrs = (cc - t) / 10;
                min = String.valueOf(Math.round(multhrs * 60));
            } else {
                // At level 100 the estimate is exactly 0, so this branch gives 0 hours and 0
                // minutes.
                hrs = 0;
                min = String.valueOf(0);
            }
            // A fraction near a whole hour, such as 0.995, rounds to 60 minutes; that hour is
            // carried, and only this path pads the minutes to two digits ("00").
            if (Integer.parseInt(min) >= 60) {
                hrs = hrs + 1;
                min = String.valueOf(Integer.parseInt(min) - 60);

                if (Integer.parseInt(min) < 10) {
                    min = "0" + min;
                }

            }
            // Integer division happens before widening to double. In the example (2 × 60 + 31) / 2
            // = 75.
            double minutes = (hrs * 60 + Integer.parseInt(min)) / 2;
            // 75 / 60 = 1.25 gives ori_hrs "1", and ori_min the 15 minutes left over.
            if (minutes >= 60) {
                double hghg = minutes;
                double min_hrs = hghg / 60;
                String a = String.valueOf(min_hrs);
                String[] aaa = a.split("\\.");
                ori_hrs = aaa[0];
                ori_min = String.valueOf((int) hghg % 60);
            } else {
                String a = String.valueOf(minutes);
                String[] aaa = a.split("\\.");
                String sdfsf = aaa[0];
                ori_hrs = aaa[1];
                if (sdfsf.length() > 3) {
                    ori_min = sdfsf.substring(0, 2);
                } else {
                    ori_min = sdfsf;
                }
            }


            // The same hours and minutes go to both the center and the upper time groups.
            if (remongtimeHrs != null) {
                remongtimeHrs.setText("" + ori_hrs);//reming hrs
            }
            if (remongtimeMint != null) {
                remongtimeMint.setText("" + ori_min);// remin mint
            }
            if (remingtime_hrdUp != null) {
                remingtime_hrdUp.setText("" + ori_hrs);//reming hrs UPP
            }
            if (remingmin_Up != null) {
                remingmin_Up.setText("" + ori_min);// remin mint UPPPP
            }


            if (remingtimelongText != null) {
                // A full battery hides both time groups (the two helpers hide on true) and shows
                // the fully charged text; otherwise both groups are shown. The helpers do no null
                // checks; they run only once remingtimelongText is set, and getall_layout_id sets
                // it together with the views they touch.
                if (level == 100) {
                    setvisibiliy(true);
                    setvisibiliy_uptext(true);

                    remingtimelongText.setText(R.string.Battery_fully_charged);
                } else {
                    setvisibiliy(false);
                    setvisibiliy_uptext(false);

                    remingtimelongText.setText(R.string.Remaining_charging_time);
                }
            }
        } else {
            // Not charging: the center time reads 0 and 0, and both time groups are hidden
            // whatever the level; only the message differs.
            if (remongtimeHrs != null) {
                remongtimeHrs.setText("0");
            }
            if (remongtimeMint != null) {
                remongtimeMint.setText("0");// remin mint
            }
            if (remingtimelongText != null) {
                if (level == 100) {
                    remingtimelongText.setText(R.string.Battery_fully_charged);
                    setvisibiliy(true);
                    setvisibiliy_uptext(true);
                } else {
                    setvisibiliy_uptext(true);
                    setvisibiliy(true);
                    remingtimelongText.setText(R.string.Please_connect_a_charger);
                }
            }


        }


        System.out.println();
    }


    /**
     * Maps a BatteryManager health code to a localized label; codes not listed, such as cold or
     * the 0 of a missing extra, keep the Unknown label. Needs commonActivity, set in onCreate.
     */
    public static String getHealthString(int k) {
        String healthstring = commonActivity.getResources().getString(R.string.Unknown);
        ;
        switch (k) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthstring = commonActivity.getResources().getString(R.string.Dead);
                break;

            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthstring = commonActivity.getResources().getString(R.string.OH);
                break;

            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthstring = commonActivity.getResources().getString(R.string.OV);
                break;

            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthstring = commonActivity.getResources().getString(R.string.Good);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthstring = commonActivity.getResources().getString(R.string.Fail);
                break;
        }
        return healthstring;

    }


    /**
     * Percentage of RAM in use, from memory info in whole megabytes, where freememory holds total
     * minus available. With 4000 MB total and 1000 MB available, (3000 × 100) / 4000 = 75.
     */
    public static int getTotalRAM_per() {

        if (activityManager != null) {

            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // Dividing by 1048576 (1024 × 1024) turns bytes into megabytes, truncating.
            availableMegs = mi.availMem / 1048576L;

            total = mi.totalMem / 1048576L;
            freememory = total - availableMegs;
            percentagecalculate = (int) ((freememory * 100) / total);
            System.out.println("");
        }


        return percentagecalculate;
    }

    /**
     * Registers a fresh receiver on this activity for battery updates; Android delivers the
     * current sticky battery state at once on registration, which updates the panel through
     * BatterReceiver if its flag is on.
     */
    private void register_battercha() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(new BatterReceiver(), ifilter);
    }

    @Override
    protected void onDestroy() {
        // Stops the home-key watch and the minute timer so neither outlives the activity, then
        // re-arms BatterReceiver.
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        if (timer != null) {
            timer.cancel();
        }
        finish();
        BatterReceiver.isactivitycall = true;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same as the home key: re-arms BatterReceiver so the next plug-in opens the panel again.
        finish();
        BatterReceiver.isactivitycall = true;
        super.onBackPressed();

    }

    /**
     * True hides and false shows the center hour and minute labels and values.
     */
    private static void setvisibiliy(boolean str) {
        if (str) {
            textH.setVisibility(View.INVISIBLE);
            textM.setVisibility(View.INVISIBLE);
            remongtimeHrs.setVisibility(View.INVISIBLE);
            remongtimeMint.setVisibility(View.INVISIBLE);
        } else {
            textH.setVisibility(View.VISIBLE);
            textM.setVisibility(View.VISIBLE);
            remongtimeHrs.setVisibility(View.VISIBLE);
            remongtimeMint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like setvisibiliy, for the upper hour and minute group.
     */
    private static void setvisibiliy_uptext(boolean str) {
        if (str) {
            textH_UP.setVisibility(View.INVISIBLE);
            textM_UP.setVisibility(View.INVISIBLE);
            remingtime_hrdUp.setVisibility(View.INVISIBLE);
            remingmin_Up.setVisibility(View.INVISIBLE);
        } else {
            textH_UP.setVisibility(View.VISIBLE);
            textM_UP.setVisibility(View.VISIBLE);
            remingtime_hrdUp.setVisibility(View.VISIBLE);
            remingmin_Up.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the two layouts: true shows the center group, its message and wave and
     * hides the upper group with its wave; false does the reverse.
     */
    public void center_iteam_invisible_uper_iteam_visiable(boolean str) {
        if (str) {
            textH.setVisibility(View.VISIBLE);
            textM.setVisibility(View.VISIBLE);
            remongtimeHrs.setVisibility(View.VISIBLE);
            remongtimeMint.setVisibility(View.VISIBLE);
            remingtimelongText.setVisibility(View.VISIBLE);
            center_wave_layout.setVisibility(View.VISIBLE);

            textH_UP.setVisibility(View.INVISIBLE);
            textM_UP.setVisibility(View.INVISIBLE);
            remingtime_hrdUp.setVisibility(View.INVISIBLE);
            remingmin_Up.setVisibility(View.INVISIBLE);
            uper_wave_layout.setVisibility(View.INVISIBLE);
        } else {
            textH.setVisibility(View.INVISIBLE);
            textM.setVisibility(View.INVISIBLE);
            remongtimeHrs.setVisibility(View.INVISIBLE);
            remongtimeMint.setVisibility(View.INVISIBLE);
            remingtimelongText.setVisibility(View.INVISIBLE);
            center_wave_layout.setVisibility(View.INVISIBLE);

            textH_UP.setVisibility(View.VISIBLE);
            textM_UP.setVisibility(View.VISIBLE);
            remingtime_hrdUp.setVisibility(View.VISIBLE);
            remingmin_Up.setVisibility(View.VISIBLE);
            uper_wave_layout.setVisibility(View.VISIBLE);
        }

    }
}
