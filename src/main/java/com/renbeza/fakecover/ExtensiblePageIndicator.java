package com.renbeza.fakecover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per pager page. The current page's dot is highlighted; while the pager is
 * being dragged the highlight stretches towards the next dot and then moves onto it.
 */
public class ExtensiblePageIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF selectedRect = new RectF();
    private final float radius;
    private final float gap;
    private int pageCount;
    private int currentPage;
    private float pageOffset;

    public ExtensiblePageIndicator(Context context) {
        this(context, null);
    }

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtensiblePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 10 * density;
        dotPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.DKGRAY);
    }

    /**
     * Takes the page count from the pager's adapter and follows its page changes. The listener is
     * added next to any listener the caller set with setOnPageChangeListener.
     */
    public void initViewPager(ViewPager viewPager) {
        pageCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0;
        viewPager.addOnPageChangeListener(new PageListener());
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dotsWidth = pageCount == 0 ? 0 : (int) Math.ceil(pageCount * 2 * radius + (pageCount - 1) * gap);
        int width = dotsWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        float dotsWidth = pageCount * 2 * radius + (pageCount - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float startX = getPaddingLeft() + (contentWidth - dotsWidth) / 2 + radius;
        float cy = getPaddingTop() + contentHeight / 2;
        float step = 2 * radius + gap;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, dotPaint);
        }
        // In the first half of a drag the right end stretches to the next dot; in the second half
        // the left end follows it.
        float left = startX + currentPage * step - radius;
        float right = startX + currentPage * step + radius;
        if (pageOffset > 0 && currentPage < pageCount - 1) {
            right += step * Math.min(1f, pageOffset * 2);
            left += step * Math.max(0f, pageOffset * 2 - 1);
        }
        selectedRect.set(left, cy - radius, right, cy + radius);
        canvas.drawRoundRect(selectedRect, radius, radius, selectedPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                pageOffset = 0;
                invalidate();
            }
        }
    }
}
