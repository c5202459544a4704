package com.ironsource.adqualitysdk.sdk.i;

/** The switch that makes AdMob's provider pick its fallback adapter without probing for the SDK class. */
final class Prode {
    /**
     * A static boolean starts false, so by default the provider probes for the SDK class.
     */
    private static boolean enabled;

    private Prode() {
    }

    static boolean isEnabled() {
        return enabled;
    }
}
