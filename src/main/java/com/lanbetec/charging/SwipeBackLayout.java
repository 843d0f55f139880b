package com.lanbetec.charging;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Root layout of a SwipeBackActivity. Its content can be dragged away from the drag edge; let go
 * past half the width (or flung that way) it slides off and the activity finishes, otherwise it
 * slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Edge the content is dragged away from.
     */
    public enum DragEdge {
        LEFT
    }

    public interface SwipeBackListener {
        /**
         * @param fractionAnchor share of the way to the finishing point (half the width), 0 to 1
         * @param fractionScreen share of the width the content has moved, 0 to 1
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    /**
     * Share of the width past which a release finishes the activity.
     */
    private static final float FINISH_ANCHOR = 0.5f;
    /**
     * Fling speed, in dp per second, that finishes the activity wherever the content is let go.
     */
    private static final float FLING_VELOCITY_DP = 1000f;

    private final ViewDragHelper dragHelper;
    private final float flingVelocity;
    private DragEdge dragEdge = DragEdge.LEFT;
    private SwipeBackListener swipeBackListener;
    private View target;
    /**
     * Current offset of the content; kept so a new layout pass does not snap it back.
     */
    private int dragOffset;

    public SwipeBackLayout(Context context) {
        super(context);
        // This layout is the screen's content, so it fills its parent whatever parent adds it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        flingVelocity = FLING_VELOCITY_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    private View getTarget() {
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        return target;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getTarget() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getTarget() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View view = getTarget();
        if (view != null && dragOffset != 0) {
            view.offsetLeftAndRight(dragOffset);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private void finishActivity() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == target && dragEdge == DragEdge.LEFT;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = getPaddingLeft();
            return Math.max(min, Math.min(left, min + getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragOffset = left - getPaddingLeft();
            int width = getWidth();
            if (swipeBackListener != null && width > 0) {
                float fractionScreen = Math.min(1f, (float) dragOffset / width);
                float fractionAnchor = Math.min(1f, fractionScreen / FINISH_ANCHOR);
                swipeBackListener.onViewPositionChanged(fractionAnchor, fractionScreen);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            boolean finish = dragOffset > width * FINISH_ANCHOR || xvel > flingVelocity;
            int finalLeft = getPaddingLeft() + (finish ? width : 0);
            if (dragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop())) {
                postInvalidateOnAnimation();
            } else if (finish) {
                finishActivity();
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && getWidth() > 0 && dragOffset >= getWidth()) {
                finishActivity();
            }
        }
    }
}
