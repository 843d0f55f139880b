/*
 * Renders a Facebook Audience Network NativeAd into one shared view. The layout is inflated once
 * into the static AppCheckServices.adView2, detached from any earlier parent and added to the
 * given NativeAdLayout. It is then filled with the ad text and an AdOptionsView and registered for
 * clicks. Every call rebinds the same view object, and any exception is swallowed, leaving the
 * layout as far as it got.
 */
package com.jalrera.com;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

public class FcaebookNativeAds {
    public static void SetNativeAds(Activity _activity, LinearLayout linearWithNativeAdView, NativeAdLayout nativeAdLayout, NativeAd nativeAd, final boolean isLockscreen) {
        try {
            // Detaches the ad from any views it was registered with earlier, before it is
            // registered again at the end.
            nativeAd.unregisterView();
            if (AppCheckServices.adView2 == null) {
                // Both branches of the ternary inflate the same layout, so isLockscreen does not
                // change it. attachToRoot is false, so the addView below does the attaching.
                AppCheckServices.adView2 = (LinearLayout) LayoutInflater.from(_activity).inflate(isLockscreen ? R.layout.nativeaddlayout : R.layout.nativeaddlayout, nativeAdLayout, false);
            }
            // A view can have only one parent, so an adView2 kept from an earlier container must
            // be removed first or addView throws IllegalStateException.
            if (AppCheckServices.adView2.getParent() != null) {
                ((ViewGroup) AppCheckServices.adView2.getParent()).removeView(AppCheckServices.adView2);
            }
            nativeAdLayout.addView(AppCheckServices.adView2);
            // Show the ad.
            nativeAdLayout.setVisibility(View.VISIBLE);
            LinearLayout adChoicesContainer = AppCheckServices.adView2.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(_activity, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            // Clears the options view left by an earlier call, so the container holds just one.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = AppCheckServices.adView2.findViewById(R.id.adicon);
            TextView nativeAdTitle = AppCheckServices.adView2.findViewById(androidx.media.R.id.title);
            MediaView nativeAdMedia = AppCheckServices.adView2.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = AppCheckServices.adView2.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = AppCheckServices.adView2.findViewById(R.id.textView1);
            Button nativeAdCallToAction = AppCheckServices.adView2.findViewById(R.id.native_ad_call_to_action);
            ImageView _native_close_ad_Linear_layout = AppCheckServices.adView2.findViewById(R.id.cutaddbutton);
            _native_close_ad_Linear_layout.setVisibility(View.GONE);
            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // INVISIBLE keeps the button's space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(
                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            // Only the icon and the button are listed as clickable; the media view is passed
            // separately to registerViewForInteraction.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(AppCheckServices.adView2, nativeAdMedia, nativeAdIcon, clickableViews);
        } catch (Exception e) {

        }
    }
}
