/*
 * Wraps each layout set by resource ID in a SwipeBackLayout, with this activity registered as its
 * listener, above a full-size ImageView placed behind it. setContentView must run before
 * setDragEdge or getSwipeBackLayout, since it creates the SwipeBackLayout they use.
 */
package com.lanbetec.charging;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SwipeBackActivity extends Activity implements SwipeBackLayout.SwipeBackListener {
    private SwipeBackLayout swipeBackLayout;
    private ImageView ivShadow;

    /**
     * Only this resource-ID overload wraps the content; the inflated layout becomes the child of
     * swipeBackLayout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(getContainer());
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layoutResID, null);
        swipeBackLayout.addView(view);
    }

    private View getContainer() {
        RelativeLayout container = new RelativeLayout(this);
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);
        ivShadow = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ivShadow is added first so it is drawn beneath the swipe layout.
        container.addView(ivShadow, params);
        container.addView(swipeBackLayout);
        return container;
    }

    /**
     * 设置滑动的起始边缘
     * @param swipe
     */
    public void setDragEdge(SwipeBackLayout.DragEdge swipe) {
        swipeBackLayout.setDragEdge(swipe);
    }

    /**
     * Null until setContentView has run.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor,
                                      float fractionScreen) {
        //屏幕滑动时会调用此方法,fractionAnchor进入的百分比
}
}
