/*
 * Drives an expanding menu behind a floating action button. Each call to showanimation either
 * opens or closes the menu, tracked by the static flags isclick and isclick3. Opening reveals
 * layout in a circle growing from the button's centre while its background fades, then animates in
 * the two icons and two labels and shows layout2. Closing hides those items, plays the kept reveal
 * backwards while the colour fades back, and on its end resets the flags so the next call opens
 * again. A call made while either reveal is running matches neither branch and does nothing.
 */
package io.codetail.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalronia.gallerylock.ninexsoftech.R;

public
class AnimationHandler {
    /**
     * anim fades the background on opening and anim2 fades it back; each is rebuilt only when
     * null.
     */
    ValueAnimator anim,anim2;
    Activity activity;
    /**
     * These flags are static, so all handlers share them, and each constructor resets them to
     * closed. isclick true means closed and ready to open; isclick3 true means fully open and
     * ready to close.
     */
    public static boolean isclick = true;
    public static boolean isclick3 = false;
    FloatingActionButton mFloatingButton;
    ImageView animation2, animation1;
    Animation scaleanimation, down_animation;
    RelativeLayout  layout, layout2;
    TextView Cameratext, gallerytext;
    /**
     * The reveal from the current opening, kept so closing can reverse it; it is nulled when
     * closing ends.
     */
    private SupportAnimator mAnimator;
    public AnimationHandler(Activity activity, FloatingActionButton mFloatingButton,ImageView animation2, ImageView animation1, TextView cameraText,
                            TextView gallery,  RelativeLayout view, RelativeLayout view2) {
        this.activity = activity;
        this.mFloatingButton = mFloatingButton;
        this.animation2 = animation2;
        this.animation1 = animation1;
        this.Cameratext = cameraText;
        this.gallerytext = gallery;
        this.layout = view;
        this.layout2 = view2;
        isclick = true;
        isclick3 = false;
        scaleanimation = AnimationUtils.loadAnimation(activity, R.anim.image_shakeanimation);
        down_animation = AnimationUtils.loadAnimation(AnimationHandler.this.activity, R.anim.text_down_animation);
    }
    public void showanimation() {

                // Window coordinates of the button's centre.
                Point p = getCenterPointOfView(mFloatingButton);
                int cx = p.x;
                int cy = p.y;
                System.out.println("buttonx="+mFloatingButton.getWidth()/2);

                // here we make the circular reveal from the button being and totally cover the screen.
                if (isclick) {
                    isclick=false;
                    mFloatingButton.setImageResource(R.drawable.cuticon);
                    System.out.println("isclick=="+isclick);
                    // Nulled so backgroundcolorchaneg builds a fresh fade for this opening instead
                    // of skipping it.
                    anim=null;
                    backgroundcolorchaneg();
                    animation2.clearAnimation();
                    animation1.clearAnimation();
                    Cameratext.clearAnimation();
                    gallerytext.clearAnimation();

                    // layout2 stays hidden until the reveal ends, so the icons and labels appear
                    // only once the background fully covers the view.
                    layout.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.INVISIBLE);


                    // No point in layout is farther from the centre than its diagonal, so this
                    // radius always covers it; 1080 by 1920 gives about 2203 px.
                    float finalRadius = hypo(layout.getWidth(), layout.getHeight());
                    mAnimator =
                            ViewAnimationUtils.createCircularReveal(layout, cx, cy-AnimationHandler.this.getStatusBarHeight(), 0, finalRadius);

                    mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                        @Override
                        public void onAnimationStart() {

                        }

                        @Override
                        public void onAnimationEnd() {
                            // From here, the next call takes the closing branch.
                            isclick3=true;
                            animation1.startAnimation(scaleanimation);
                            animation2.startAnimation(scaleanimation);
                            Cameratext.startAnimation(down_animation);
                            gallerytext.startAnimation(down_animation);
                            layout2.setVisibility(View.VISIBLE);
                            // On their end, the icons and labels are made visible so they stay
                            // shown after the animations finish.
                            scaleanimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    animation1.setVisibility(View.VISIBLE);
                                    animation2.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });


