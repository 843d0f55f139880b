// Stand-in for com.pip.chiralcode.colorpicker.CustomSeekBar: a SeekBar whose track is drawn as
// consecutive coloured sections (see ProgressItem), with the thumb on top.
package com.pip.chiralcode.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class CustomSeekBar extends SeekBar {

    private final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<ProgressItem> progressItemsList = new ArrayList<>();

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initData(ArrayList<ProgressItem> progressItemsList) {
        this.progressItemsList = progressItemsList;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The sections fill the middle third of the view's height, like a thick track.
        float top = getHeight() / 3f;
        float bottom = getHeight() * 2f / 3f;
        float sectionLeft = left;
        for (ProgressItem item : progressItemsList) {
            float sectionRight = sectionLeft + trackWidth * item.progressItemPercentage / 100f;
            sectionPaint.setColor(getResources().getColor(item.color));
            canvas.drawRect(sectionLeft, top, sectionRight, bottom, sectionPaint);
            sectionLeft = sectionRight;
        }
        super.onDraw(canvas);
    }
}
