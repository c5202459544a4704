// Stand-in for com.amazon.device.ads.AdRegistration, a class of the Amazon APS SDK (not in the build), for our bridge/ApsBidBridge.java.
package com.amazon.device.ads;

public final class AdRegistration {
    // The version of this stand-in.
    private static final String VERSION = "1.0.0";
    private static String appKey;

    public static String getVersion() {
        return VERSION;
    }

    public static String getAppKey() {
        return appKey;
    }
}
