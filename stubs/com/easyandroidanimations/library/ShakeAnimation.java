// Stand-in for com.easyandroidanimations.library.ShakeAnimation: shakes the view sideways a number
// of times over the whole duration, then tells the listener.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class ShakeAnimation extends Animation {

    private static final float SHAKE_DISTANCE = 20f;

    private int numOfShakes = 2;
    private long duration = DEFAULT_DURATION;
    private AnimationListener listener;

    public ShakeAnimation(View view) {
        super(view);
    }

    public ShakeAnimation setNumOfShakes(int numOfShakes) {
        this.numOfShakes = numOfShakes;
        return this;
    }

    public ShakeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        // One shake goes right, left and back to the rest position.
        float[] offsets = new float[numOfShakes * 3 + 1];
        for (int i = 0; i < numOfShakes; i++) {
            offsets[i * 3 + 1] = SHAKE_DISTANCE;
            offsets[i * 3 + 2] = -SHAKE_DISTANCE;
        }
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, offsets);
        shake.setDuration(duration);
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0f);
                if (listener != null) {
                    listener.onAnimationEnd(ShakeAnimation.this);
                }
            }
        });
        shake.start();
    }
}
