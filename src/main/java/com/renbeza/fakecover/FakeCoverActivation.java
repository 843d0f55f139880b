/*
 * Shows one of two disguise screens, picked by the "CoverType" extra, explains its hidden gesture
 * in a help line, and records the chosen cover once the user performs that gesture. onCreate hides
 * both layouts, fills the help text and then calls either FakeCover_One or fakeCoverTwo. Each of
 * these makes its own layout visible and installs a touch listener on its target view. Both setups
 * share the handler, mLongPressed and clickcount fields, and only one setup runs per instance. On
 * success the runnable vibrates, shows a Snackbar, saves the cover code (1 or 2) through
 * Saveboolean and closes the activity after 700 ms.
 */
package com.renbeza.fakecover;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.google.android.material.snackbar.Snackbar;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.Timer;
import java.util.TimerTask;

public class FakeCoverActivation extends AppCompatActivity{

    LinearLayout fakecover_layout_Cress;
    TextView helptext;
    RelativeLayout mainlayout;
    LinearLayout fakecover_layout_Fingerprint;
    String name;
    /**
     * Static reference to the current instance, set in onCreate and cleared in onDestroy.
     */
    public static FakeCoverActivation fakeCoverActivation;
    /**
     * The two halves of the scanner ray's sweep; the end listener of each one starts the other.
     */
    Animation raysanimation_ud,raysanimation_du;

    @Override
    protected void onCreate( Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        fakeCoverActivation = this;
        setContentView(R.layout.fakecover_activation);
        Bundle bundle = getIntent().getExtras();
        helptext = findViewById(R.id.helptext);
        fakecover_layout_Cress = findViewById(R.id.fakecoverlayout);
        fakecover_layout_Fingerprint = findViewById(R.id.fakecoverlayout_Two);
        mainlayout = findViewById(R.id.mainlayout);
        fakecover_layout_Cress.setVisibility(View.GONE);
        fakecover_layout_Fingerprint.setVisibility(View.GONE);
        if(bundle != null){
            name = bundle.getString("CoverType");
        }
        // The values compared here are the ones the two fragments send, "Fingerprint" and
        // "cresss", matched ignoring case; any other value leaves both layouts hidden with no
        // gesture installed.
        if(name.equalsIgnoreCase("Fingerprint")){
            String helotext = this.getResources().getString(R.string.how_to_use_fk);
            // The "***" placeholder in the shared how-to string is filled with the gesture
            // description for the scanner cover.
            helotext = helotext.replace("***",getResources().getString(R.string.fake_cover_tap_scanner));
            helptext.setText(helotext);
            fakeCoverTwo();
        }
        else if(name.equalsIgnoreCase("cresss")){
            String helotext = this.getResources().getString(R.string.how_to_use_fk);
            // For the dialog cover the placeholder becomes the quoted OK label followed by the
            // button-tap text.
            helotext = helotext.replace("***","'"+getResources().getString(R.string.ok)+"' "+getResources().getString(R.string.fake_cover_tap_button));
            helptext.setText(helotext);
            FakeCover_One();
        }
        KillAllActivity.kill_activity(fakeCoverActivation);
        actiobar();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points to this instance, so an older instance being
        // destroyed never drops the reference held by a newer one.
        if (fakeCoverActivation == this) {
            fakeCoverActivation = null;
        }
        super.onDestroy();
    }

