package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.AdQualityCore;
import com.ironsource.adqualitysdk.sdk.bridge.AdQualityCoreInit;

/** The SDK's public entry: start it with an app key, then hand in the ad listener, a segment and the log level. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static void initialize(Context context, String appKey, ISAdQualityInitListener listener) {
        // Only the application context is kept, so the caller's activity is not held. Each call
        // builds a new init, which replaces the core's init listener.
        new AdQualityCoreInit(AdQualityCore.getInstance(), context.getApplicationContext(), appKey).start(listener);
    }

    public static void setAdListener(ISAdQualityAdListener listener) {
        AdQualityCore.getInstance().setAdListener(listener);
    }

    public static void setSegment(ISAdQualitySegment segment) {
        AdQualityCore.getInstance().setSegment(segment);
    }

    public static void setLogLevel(ISAdQualityLogLevel level) {
        // May be called before initialize. Until then the core's level is INFO.
        AdQualityCore.getInstance().setLogLevel(level);
    }
}
