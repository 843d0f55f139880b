/*
 * A five-star rating dialog shown over an activity. onCreate binds the views and starts a finger
 * hint animation. Until a star is tapped, the end of each hint lights all stars, and a delayed
 * task blanks them again and replays the hint, so the stars blink. Tapping a star fills that many
 * stars, stops the loop and relabels the action button. The button then opens rating for four or
 * five stars and feedback otherwise, and closes the dialog.
 */
package valmevel.androidL.dialog;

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

public class RatePoup extends Dialog implements View.OnClickListener {

    public TextView ratebutton;

    public Activity activity;
    public Dialog d;

    ImageView fedbackfinger;
    ImageView star1,star2,star3,star4,star5;

    boolean st1=true;
    boolean st2=true;
    boolean st3=true;
    boolean st4=true;
    boolean st5=true;
    /**
     * True until the first star tap. It keeps the blink loop running and the action button inert.
     */
    boolean rationgbarclick=true;
    /**
     * The last tapped star count, 1 to 5. It stays 0 until a star is tapped.
     */
    int startcount=0;
    RelativeLayout relativeLayout;
    Animation animFadein;

    public RatePoup(Activity a) {
        super(a);

        this.activity = a;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratepoup);
        ratebutton= findViewById(R.id.textView3);
        fedbackfinger= findViewById(R.id.fedbackfinger1);

        star1= findViewById(R.id.sp1);
        star2= findViewById(R.id.sp2);
        star3= findViewById(R.id.sp3);
        star4= findViewById(R.id.sp4);
        star5= findViewById(R.id.sp5);
        relativeLayout= findViewById(R.id.botom);

        // Half-transparent white marks the button as inactive until a star is chosen. Starhandel
        // switches it to opaque white.
        ratebutton.setTextColor(Color.parseColor("#80ffffff"));

        ratebutton.setOnClickListener(this);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);


     animFadein = AnimationUtils.loadAnimation(activity, R.anim.fingeranimation);
        fedbackfinger.startAnimation(animFadein);

        animFadein.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                System.out.println();
                // Each start of the hint schedules the next reset and replay, so the loop keeps
                // itself going without a repeat count.
                stopanimatoop();

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end of the hint, while no star is chosen, all five stars show the sp image.
                // The delayed reset later turns them back to sg, so the stars blink.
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
                // Taps before any star is chosen do nothing. For example, tapping star 3 sets
                // startcount to 3, so this opens feedback, while star 4 or 5 opens the rating
                // path.
                if (!rationgbarclick) {
                    if (startcount>=4){
                        Rate_Share_Moreapps.reteapp(activity);
                        dismiss();


                    }else {
                        Rate_Share_Moreapps.feedback(activity);
                        dismiss();

                    }

                }


                break;
            case R.id.sp1:
                startcount=1;

                Starhandel(1);

                break;
            case R.id.sp2:
                startcount=2;

                Starhandel(2);

                break;
            case R.id.sp3:
                startcount=3;

                Starhandel(3);

                break;

            case R.id.sp4:
                startcount=4;

                Starhandel(4);

                break;

            case R.id.sp5:
                startcount=5;

                Starhandel(5);
                break;

            default:
                break;
        }
    }


    private void stopanimatoop() {

        if (rationgbarclick) {

            // new Handler() binds to the looper of the calling thread. Here that is the UI thread
            // that runs animation callbacks, so the runnable may touch views.
            final Handler h=new Handler();

            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked again because a star may have been tapped during the
                    // 2000 ms wait. Without this check, the chosen rating would be blanked and the
                    // finger restarted.
                    if (rationgbarclick) {
                        fivestar(true);
                        fedbackfinger.startAnimation(animFadein);}

                }
            }, 2000);


        }
    }


    /**
     * Redraws for a chosen rating: it clears all five stars to sg, then fills stars 1 to st with
     * sp. Any other st leaves every star sg and the button text unchanged.
     */
    private void Starhandel(int st) {
        star1.setImageResource(R.drawable.sg);
        star2.setImageResource(R.drawable.sg);
        star3.setImageResource(R.drawable.sg);
        star4.setImageResource(R.drawable.sg);
        star5.setImageResource(R.drawable.sg);
        // Clearing the flag here ends the blink loop and arms the action button. The finger is
        // stopped and hidden because the hint is no longer needed.
        rationgbarclick=false;
        fedbackfinger.clearAnimation();
        fedbackfinger.setVisibility(View.INVISIBLE);

        String fed=activity.getResources().getString(R.string.Feedback);
        String str=activity.getResources().getString(R.string.Rate_us_button);

        // Ratings 1 to 3 label the button with the feedback text, and 4 and 5 with the rate text.
        // This matches the startcount>=4 split in onClick.
        if (st==1){
            ratebutton.setText(fed);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp); }

        else if(st==2){
            ratebutton.setText(fed);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
        }

        else if(st==3){

            ratebutton.setText(fed);

            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);




        }
        else if (st==4){
            ratebutton.setText(str);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
        }

        else if (st==5){
            ratebutton.setText(str);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
            star5.setImageResource(R.drawable.sp);

        }

    }

    /**
     * Sets all five stars at once: true gives sg and false gives sp. Only the blink loop calls it,
     * with true from the delayed reset and false at the end of the hint.
     */
    private void fivestar(boolean st) {
        if (st){
            star1.setImageResource(R.drawable.sg);
            star2.setImageResource(R.drawable.sg);
            star3.setImageResource(R.drawable.sg);
            star4.setImageResource(R.drawable.sg);
            star5.setImageResource(R.drawable.sg);


        }else {
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
            star5.setImageResource(R.drawable.sp);

        }


    }

}
