// Stand-in for com.five_corp.ad.FiveAd, a class of the Five SDK (not in the build), for our bridge/FiveAdBridge.java.
package com.five_corp.ad;

public final class FiveAd {
    // The version of this stand-in.
    private static final String SDK_SEMANTIC_VERSION = "1.0.0";
    private static FiveAd singleton;

    public static String getSdkSemanticVersion() {
        return SDK_SEMANTIC_VERSION;
    }

    public static synchronized FiveAd getSingleton() {
        if (singleton == null) {
            singleton = new FiveAd();
        }
        return singleton;
    }
}
