// Stand-in for com.unity3d.services.core.properties.SdkProperties: whether the Unity Ads SDK
// has finished initializing (set by the stand-in UnityAds.initialize).
package com.unity3d.services.core.properties;

public class SdkProperties {

    private static boolean initialized;

    private SdkProperties() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SdkProperties.initialized = initialized;
    }
}
