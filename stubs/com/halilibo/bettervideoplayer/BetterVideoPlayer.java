// Stand-in for com.halilibo.bettervideoplayer.BetterVideoPlayer: a video player view. A platform
// VideoView plays the source; a bottom bar (play/pause, seek bar, time) shows and hides on a tap
// and hides itself 2 s after playback starts. With swipe gestures on, a sideways swipe seeks, an
// up/down swipe on the right half sets the volume and, when a Window was given, on the left half
// the screen brightness.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

/**
 * Unlike the library's player, this one has no toolbar or captions; its only controls are the
 * bottom bar built in init.
 */
public class BetterVideoPlayer extends FrameLayout {

    private static final long HIDE_DELAY = 2000;
    private static final long PROGRESS_INTERVAL = 200;

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_SEEK = 1;
    private static final int GESTURE_VOLUME = 2;
    private static final int GESTURE_BRIGHTNESS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;
    private LinearLayout controls;
    private ImageButton playPause;
    private SeekBar seekBar;
    private TextView timeText;
    private GestureDetector gestureDetector;
    private AudioManager audioManager;

    private BetterVideoCallback callback;
    private int initialPosition;
    /** Set by start() (playing, or to play once prepared) until pause, completion, error or reset. */
    private boolean playRequested;
    private boolean swipeGestures;
    private Window window;

    private int gesture;
    private int gestureStartPosition;
    private int gestureStartVolume;
    private float gestureStartBrightness;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isControlsShown() && playRequested) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public BetterVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0x99000000);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        playPause = new ImageButton(context);
        playPause.setBackgroundColor(Color.TRANSPARENT);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playRequested) {
                    pause();
                } else {
                    start();
                }
            }
        });
        controls.addView(playPause);

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    videoView.seekTo(progress);
                    updateTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                scheduleHide();
            }
        });
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        timeText.setPadding(padding, 0, padding, 0);
        controls.addView(timeText);
        updateTime(0);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (callback != null) {
                            callback.onBuffering(percent);
                        }
                    }
                });
                seekBar.setMax(mp.getDuration());
                if (initialPosition > 0) {
                    videoView.seekTo(initialPosition);
                    initialPosition = 0;
                }
                updateProgress();
                if (callback != null) {
                    callback.onPrepared(BetterVideoPlayer.this);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playRequested = false;
                playPause.setImageResource(android.R.drawable.ic_media_play);
                updateProgress();
                showControls();
                if (callback != null) {
                    callback.onCompletion(BetterVideoPlayer.this);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playRequested = false;
                playPause.setImageResource(android.R.drawable.ic_media_play);
                if (callback != null) {
                    callback.onError(BetterVideoPlayer.this,
                            new Exception("Playback error (what " + what + ", extra " + extra + ")"));
                }
                // Handled here, so VideoView shows no dialog of its own.
                return true;
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gesture = GESTURE_NONE;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isControlsShown()) {
                    hideControls();
                } else {
                    showControls();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!swipeGestures || e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (gesture == GESTURE_NONE) {
                    startGesture(e1, dx, dy);
                }
                onGesture(dx, dy);
                return true;
            }
        });
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        videoView.setVideoURI(source);
        if (callback != null) {
            callback.onPreparing(this);
        }
    }

    /** Stops playback and drops the source; setSource loads a new one. */
    public void reset() {
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        videoView.stopPlayback();
        playRequested = false;
        initialPosition = 0;
        playPause.setImageResource(android.R.drawable.ic_media_play);
        seekBar.setProgress(0);
        updateTime(0);
    }

    /** This player shows no captions, so there are none to remove. */
    public void removeCaptions() {
    }

    /** Plays the source; before it is prepared, playback starts as soon as it is. */
    public void start() {
        playRequested = true;
        videoView.start();
        playPause.setImageResource(android.R.drawable.ic_media_pause);
        if (callback != null) {
            callback.onStarted(this);
        }
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        scheduleHide();
    }

    public void pause() {
        playRequested = false;
        videoView.pause();
        playPause.setImageResource(android.R.drawable.ic_media_play);
        handler.removeCallbacks(hideRunnable);
        updateProgress();
        if (callback != null) {
            callback.onPaused(this);
        }
    }

    /** The position (ms) playback starts from once the source is prepared. */
    public void setInitialPosition(int position) {
        initialPosition = position;
    }

    /** The playback position in ms (0 before the source is prepared). */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /** Sideways swipes seek; up/down swipes set the volume. */
    public void enableSwipeGestures() {
        swipeGestures = true;
    }

    /** As enableSwipeGestures(), and up/down swipes on the left half set the window's brightness. */
    public void enableSwipeGestures(Window window) {
        swipeGestures = true;
        this.window = window;
    }

    public boolean isControlsShown() {
        return controls.getVisibility() == View.VISIBLE;
    }

    public void hideControls() {
        handler.removeCallbacks(hideRunnable);
        if (!isControlsShown()) {
            return;
        }
        controls.setVisibility(View.GONE);
        if (callback != null) {
            callback.onToggleControls(this, false);
        }
    }

    private void showControls() {
        if (!isControlsShown()) {
            controls.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.onToggleControls(this, true);
            }
        }
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        scheduleHide();
    }

    private void scheduleHide() {
        handler.removeCallbacks(hideRunnable);
        if (playRequested) {
            handler.postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    private void startGesture(MotionEvent down, float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            gesture = GESTURE_SEEK;
            gestureStartPosition = videoView.getCurrentPosition();
        } else if (window != null && down.getX() < getWidth() / 2f) {
            gesture = GESTURE_BRIGHTNESS;
            float brightness = window.getAttributes().screenBrightness;
            gestureStartBrightness = brightness < 0 ? 0.5f : brightness;
        } else {
            gesture = GESTURE_VOLUME;
            gestureStartVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void onGesture(float dx, float dy) {
        if (gesture == GESTURE_SEEK) {
            int duration = videoView.getDuration();
            if (duration <= 0 || getWidth() == 0) {
                return;
            }
            int position = gestureStartPosition + Math.round(dx / getWidth() * duration);
            position = Math.max(0, Math.min(duration, position));
            videoView.seekTo(position);
            seekBar.setProgress(position);
            updateTime(position);
        } else if (gesture == GESTURE_BRIGHTNESS) {
            if (getHeight() == 0) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = Math.max(0.01f, Math.min(1f, gestureStartBrightness - dy / getHeight()));
            window.setAttributes(attributes);
        } else if (gesture == GESTURE_VOLUME) {
            if (getHeight() == 0) {
                return;
            }
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = gestureStartVolume - Math.round(dy / getHeight() * max);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        }
    }

    private void updateProgress() {
        int position = videoView.getCurrentPosition();
        seekBar.setProgress(position);
        updateTime(position);
    }

    private void updateTime(int position) {
        timeText.setText(formatTime(position) + " / " + formatTime(Math.max(0, videoView.getDuration())));
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        super.onDetachedFromWindow();
    }
}
