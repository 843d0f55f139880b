/*
 * A ViewPager that stops any running slideshow on every touch it inspects. It catches
 * IllegalArgumentException from the base interception and returns false, so the touch goes on to
 * the child view.
 */
package com.renbeza.galleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.telterio.dilog.SlideShowDilog;

public class HackyViewPager extends ViewPager
{
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HackyViewPager(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Runs before the base class on every event, so any touch stops the slideshow.
            SlideShowDilog.stop_slideshow();
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
