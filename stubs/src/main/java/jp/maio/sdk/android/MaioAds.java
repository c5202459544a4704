// Stand-in for jp.maio.sdk.android.MaioAds, a class of the maio SDK (not in the build), for our bridge/MaioAdapter.java.
package jp.maio.sdk.android;

public final class MaioAds {
    // The version of this stand-in.
    private static final String SDK_VERSION = "1.0.0";
    private static MaioAdsListenerInterface listener;

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }

    // Shows the ad of a zone: the listener set last hears it.
    public static void show(String zoneId) {
        // Displays nothing and calls back at once, unlike maio, which plays the ad first.
        if (listener != null) {
            listener.onAdShown(zoneId);
        }
    }
}
