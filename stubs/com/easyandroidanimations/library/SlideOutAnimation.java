// Stand-in for com.easyandroidanimations.library.SlideOutAnimation: slides the view out of its
// parent in the given direction (1 left, 2 right, 3 up, 4 down), then leaves it INVISIBLE at its
// place.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;

public class SlideOutAnimation extends Animation {

    private int direction = DIRECTION_LEFT;

    public SlideOutAnimation(View view) {
        super(view);
    }

    public SlideOutAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    @Override
    public void animate() {
        ViewParent parent = view.getParent();
        int parentWidth = parent instanceof ViewGroup ? ((ViewGroup) parent).getWidth() : view.getRight();
        int parentHeight = parent instanceof ViewGroup ? ((ViewGroup) parent).getHeight() : view.getBottom();

        float toX = 0f;
        float toY = 0f;
        switch (direction) {
            case DIRECTION_RIGHT:
                toX = parentWidth - view.getLeft();
                break;
            case DIRECTION_UP:
                toY = -view.getBottom();
                break;
            case DIRECTION_DOWN:
                toY = parentHeight - view.getTop();
                break;
            default:
                toX = -view.getRight();
                break;
        }
        ObjectAnimator slideOut = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.getTranslationX(), toX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.getTranslationY(), toY));
        slideOut.setDuration(DEFAULT_DURATION);
        slideOut.setInterpolator(new AccelerateInterpolator());
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            }
        });
        slideOut.start();
    }
}
