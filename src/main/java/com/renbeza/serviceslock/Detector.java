package com.renbeza.serviceslock;

import android.content.Context;

/**
 * Tells which package is in front.
 */
public interface Detector {
    String getForegroundApp(Context context);
}
