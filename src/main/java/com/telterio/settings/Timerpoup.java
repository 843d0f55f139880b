/*
 * Shows the relock-delay chooser as a dialog with seven options. Each tap saves its delay in
 * milliseconds through Saveboolean, writes the option's label into row 15 of the open Settings
 * list, dismisses the dialog and calls MainActivity.full_add. It depends on Settings.setting and
 * Settings.adapter being set, which holds when it is opened from the Settings Time Delay row. The
 * labels are built with the same text Settings.setalladpter_firsttime derives, so the row reads
 * the same after a later full rebuild.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.callevex.lockscre.ActivityStartingHandler;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Timerpoup extends Dialog implements
        View.OnClickListener {

    /**
     * Host activity, used for resources, animations and the Saveboolean calls.
     */
    public Activity activity;
    public Dialog d;
    public Button rate, cncl;
    TextView sec_0, sec_15, sec_30, min_1, min_3, min_5, until_s_off;
    LinearLayout lin;
    LinearLayout zero, fifteen, tharte, one, three, five, utscreenoff;
    /**
     * Static and reused: onBackPressed replaces the opening animation with the closing one.
     */
    public static Animation animBlink, poupanimation;

    public Timerpoup(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // settimetext must run after setContentView and before any tap, because onClick reads the
        // label views it fills.
        setContentView(R.layout.backpressadd);
        settimetext();
        lin = findViewById(R.id.multiop);
        zero = findViewById(R.id.zerosec);
        fifteen = findViewById(R.id.fifteensec);
        tharte = findViewById(R.id.thrteensec);
        one = findViewById(R.id.oneminte);
        three = findViewById(R.id.threeemints);
        five = findViewById(R.id.fivemints);
        utscreenoff = findViewById(R.id.untilthescrren);
        poupanimation = AnimationUtils.loadAnimation(activity, R.anim.animationpoup);
        lin.startAnimation(poupanimation);
        zero.setOnClickListener(this);
        fifteen.setOnClickListener(this);
        tharte.setOnClickListener(this);
        one.setOnClickListener(this);
        three.setOnClickListener(this);
        five.setOnClickListener(this);
        utscreenoff.setOnClickListener(this);

    }

    /**
     * Each timed option (0 s up to 5 min) clears ActivityStartingHandler.tempAllowedPackages and
     * turns off the until-screen-off flag before saving its delay; e.g. the 1-minute option saves
     * 60000 and shows "1 " plus the Minute string.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.zerosec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);
                Saveboolean.save_relocktimer(activity, 0);
                updateadpter(sec_0.getText().toString());
                dismiss();
                MainActivity.full_add(activity);
                break;
            case R.id.fifteensec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);
                Saveboolean.save_relocktimer(activity, 15000);
                updateadpter(sec_15.getText().toString());
                dismiss();
                MainActivity.full_add(activity);
                break;
            case R.id.thrteensec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);
                Saveboolean.save_relocktimer(activity, 30000);
                updateadpter(sec_30.getText().toString());
                dismiss();
                MainActivity.full_add(activity);
                break;
            case R.id.oneminte:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);
                Saveboolean.save_relocktimer(activity, 60000);
                updateadpter(min_1.getText().toString());
                dismiss();
                MainActivity.full_add(activity);
                break;
            case R.id.threeemints:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);
                Saveboolean.save_relocktimer(activity, 180000);
                updateadpter(min_3.getText().toString());
                dismiss();
                MainActivity.full_add(activity);
                break;
            case R.id.fivemints:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);
                Saveboolean.save_relocktimer(activity, 300000);
                updateadpter(min_5.getText().toString());
                dismiss();
                MainActivity.full_add(activity);
                break;
            // The until-screen-locked option only saves 518400000; it leaves tempAllowedPackages
            // and the until-screen-off flag unchanged.
            case R.id.untilthescrren:
                Saveboolean.save_relocktimer(activity, 518400000);
                updateadpter(until_s_off.getText().toString());
                dismiss();
                MainActivity.full_add(activity);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Starts the closing animation on the container, but dismiss() follows at once and the
        // listener attached afterwards has empty callbacks, so nothing waits for the animation to
        // finish.
        poupanimation = AnimationUtils.loadAnimation(activity, R.anim.animationpoupback);
        lin.startAnimation(poupanimation);

        dismiss();
        poupanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    /**
     * Replaces row 15 in the Settings list with a new item carrying the Time Delay title and the
     * chosen label, then redraws only that row; the index must match the row's place in
     * Settings.String_arry_fill.
     */
    private void updateadpter(String s) {
        Weather k = new Weather();
        k.setTitle(activity.getResources().getString(R.string.Time_Delay_Utext));
        k.setDiscpration(s);
        Settings.setting.os_versions.set(15, k);
        Settings.adapter.notifyItemChanged(15);
    }

    /**
     * Builds the seven labels as a number plus a unit string, e.g. "15 " plus Second, matching the
     * text Settings derives from each stored delay.
     */
    private void settimetext() {
        sec_0 = findViewById(R.id.sec_0);
        sec_15 = findViewById(R.id.sec_15);
        sec_30 = findViewById(R.id.sec_30);
        min_1 = findViewById(R.id.min_1);
        min_3 = findViewById(R.id.min_3);
        min_5 = findViewById(R.id.min_5);
        until_s_off = findViewById(R.id.untilthescreenoff);

        sec_0.setText("0 " + activity.getResources().getString(R.string.Second));
        sec_15.setText("15 " + activity.getResources().getString(R.string.Second));
        sec_30.setText("30 " + activity.getResources().getString(R.string.Second));
        min_1.setText("1 " + activity.getResources().getString(R.string.Minute));
        min_3.setText("3 " + activity.getResources().getString(R.string.Minute));
        min_5.setText("5 " + activity.getResources().getString(R.string.Minute));
        until_s_off.setText(activity.getResources().getString(R.string.Until_the_screen_is_locked));
    }

}
