/*
 * A five-star rating dialog whose button leads to one of two actions depending on the rating.
 * onCreate wires all clicks to this class and starts a finger hint animation. Each time the hint
 * starts, a two-second replay is scheduled, and each time it ends all stars are set to sp, so the
 * stars keep toggling between sg and sp while no star has been tapped. The first star tap clears
 * rationgbarclick, which ends that loop for good and unlocks the button. The button then routes
 * 4–5 stars to reteapp and 1–3 stars to feedback before dismissing.
 */
package valmevel.androidL.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.zalronia.gallerylock.ninexsoftech.R;

public class RatePoup extends Dialog implements android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView ratebutton;
    Animation animFadein;
    ImageView fedbackfinger;
    ImageView star1, star2, star3, star4, star5;
    boolean starState1 = true, starState2 = true, starState3 = true, starState4 = true, starState5 = true;
    /**
     * True until the first star tap; it gates the hint loop, the end-of-pass star lighting and the
     * rate button.
     */
    boolean rationgbarclick = true;
    /**
     * Holds the star last tapped, 1–5; stays 0 until a tap, when the button is ignored anyway.
     */
    int startcount = 0;
    RelativeLayout relativeLayout;

    public RatePoup(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratepoup);
        ratebutton = findViewById(R.id.textView3);
        fedbackfinger = findViewById(R.id.fedbackfinger1);
        star1 = findViewById(R.id.sp1);
        star2 = findViewById(R.id.sp2);
        star3 = findViewById(R.id.sp3);
        star4 = findViewById(R.id.sp4);
        star5 = findViewById(R.id.sp5);
        relativeLayout = findViewById(R.id.botom);
        // Color.parseColor reads #AARRGGBB, so this is half-transparent white until Starhandel
        // switches the text to opaque white.
        ratebutton.setTextColor(Color.parseColor("#80ffffff"));
        ratebutton.setOnClickListener(this);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        // load the animation
        animFadein = AnimationUtils.loadAnimation(activity, R.anim.fingeranimation);
        // start the animation
        fedbackfinger.startAnimation(animFadein);
        animFadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                System.out.println();
                // Every start schedules the next replay, so the hint repeats for as long as
                // rationgbarclick stays true.
                stopanimatoop();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skipped after a star tap so the chosen rating is not overwritten with all sp
                // stars.
                if (rationgbarclick) {
                    fivestar(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                System.out.println();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.textView3:
                // Ignored until a star has been tapped.
                if (!rationgbarclick) {

                    // For example, a tap on star 4 or 5 calls reteapp, while a tap on star 1, 2 or
                    // 3 calls feedback; either way the dialog is dismissed.
                    if (startcount >= 4) {
                        Rate_Share_Moreapps.reteapp(activity);
                        dismiss();
                    } else if (true) {
                        Rate_Share_Moreapps.feedback(activity);
                        dismiss();
                    }
                }
                break;
            case R.id.sp1:
                startcount = 1;
                Starhandel(1);
                break;
            case R.id.sp2:
                startcount = 2;
                Starhandel(2);
                break;
            case R.id.sp3:
                startcount = 3;
                Starhandel(3);
                break;
            case R.id.sp4:
                startcount = 4;
                Starhandel(4);
                break;
            case R.id.sp5:
                startcount = 5;
                Starhandel(5);
                break;
        }

    }

    // While no star has been picked, replays the finger hint after two seconds.
    private void stopanimatoop() {
        if (rationgbarclick) {


            // A no-argument Handler posts to the calling thread's looper, which here is the UI
            // thread running the animation callback, so the runnable may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because a star may have been tapped during the two-second
                    // wait.
                    if (rationgbarclick) {
                        // Resets all stars to sg before the next pass, producing the sg/sp toggle
                        // of each cycle.
                        fivestar(true);
                        fedbackfinger.startAnimation(animFadein);
                    }
                }
            }, 2000);
        }

    }

    /**
     * Shows a rating of con stars by resetting all five to sg and then setting stars 1..con to sp.
     * For example, con 3 sets stars 1–3 to sp, leaves 4–5 as sg and labels the button Feedback,
     * while con 4 or 5 uses Rate_us_button, matching the threshold in onClick. A con outside 1–5
     * leaves every star sg with the label unchanged.
     */
    private void Starhandel(int con) {
        star1.setImageResource(R.drawable.sg);
        star2.setImageResource(R.drawable.sg);
        star3.setImageResource(R.drawable.sg);
        star4.setImageResource(R.drawable.sg);
        star5.setImageResource(R.drawable.sg);
        // Clearing the flag cancels the effect of any pending replay and end-of-pass lighting, and
        // it unlocks the button.
        rationgbarclick = false;
        // Stops the hint mid-pass and hides it; nothing in this class shows it again.
        fedbackfinger.clearAnimation();
        fedbackfinger.setVisibility(View.INVISIBLE);
        String Feedback = activity.getResources().getString(R.string.Feedback);
        String Rate_us_button = activity.getResources().getString(R.string.Rate_us_button);
        if (con == 1) {
            ratebutton.setText(Feedback);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));

            star1.setImageResource(R.drawable.sp);
        } else if (con == 2) {
            ratebutton.setText(Feedback);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);

        } else if (con == 3) {
            ratebutton.setText(Feedback);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
        } else if (con == 4) {
            ratebutton.setText(Rate_us_button);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
        } else if (con == 5) {
            ratebutton.setText(Rate_us_button);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
            star5.setImageResource(R.drawable.sp);

        }

    }

    /**
     * Passing true sets every star to sg and passing false sets every star to sp; only the hint
     * loop calls this, never a star tap.
     */
    private void fivestar(boolean bul) {

        if (bul) {
            star1.setImageResource(R.drawable.sg);
            star2.setImageResource(R.drawable.sg);
            star3.setImageResource(R.drawable.sg);
            star4.setImageResource(R.drawable.sg);
            star5.setImageResource(R.drawable.sg);
        } else {

            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
            star5.setImageResource(R.drawable.sp);
        }

    }


}
