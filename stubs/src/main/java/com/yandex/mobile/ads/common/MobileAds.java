// Stand-in for com.yandex.mobile.ads.common.MobileAds, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.yandex.mobile.ads.common;

public final class MobileAds {
    // The version of this stand-in.
    private static final String LIBRARY_VERSION = "1.0.0";

    public static String getLibraryVersion() {
        // A fixed value here, unlike Yandex, which returns its real SDK version.
        return LIBRARY_VERSION;
    }
}
