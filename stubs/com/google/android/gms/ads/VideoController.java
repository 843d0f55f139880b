// Stand-in for com.google.android.gms.ads.VideoController: the video part of a native ad's media.
// No ad is ever delivered by these stand-ins, so it never holds or plays a video.
package com.google.android.gms.ads;

public class VideoController {

    VideoController() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    /** No video ever plays, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
