// Stand-in for com.easyandroidanimations.library.Animation: the base of the view animations
// (ScaleInAnimation, ShakeAnimation, SlideOutAnimation), built on the platform's property animators.
package com.easyandroidanimations.library;

import android.view.View;

public abstract class Animation {

    static final int DIRECTION_LEFT = 1;
    static final int DIRECTION_RIGHT = 2;
    static final int DIRECTION_UP = 3;
    static final int DIRECTION_DOWN = 4;

    static final long DEFAULT_DURATION = 300;

    final View view;

    Animation(View view) {
        this.view = view;
    }

    /** Starts the animation on the view. */
    public abstract void animate();
}
