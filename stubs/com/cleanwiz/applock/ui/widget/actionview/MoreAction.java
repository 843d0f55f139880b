// Stand-in for com.cleanwiz.applock.ui.widget.actionview.MoreAction: the "more" icon, three dots
// in a column.
package com.cleanwiz.applock.ui.widget.actionview;

public class MoreAction extends Action {

    // A dot is a stroke just long enough for its round caps to be drawn.
    private static final float DOT = 0.001f;

    @Override
    float[] getLineData() {
        return new float[]{
                0.5f, 0.2f, 0.5f, 0.2f + DOT,
                0.5f, 0.5f, 0.5f, 0.5f + DOT,
                0.5f, 0.8f, 0.5f, 0.8f + DOT,
        };
    }
}
