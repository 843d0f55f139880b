package com.callevex.lockscre;

/**
 * Told by HomeWatcher when the Home key (onHomePressed) or the recent-apps key
 * (onHomeLongPressed) closes the system dialogs.
 */
public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