                            down_animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    anim=null;
                                    Cameratext.setVisibility(View.VISIBLE);
                                    gallerytext.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel() {

                        }

                        @Override
                        public void onAnimationRepeat() {

                        }
                    });
                    mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    mAnimator.setDuration(500);
                    mAnimator.start();
                }
                else if (isclick3) {
                    isclick3=false;
                    System.out.println("isclick=="+isclick);
                    mFloatingButton.setImageResource(R.drawable.plusicon);

                    // Listeners are removed first, so clearing the running animations cannot fire
                    // their end callbacks and show the items again.
                    scaleanimation.setAnimationListener(null);
                    down_animation.setAnimationListener(null);
                    animation2.clearAnimation();
                    animation1.clearAnimation();
                    Cameratext.clearAnimation();
                    gallerytext.clearAnimation();
                    layout2.setVisibility(View.INVISIBLE);

                    // Only a reveal that exists and has finished is reversed. reverse_2's result
                    // replaces mAnimator and gets its own listener.
                    if (mAnimator != null && !mAnimator.isRunning()) {
                        mAnimator = mAnimator.reverse_2();

                        mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                            @Override
                            public void onAnimationStart() {
                                // The colour fade back starts together with the reverse reveal.
                                backgroundcolorchaneg2();

                            }

                            @Override
                            public void onAnimationEnd() {

                                // Returns to the closed state and drops every animator, so the
                                // next opening builds new ones.
                                isclick = true;
                                isclick3 = false;
                                anim2=null;
                                anim=null;
                                mAnimator=null;
                                layout.setVisibility(View.INVISIBLE);
                                layout2.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationCancel() {
                            }

                            @Override
                            public void onAnimationRepeat() {
                            }
                        });
                        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        mAnimator.setDuration(500);
                        mAnimator.start();

                    }
                }
    }

    private void backgroundcolorchaneg() {
        if (anim==null) {
            anim = new ValueAnimator();
            // ArgbEvaluator blends the packed colour ints channel by channel. The 200 ms delay
            // holds the start colour briefly while the reveal grows.
            anim.setIntValues(Color.parseColor("#106D8F"), Color.parseColor("#000000"));
            anim.setEvaluator(new ArgbEvaluator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    layout.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            anim.setDuration(400);
            anim.setStartDelay(200);
            anim.start();
        }
    }
        private void backgroundcolorchaneg2() {
            if (anim2==null) {
                anim2 = new ValueAnimator();
                // The same fade in the opposite direction, started when closing begins.
                anim2.setIntValues(Color.parseColor("#000000"), Color.parseColor("#106D8F"));
                anim2.setEvaluator(new ArgbEvaluator());
                anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        layout.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
                    }
                });
                anim2.setDuration(400);
                anim2.setStartDelay(200);
                anim2.start();
            }
    }

    private Point getCenterPointOfView(View view) {

        int[] locationInWindow = new int[2];
        view.getLocationInWindow(locationInWindow);

        // A 168 px button at window position (900, 1700) gives the centre (984, 1784).
        int x = locationInWindow[0] + view.getWidth() / 2;
        int y = locationInWindow[1] + view.getHeight() / 2;

        return new Point(x,y);
    }

    static float hypo(int a, int b) {
        return (float) Math.sqrt(Math.pow(a, 2)+Math.pow(b,2));
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name. If it is absent, the result is 0 and the action
        // bar height is not added either.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Sums the status bar and action bar heights; at density 3, a 24 dp status bar and a
            // 56 dp action bar give 72 + 168 = 240 px.
            result =
                    activity.getResources().getDimensionPixelSize(resourceId) + this.getactionBarHeight();
        }
        return result;
    }

    public int getactionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Converts the theme's actionBarSize to pixels for the current display metrics; the result
        // is 0 when the theme does not define it.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

}
