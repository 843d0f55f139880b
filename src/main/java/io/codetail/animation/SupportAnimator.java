/*
 * Builds one platform Animator in the constructor with the centre and radii fixed. Every later
 * call passes straight through to that animator. The constructor is package-private, so instances
 * come from code in this package. reverse_2 is the only way to get a different circle, and it does
 * so by building a new instance from the saved geometry.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A circular reveal, run by the platform's android.view.ViewAnimationUtils (API 21, the app's
 * minimum).
 */
public class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    /**
     * The target, centre and radii are kept only so that reverse_2 can rebuild the circle.
     */
    private final View mTarget;
    private final int mCenterX;
    private final int mCenterY;
    private final float mStartRadius;
    private final float mEndRadius;
    private final Animator mAnimator;

    SupportAnimator(View target, int centerX, int centerY, float startRadius, float endRadius) {
        mTarget = target;
        mCenterX = centerX;
        mCenterY = centerY;
        mStartRadius = startRadius;
        mEndRadius = endRadius;
        mAnimator = android.view.ViewAnimationUtils.createCircularReveal(target, centerX, centerY, startRadius, endRadius);
    }

    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    /**
     * A new animator for the same circle run backwards, from the end radius to the start radius;
     * it still has to be started.
     */
    public SupportAnimator reverse_2() {
        // A reveal from 0 to 300 reverses to one from 300 to 0. The copy has none of this
        // instance's listeners, duration or interpolator.
        return new SupportAnimator(mTarget, mCenterX, mCenterY, mEndRadius, mStartRadius);
    }

    public void addListener(final AnimatorListener listener) {
        // Each call wraps and adds one more adapter, so adding the same listener twice reports
        // each event twice.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public void cancel() {
        mAnimator.cancel();
    }

    public void setInterpolator(Interpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    /**
     * The int milliseconds are widened to the long that Animator.setDuration takes.
     */
    public void setDuration(int duration) {
        mAnimator.setDuration(duration);
    }

    public void start() {
        mAnimator.start();
    }
}
