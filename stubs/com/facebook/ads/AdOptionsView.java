// Stand-in for com.facebook.ads.AdOptionsView: the AdChoices icon of a native ad. A plain
// LinearLayout; the stand-in ads never load, so it has no icon to draw.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context) {
        super(context);
    }

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    /** No icon is drawn, so the colour is not used. */
    public void setIconColor(int color) {
    }
}
