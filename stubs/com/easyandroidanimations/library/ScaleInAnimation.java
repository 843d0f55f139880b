// Stand-in for com.easyandroidanimations.library.ScaleInAnimation: makes the view visible and
// grows it from nothing to its full size.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleInAnimation extends Animation {

    public ScaleInAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleIn = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        scaleIn.setDuration(DEFAULT_DURATION);
        scaleIn.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleIn.start();
    }
}
