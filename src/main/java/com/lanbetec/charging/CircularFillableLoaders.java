/*
 * Draws a round gauge as three layers: a translucent disc, a sine-wave fill clipped to the circle,
 * and a white ring. setProgress sets how far down the water surface sits and setAmplitudeRatio how
 * tall the wave is; each only stores its value and redraws. An endless animator created on attach
 * moves waveShift from 0 to 1 each period. Every frame redraws the wave shifted by that share of a
 * wave length, so it scrolls sideways.
 */
package com.lanbetec.charging;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round gauge with a moving wave. The progress is the empty share of the circle: 0 draws it
 * full, 100 empty (CommonActivity passes 100 - battery level). The wave runs while the view is
 * attached to a window.
 */
public class CircularFillableLoaders extends View {
    /**
     * One full cycle of waveShift, so the wave moves one wave length, the circle's diameter, in
     * each period.
     */
    private static final long WAVE_PERIOD_MS = 1500;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Path wavePath = new Path();
    private ValueAnimator waveAnimator;
    private float amplitudeRatio = 0.05f;
    private int progress = 50;
    /**
     * Horizontal shift of the wave, as a share of one wave length (0 to 1).
     */
    private float waveShift;

    public CircularFillableLoaders(Context context) {
        this(context, null);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.argb(60, 255, 255, 255));
        wavePaint.setColor(Color.rgb(76, 175, 80));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The border is 2 dp converted to pixels; onDraw takes this width off the radius so the
        // ring stays inside the view.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Wave height as a share of the view height.
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /**
     * @param progress empty share of the circle in percent, clamped to 0..100
     */
    public void setProgress(int progress) {
        // Example: 130 is stored as 100, and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach, since detaching cancels and drops the old one.
        waveAnimator = ValueAnimator.ofFloat(0f, 1f);
        waveAnimator.setDuration(WAVE_PERIOD_MS);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveShift = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 200 x 120 px content area with a 2 px border gives radius 58. A view too
        // small to hold the border returns before drawing anything.
        float radius = Math.min(width, height) / 2f - borderPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float top = cy - radius;
        float bottom = cy + radius;

        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawCircle(cx, cy, radius, backgroundPaint);

        // Water surface: progress 0 puts it at the top of the circle, 100 at the bottom.
        float level = top + (bottom - top) * progress / 100f;
        // The amplitude scales with the whole view height, padding included, not with the radius.
        float amplitude = getHeight() * amplitudeRatio;
        float waveLength = 2 * radius;
        float left = cx - radius;
        float right = cx + radius;
        wavePath.reset();
        // The path starts at the bottom left, follows the wave across, then drops to the bottom
        // right and closes, which fills everything below the surface.
        wavePath.moveTo(left, bottom);
        // Points are about a thirtieth of the radius apart, at least 1 px; radius 58 gives a step
        // near 1.93, about 60 points across the diameter.
        float step = Math.max(1f, radius / 30f);
        // Running one step past the right edge makes the last segment reach it; the clip hides the
        // overshoot.
        for (float x = left; x <= right + step; x += step) {
            double angle = 2 * Math.PI * ((x - left) / waveLength + waveShift);
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        wavePath.lineTo(right + step, bottom);
        wavePath.close();

        int count = canvas.save();
        // The clip trims the fill to the disc; save and restore keep it from clipping the border
        // drawn next.
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restoreToCount(count);

        // The ring is drawn last so it covers the wave's edge against the circle.
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
