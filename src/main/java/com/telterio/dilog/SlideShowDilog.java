/*
 * Lets the user pick a slide interval from five choices, then steps a ViewPager through the
 * hidden-item list until the last page. Each of the five rows and five radio buttons maps to an
 * index from 0 to 4, and slideshowtime turns that index into milliseconds kept in selectpo.
 * Pressing the start text builds a Handler and a Timer, and each timer tick posts a Runnable that
 * either moves the pager forward one page or stops the show. The timer, handler and runnable are
 * static, so stop_slideshow needs no instance and acts on the most recently started show.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telterio.allarrylist.HidendataStore;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SlideShowDilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView unhidetext;
    public TextView canceltext;
    ArrayList<HidendataStore> image_hide_path;
    ViewPager viewPager;
    /**
     * Holds the slide period in milliseconds once a choice is made. The starting 1000 matches
     * option one's interval, which agrees with the first radio button being checked in onCreate.
     */
    int selectpo = 1000;
    /**
     * These three are shared across instances so the static stop_slideshow can reach them, and
     * each call to slideshow_start replaces all three.
     */
    static Timer swipeTimer;
    static Handler handler;
    static Runnable Update;
    /**
     * The rows and the radio buttons are two click targets for the same five choices.
     */
    RelativeLayout one, two, three, four, five;
    RadioButton radioBrrrutton1, radioBrrrutton2, radioBrrrutton3, radioBrrrutton4, radioBrrrutton5;

    public SlideShowDilog(Activity activity, ViewPager viewPager, ArrayList<HidendataStore> image_hide_path) {
        super(activity);
        this.activity = activity;
        this.image_hide_path = image_hide_path;
        this.viewPager = viewPager;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slideshowimagedilog);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);

        canceltext = findViewById(R.id.ctext);
        unhidetext = findViewById(R.id.utext);
        radioBrrrutton1 = findViewById(R.id.radioBrrrutton1);
        radioBrrrutton2 = findViewById(R.id.radioBrrrutton2);
        radioBrrrutton3 = findViewById(R.id.radioBrrrutton3);
        radioBrrrutton4 = findViewById(R.id.radioBrrrutton4);
        radioBrrrutton5 = findViewById(R.id.radioBrrrutton5);

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);

        radioBrrrutton1.setOnClickListener(this);
        radioBrrrutton2.setOnClickListener(this);
        radioBrrrutton3.setOnClickListener(this);
        radioBrrrutton4.setOnClickListener(this);
        radioBrrrutton5.setOnClickListener(this);
        // Only the checked state is set here. selectpo keeps its initial 1000 ms, which is also
        // what option one yields.
        radioBrrrutton1.setChecked(true);

    }

    @Override
    public void onClick(View v) {
        // Each choice case checks one button and unchecks the other four explicitly. It then
        // stores the index and immediately overwrites it with the interval from slideshowtime. For
        // example, tapping row three gives index 2, then 5000 ms.
        switch (v.getId()) {
            case R.id.one:
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = 0;
                selectpo = slideshowtime(selectpo);
                break;
            case R.id.two:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = 1;
                selectpo = slideshowtime(selectpo);

                break;
            case R.id.three:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);

                selectpo = 2;
                selectpo = slideshowtime(selectpo);

                break;
            case R.id.four:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                selectpo = 3;
                selectpo = slideshowtime(selectpo);

                break;
            case R.id.five:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                selectpo = 4;
                selectpo = slideshowtime(selectpo);
                break;
            case R.id.radioBrrrutton1:
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = 0;
                selectpo = slideshowtime(selectpo);

                break;
            case R.id.radioBrrrutton2:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = 1;
                selectpo = slideshowtime(selectpo);

                break;

            case R.id.radioBrrrutton3:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = 2;
                selectpo = slideshowtime(selectpo);

                break;
            case R.id.radioBrrrutton4:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                selectpo = 3;
                selectpo = slideshowtime(selectpo);

                break;
            case R.id.radioBrrrutton5:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                selectpo = 4;
                selectpo = slideshowtime(selectpo);

                break;
            case R.id.ctext:
                dismiss();
                break;
            // Starts the show before dismissing, using the pager and list given to the constructor
            // and the interval currently in selectpo.
            case R.id.utext:
                slideshow_start(viewPager);
                dismiss();
                break;
        }
    }

    /**
     * Builds the runnable and the timer, and the first tick fires after one second, then every
     * selectpo milliseconds. Timer callbacks run on a background thread, so each tick only posts
     * Update to the handler. The handler then runs it on the looper of the thread that called this
     * method.
     */
    public void slideshow_start(final ViewPager viewPager) {
        handler = new Handler();
        Update = new Runnable() {
            public void run() {
                // With 4 items and the pager on index 3, 3 + 1 = 4 is at least the size of 4, so
                // the show stops instead of going past the last page. On index 2 it scrolls
                // smoothly to 3.
                if (image_hide_path.size() <= viewPager.getCurrentItem() + 1) {
                    stop_slideshow();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }

            }
        };

        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000, selectpo);
    }

    /**
     * Cancels and clears the shared timer and removes any pending Update from the handler. After
     * the first call swipeTimer is null, so repeated calls do nothing. The handler is non-null
     * here because slideshow_start creates it before the timer.
     */
    public static void stop_slideshow() {
        if (swipeTimer != null) {
            swipeTimer.purge();
            swipeTimer.cancel();
            swipeTimer = null;
            handler.removeCallbacks(Update);
        }
    }

    // Maps the chosen option to a slide interval in milliseconds
    private int slideshowtime(int selectsponp) {
        // Maps the index to milliseconds as 0→1000, 1→3000, 2→5000, 3→10000 and 4→15000. Any other
        // index leaves the result at 0.
        int no = 0;
        if (selectsponp == 0) {
            no = 1000;
        } else if (selectsponp == 1) {
            no = 3000;
        } else if (selectsponp == 2) {
            no = 5000;
        } else if (selectsponp == 3) {
            no = 10000;
        } else if (selectsponp == 3) {
            no = 10000;
        } else if (selectsponp == 4) {
            no = 15000;
        }
        return no;
    }
}
