package com.lanbetec.charging;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that, while Shimmer runs on it, draws its text through a light band that sweeps from
 * left to right.
 */
public class ShimmerTextView extends TextView {
    private final Matrix gradientMatrix = new Matrix();
    private LinearGradient gradient;
    private int gradientWidth;
    private int gradientColor;
    private boolean shimmering;
    /**
     * Position of the band: 0 just left of the text, 1 just right of it.
     */
    private float gradientPosition;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        invalidate();
    }

    void setGradientPosition(float gradientPosition) {
        this.gradientPosition = gradientPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shimmering && getWidth() > 0) {
            int textColor = getCurrentTextColor();
            // The band is the text colour raised to white in the middle, as wide as the view.
            if (gradient == null || gradientWidth != getWidth() || gradientColor != textColor) {
                gradientWidth = getWidth();
                gradientColor = textColor;
                gradient = new LinearGradient(-gradientWidth, 0, 0, 0,
                        new int[]{textColor, Color.WHITE, textColor},
                        new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            }
            gradientMatrix.setTranslate(2 * gradientWidth * gradientPosition, 0);
            gradient.setLocalMatrix(gradientMatrix);
            getPaint().setShader(gradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
