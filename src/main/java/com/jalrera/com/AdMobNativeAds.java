/*
 * Binds a loaded AdMob NativeAd into an already inflated layout held by a LinearLayout, with one
 * method for general screens and one for the lock screen. Each method finds the NativeAdView and
 * its child views by id and registers them as the ad's asset views. It picks the MediaView for
 * video ads and otherwise the ImageView with the first image. It then fills the headline, body and
 * call-to-action text, handles a missing icon, and hands the ad to NativeAdView.setNativeAd only
 * after all of that.
 */
package com.jalrera.com;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalronia.gallerylock.ninexsoftech.R;

public class AdMobNativeAds {

    /**
     * Precondition: the layout must hold every id looked up here, with a TextView at the title id
     * and a Button at the call-to-action id, or the casts and setters below fail.
     */
    public static void ShowNativeAdsAdmob(final NativeAd nativeAd, LinearLayout nativeAdView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback only passes onVideoEnd to the superclass, so the end of a video triggers
        // nothing extra.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        NativeAdView adView = nativeAdView.findViewById(R.id.UnifiedNativeAdView);
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = nativeAdView.findViewById(R.id.ad_image);
        TextView mTxtDescription = nativeAdView.findViewById(R.id.native_ad_social_context);

        adView.setCallToActionView(nativeAdView.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(nativeAdView.findViewById(R.id.adicon));
        adView.setHeadlineView(nativeAdView.findViewById(androidx.media.R.id.title));

        // Only one media asset is registered. A video ad gets the MediaView and the image is
        // hidden; any other ad gets the ImageView and the MediaView is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Expects at least one image in a non-video ad, because get(0) throws on an empty
            // list.
            NativeAd.Image img = nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(img.getDrawable());
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        mTxtDescription.setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            // INVISIBLE keeps the icon slot in the layout, and the slot is then fixed at 50 by 50
            // pixels.
            adView.getIconView().setVisibility(View.INVISIBLE);

            adView.getIconView().getLayoutParams().height = 50;
            adView.getIconView().getLayoutParams().width = 50;
        }
        // Comes last so the SDK sees every asset view registered above.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Does the same binding as ShowNativeAdsAdmob, except that the body view is hidden and a
     * missing icon is only made invisible, with no resizing.
     */
    public static void LockScreenShowNativeAdsAdmob(final NativeAd nativeAd, LinearLayout nativeAdView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        NativeAdView adView = nativeAdView.findViewById(R.id.UnifiedNativeAdView);

        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = nativeAdView.findViewById(R.id.ad_image);
        TextView mTxtDescription = nativeAdView.findViewById(R.id.native_ad_social_context);
        // The body text is still set below, but it stays hidden.
        mTxtDescription.setVisibility(View.GONE);

        adView.setCallToActionView(nativeAdView.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(nativeAdView.findViewById(R.id.adicon));
        adView.setHeadlineView(nativeAdView.findViewById(androidx.media.R.id.title));

        if (vc.hasVideoContent()) {
            mainImageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaView);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            NativeAd.Image img = nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(img.getDrawable());
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        mTxtDescription.setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            adView.getIconView().setVisibility(View.INVISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
