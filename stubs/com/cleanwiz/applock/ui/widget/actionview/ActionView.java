// Stand-in for com.cleanwiz.applock.ui.widget.actionview.ActionView: a view drawing an Action
// icon (white strokes) that morphs into the next action given to setAction. It starts as
// MoreAction.
package com.cleanwiz.applock.ui.widget.actionview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ActionView extends View {

    private static final long MORPH_DURATION = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] fromLines;
    private float[] toLines;
    private float progress = 1f;
    private int rotation;
    private ValueAnimator animator;

    public ActionView(Context context) {
        super(context);
        init();
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        toLines = new MoreAction().getLineData();
        fromLines = toLines;
    }

    /**
     * Morphs the icon from what it shows now into the given action. A non-zero rotation also
     * turns the icon half a turn clockwise while it changes; 0 changes it in place.
     */
    public void setAction(Action action, int rotation) {
        fromLines = currentLines();
        toLines = action.getLineData();
        this.rotation = rotation;
        if (animator != null) {
            animator.cancel();
        }
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(MORPH_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        invalidate();
    }

    private float[] currentLines() {
        float[] lines = new float[toLines.length];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = fromLines[i] + (toLines[i] - fromLines[i]) * progress;
        }
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        paint.setStrokeWidth(size / 10f);

        canvas.save();
        if (rotation != 0) {
            canvas.rotate((progress - 1f) * 180f, left + size / 2f, top + size / 2f);
        }
        float[] lines = currentLines();
        for (int i = 0; i < Action.LINE_COUNT; i++) {
            canvas.drawLine(left + lines[i * 4] * size, top + lines[i * 4 + 1] * size,
                    left + lines[i * 4 + 2] * size, top + lines[i * 4 + 3] * size, paint);
        }
        canvas.restore();
    }
}
