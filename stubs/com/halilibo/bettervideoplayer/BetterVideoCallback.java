// Stand-in for com.halilibo.bettervideoplayer.BetterVideoCallback: playback and controls events of
// a BetterVideoPlayer.
package com.halilibo.bettervideoplayer;

public interface BetterVideoCallback {

    void onStarted(BetterVideoPlayer player);

    void onPaused(BetterVideoPlayer player);

    void onPreparing(BetterVideoPlayer player);

    void onPrepared(BetterVideoPlayer player);

    void onBuffering(int percent);

    void onCompletion(BetterVideoPlayer player);

    void onError(BetterVideoPlayer player, Exception e);

    void onToggleControls(BetterVideoPlayer player, boolean isShowing);
}
