// Stand-in for com.facebook.ads.Ad: the ad handed to Audience Network listener callbacks.
package com.facebook.ads;

public interface Ad {
}
