// Stand-in for com.cleanwiz.applock.ui.widget.actionview.PopListener: shows or hides a popup view
// around its pop-in/pop-out animation. Type 0 shows the view when the animation starts; type 1
// hides it (GONE) when the animation ends.
package com.cleanwiz.applock.ui.widget.actionview;

import android.view.View;
import android.view.animation.Animation;

public class PopListener implements Animation.AnimationListener {

    private final View view;
    private final int type;

    public PopListener(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (type == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (type == 1) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
