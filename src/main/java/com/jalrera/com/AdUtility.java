/*
 * Holds shared ad settings as public static, mutable fields. The short type codes are compared
 * case-insensitively against configured ad types to choose a network, and the other fields hold
 * unit and placement ids and timing values in milliseconds.
 */
package com.jalrera.com;

public class AdUtility
{
    public static String NativeAdMobAds = "NAB";    //AB=AdmobAdstype,FB=Facebook Ads type,UT=Unity Ads type
    public static String AdMobAds = "AB";
    public static String BiddingAds = "BD";
    public static String UnityAds = "UT";
    public static String FacebookAds = "FB";
    public static String Nativeadtype = "NAB";    //Native Ads type
    public static String NativeAdsFacebook = "NFB";
    public static String NativeBiddingAds = "NBD";
    /**
     * The error fallback native type defaults to the same code as NativeAdMobAds and Nativeadtype.
     */
    public static String NativeErrorAdType = "NAB";
    public static String placementId = "video";

    public static boolean testMode = false;
    /**
     * 90 minutes in milliseconds: 90 * 60000 = 5,400,000.
     */
    public static int fulladstime = 90 * 60000;    //full size ads time
    /**
     * 10 minutes in milliseconds: 10 * 60000 = 600,000.
     */
    public static int Nativeadstime = 10 * 60000;

    /**
     * FulladdDisplay passes this to AdSettings.addTestDevice before each Facebook interstitial
     * load.
     */
    public static String hashid = "YOUR_TEST_DEVICE_HASH";

    public static String AdmobNativeAdId = "YOUR_ADMOB_NATIVE_AD_ID";
    public static String AdmobBiddingNativeAdId = "YOUR_ADMOB_BIDDING_NATIVE_AD_ID";
    public static String AdmobBiddingLockScreenNativeAdId = "YOUR_ADMOB_BIDDING_LOCKSCREEN_NATIVE_AD_ID";
    public static String AdmobFullAdId = "YOUR_ADMOB_FULL_AD_ID";
    public static String AdmobBiddingFullAdId = "YOUR_ADMOB_BIDDING_FULL_AD_ID";
    public static String AdmobBiddingLockScreenFullAdId = "YOUR_ADMOB_BIDDING_LOCKSCREEN_FULL_AD_ID";   //Full Screen Bidding

    public static String FacebookNativeAdLockScreen = "YOUR_FACEBOOK_NATIVE_LOCKSCREEN_PLACEMENT_ID";
    public static String FacebookNativeAdUnderID = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String FacebookFullAdLockScreen = "YOUR_FACEBOOK_FULL_LOCKSCREEN_PLACEMENT_ID";
    public static String FacebookFullAd_under_ID = "YOUR_FACEBOOK_FULL_PLACEMENT_ID";

    //Unity ADS
    public static String unityGameID = "YOUR_UNITY_GAME_ID";

}
