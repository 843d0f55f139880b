// Stand-in for com.google.android.gms.ads.LoadAdError: the error handed to failed-load callbacks.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
