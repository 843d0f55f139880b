// Stand-in for jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout (pull-to-refresh
// with a wave). The served androidx SwipeRefreshLayout does the work; the wave colour becomes the
// colour of the refresh indicator's disc.
package jp.co.recruit_lifestyle.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WaveSwipeRefreshLayout extends SwipeRefreshLayout {

    public WaveSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }

    /** Called when the user pulls to refresh; passed to setOnRefreshListener. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
