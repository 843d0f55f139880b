// Stand-in for com.androidtutorialpoint.imageview.PhotoView (zoomable ImageView): a thin shim over
// the served uk.co.senab.photoview.PhotoView, which does the work.
package com.androidtutorialpoint.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
