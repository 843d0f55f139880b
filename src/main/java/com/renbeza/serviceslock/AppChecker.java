/*
 * whenAny and timeout configure the checker and return it for chaining. start keeps the
 * application context, which the detector is handed on every run, and posts the check; the check
 * then reposts itself until stop removes it. The listener stays null until whenAny is called, and
 * a null listener or a null package only skips delivery, while polling goes on.
 */
package com.renbeza.serviceslock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the detector for the foreground package every timeout milliseconds, on the main thread,
 * and hands each package found to the listener.
 */
public class AppChecker {

    public interface Listener {
        void onForeground(String process);
    }

    private static final int DEFAULT_TIMEOUT = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Detector detector = new LollipopDetector();
    private Listener listener;
    private int timeout = DEFAULT_TIMEOUT;
    private Context context;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            String process = detector.getForegroundApp(context);
            if (process != null && listener != null) {
                listener.onForeground(process);
            }
            // timeout is read again on each run, so a change takes effect from the next delay.
            handler.postDelayed(this, timeout);
        }
    };

    public AppChecker whenAny(Listener listener) {
        this.listener = listener;
        return this;
    }

    public AppChecker timeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
        // Without this removal, a second start would run two chains of the check at once.
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void stop() {
        handler.removeCallbacks(check);
    }
}
