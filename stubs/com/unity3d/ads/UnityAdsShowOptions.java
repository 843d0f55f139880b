// Stand-in for com.unity3d.ads.UnityAdsShowOptions: options for UnityAds.show (none used).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
