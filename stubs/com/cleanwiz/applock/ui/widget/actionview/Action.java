// Stand-in for com.cleanwiz.applock.ui.widget.actionview.Action: an icon that ActionView draws,
// made of LINE_COUNT strokes so that one action can morph into another.
package com.cleanwiz.applock.ui.widget.actionview;

public abstract class Action {

    static final int LINE_COUNT = 3;

    /**
     * LINE_COUNT strokes as x1, y1, x2, y2 each, in a unit square (0..1) that ActionView scales
     * to its size.
     */
    abstract float[] getLineData();
}
