// Stand-in for com.cleanwiz.applock.ui.widget.actionview.CloseAction: the "close" icon, an X.
package com.cleanwiz.applock.ui.widget.actionview;

public class CloseAction extends Action {

    @Override
    float[] getLineData() {
        // The third stroke lies on the first one, since an X has only two.
        return new float[]{
                0.25f, 0.25f, 0.75f, 0.75f,
                0.25f, 0.75f, 0.75f, 0.25f,
                0.25f, 0.25f, 0.75f, 0.75f,
        };
    }
}
