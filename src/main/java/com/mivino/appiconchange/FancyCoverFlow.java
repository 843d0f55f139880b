package com.mivino.appiconchange;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery whose items fade, desaturate, shrink and turn around the vertical axis the further
 * they are from the centre. An item at the centre is drawn as is; an item actionDistance pixels
 * (at most half the width) or more away gets the full unselected alpha, saturation, scale and
 * maxRotation.
 */
public class FancyCoverFlow extends Gallery {
    // Gallery's constructor already calls setUnselectedAlpha; the initialisers below run after it
    // and give the defaults until the caller sets its own values.
    private float unselectedAlpha = 1.0f;
    private float unselectedSaturation = 1.0f;
    private float unselectedScale = 1.0f;
    private int maxRotation = 0;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = Integer.MAX_VALUE;

    private final Camera camera = new Camera();
    private final ColorMatrix colorMatrix = new ColorMatrix();
    private final Paint saturationPaint = new Paint();

    public FancyCoverFlow(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Makes the framework ask getChildStaticTransformation for every child it draws.
        setStaticTransformationsEnabled(true);
    }

    /**
     * Alpha of an item at full distance from the centre (0 transparent, 1 opaque).
     */
    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
        invalidate();
    }

    /**
     * Colour saturation of an item at full distance from the centre (0 grey, 1 full colour).
     */
    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
        invalidate();
    }

    /**
     * Scale of an item at full distance from the centre.
     */
    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
        invalidate();
    }

    /**
     * Degrees an item at full distance from the centre is turned around its vertical axis.
     */
    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
        invalidate();
    }

    /**
     * Vertical point items shrink towards: 0 top, 0.5 middle, 1 bottom.
     */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
        invalidate();
    }

    /**
     * Distance in pixels from the centre at which the full effect is reached; values over half
     * the width count as half the width.
     */
    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
        invalidate();
    }

    /**
     * Signed share of the full effect for the child: 0 at the centre, -1 or 1 at the action
     * distance and beyond.
     */
    private float getEffectAmount(View child) {
        int distance = Math.min(actionDistance, getWidth() / 2);
        if (distance <= 0) {
            return 0;
        }
        float center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float childCenter = child.getLeft() + child.getWidth() / 2f;
        float amount = (childCenter - center) / distance;
        return Math.max(-1f, Math.min(1f, amount));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float amount = getEffectAmount(child);
        float absAmount = Math.abs(amount);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);

        t.setAlpha(1f - (1f - unselectedAlpha) * absAmount);

        int width = child.getWidth();
        int height = child.getHeight();
        Matrix matrix = t.getMatrix();
        // Turn around the vertical axis through the child's centre.
        camera.save();
        camera.rotateY(-amount * maxRotation);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-width / 2f, -height / 2f);
        matrix.postTranslate(width / 2f, height / 2f);
        // Then shrink towards the point given by the scale-down gravity.
        float scale = 1f - (1f - unselectedScale) * absAmount;
        matrix.postScale(scale, scale, width / 2f, height * scaleDownGravity);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float saturation = 1f - (1f - unselectedSaturation) * Math.abs(getEffectAmount(child));
        if (saturation >= 1f) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Draws the child through a layer whose paint takes colour away. The layer covers the whole
        // view, since a turned child can reach past its own bounds.
        colorMatrix.setSaturation(saturation);
        saturationPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), saturationPaint);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(count);
        return result;
    }
}
