// Stand-in for com.google.android.gms.ads.MediaContent: the media of a native ad
// (type returned by nativead.NativeAd.getMediaContent()).
package com.google.android.gms.ads;

public interface MediaContent {

    VideoController getVideoController();
}
