package com.lanbetec.charging;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Runs the shimmer of a ShimmerTextView: the light band crosses the text again and again until
 * the view leaves its window.
 */
public class Shimmer {
    private static final long DURATION_MS = 1500;

    private ValueAnimator animator;

    public void start(final ShimmerTextView view) {
        if (animator != null) {
            animator.cancel();
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        animator = valueAnimator;
        valueAnimator.setDuration(DURATION_MS);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setGradientPosition((Float) animation.getAnimatedValue());
            }
        });
        // An endless animation would keep the view (and its activity) alive; it stops with the
        // view.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                valueAnimator.cancel();
                view.setShimmering(false);
                view.removeOnAttachStateChangeListener(this);
            }
        });
        view.setShimmering(true);
        valueAnimator.start();
    }
}
