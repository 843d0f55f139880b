package com.telterio.allarrylist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes on an activity. The keyboard counts as
 * open while the window's visible part is more than 200 dp shorter than its content root.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private static final float KEYBOARD_MIN_HEIGHT_DP = 200;

    private final View mRootView;
    private final SoftKeyboardToggleListener mCallback;
    private final float mScreenDensity;
    private Boolean mPrevValue = null;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        mCallback = listener;
        mRootView = activity.findViewById(android.R.id.content);
        mScreenDensity = activity.getResources().getDisplayMetrics().density;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(activity, listener);
    }

    /**
     * Reports only changes, and the first state seen.
     */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visible);
        int heightDiff = mRootView.getRootView().getHeight() - (visible.bottom - visible.top);
        boolean isVisible = heightDiff / mScreenDensity > KEYBOARD_MIN_HEIGHT_DP;
        if (mPrevValue == null || isVisible != mPrevValue) {
            mPrevValue = isVisible;
            mCallback.onToggleSoftKeyboard(isVisible);
        }
    }
}