    private void actiobar() {
        RelativeLayout bckbtn = findViewById(R.id.backbutton);
        bckbtn.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) { onBackPressed(); } });

        // Status bar colouring needs API 21, and the translucent flag must be cleared and system
        // bar drawing enabled first, or setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    /**
     * Shows the dialog-style cover, whose message fills "***" with "AppLock", and makes its OK
     * button the gesture target.
     */
    private void FakeCover_One() {
        fakecover_layout_Cress.setVisibility(View.VISIBLE);
        String fakecovertext = this.getResources().getString(R.string.unfortunately);
        fakecovertext = fakecovertext.replace("***","AppLock");

        TextView normalhellotextview = findViewById(R.id.faketext);
        TextView onebutton = findViewById(R.id.okbutton);
        normalhellotextview.setText(fakecovertext);
        handler = new Handler();
        // Runs only when the second press is held for 600 ms; it saves cover code 1, which
        // FakeCoverCress reads as switched on.
        mLongPressed = new Runnable() {
            public void run() {
                vibration();
                String fk = getResources().getString(R.string.applied_theme);
                fk = fk.replace("***",getResources().getString(R.string.FC));
                Snackbar.make(mainlayout, ""+fk, Snackbar.LENGTH_LONG).show();
                Saveboolean.saveFakeCover(FakeCoverActivation.this,1);
                timer_fortost();
            }
        };
        onebutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press that follows a recent tap arms the long-press action
                        if (clickcount > 0)
                        {
                            // Example: a tap lifted at t=0 makes clickcount 1; pressing again at
                            // t=200 queues the action for t=800, so the reset at t=300 no longer
                            // matters; lifting before t=800 cancels it in ACTION_UP.
                            handler.postDelayed(mLongPressed,600);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //Remove handler updates
                        handler.removeCallbacks(mLongPressed);

                        //Increase the click count
                        clickcount += 1;

                        // Each release schedules its own reset 300 ms later; a press that comes
                        // after the pending resets have run finds clickcount 0 and arms nothing.
                        Handler handlerTemp = new Handler();
                        handlerTemp.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                //If clickCount is not zero, after 300 milliseconds make it zero
                                clickcount = 0;
                            }
                        },300);
                        break;
                }
                // Returning true consumes the gesture, so the view's own touch handling never runs
                // and later events such as ACTION_UP keep arriving here.
                return true;
            }
        });
    }

    /**
     * Shared by both cover setups; whichever setup ran last owns handler and mLongPressed.
     */
    Handler handler;
    Runnable mLongPressed;
    /**
     * Count of releases since the last reset, read on ACTION_DOWN to decide whether to arm the
     * action.
     */
    int clickcount = 0;
    /**
     * Shows the fingerprint cover, starts the ray sweep over the scanner image, and makes the
     * scanner image the gesture target.
     */
    private void fakeCoverTwo() {
        fakecover_layout_Fingerprint.setVisibility(View.VISIBLE);
        ImageView herefp = findViewById(R.id.fingerfrint);
        final ImageView rayline = findViewById(R.id.rayline);
        raysanimation_ud = AnimationUtils.loadAnimation(this,R.anim.rayanimation_up_to_down);
        raysanimation_du = AnimationUtils.loadAnimation(this,R.anim.rayanimation_down_to_up);
        rayline.startAnimation(raysanimation_ud);
        rayline.setImageResource(R.drawable.rayline);
        raysanimation_ud.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the view and starting the opposite animation turns the two one-way
                // animations into a continuous up-and-down loop.
                rayline.clearAnimation();
                rayline.startAnimation(raysanimation_du);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        raysanimation_du.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rayline.clearAnimation();
                rayline.startAnimation(raysanimation_ud);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        handler = new Handler();
        // The same gesture as the dialog cover, but it saves code 2, which FakeCoverFingerPrint
        // reads as switched on.
        mLongPressed = new Runnable() {
            public void run() {
                vibration();
                String fk = getResources().getString(R.string.applied_theme);
                fk = fk.replace("***",getResources().getString(R.string.FingerprintFk));
                Snackbar.make(mainlayout, ""+fk, Snackbar.LENGTH_LONG).show();
                Saveboolean.saveFakeCover(FakeCoverActivation.this,2);
                timer_fortost();
            }
        };
        herefp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press that follows a recent tap arms the long-press action
                        if (clickcount > 0)
                        {
                            // The same rule as the OK button: hold for 600 ms a press made within
                            // 300 ms of the previous release.
                            handler.postDelayed(mLongPressed,600);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //Remove handler updates
                        handler.removeCallbacks(mLongPressed);

                        //Increase the click count
                        clickcount += 1;

                        Handler handlerTemp = new Handler();
                        handlerTemp.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                //If clickCount is not zero, after 300 milliseconds make it zero
                                clickcount = 0;
                            }
                        },300);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Closes the activity 700 ms after the cover is saved; the Timer thread cancels itself after
     * calling finish so it does not linger.
     */
    private void timer_fortost() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                finish();
                timer.cancel();
            }
        }, 700);
    }
    /**
     * A short 70 ms buzz confirming that the gesture was accepted.
     */
    private void vibration() {
        Vibrator myv = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        myv.vibrate(70);
    }
}
