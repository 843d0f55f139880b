package io.codetail.animation;

import android.view.View;

public class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    /**
     * A circle on view, centred at (centerX, centerY) in the view's coordinates, growing from
     * startRadius to endRadius; the view shows only inside it.
     */
    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
