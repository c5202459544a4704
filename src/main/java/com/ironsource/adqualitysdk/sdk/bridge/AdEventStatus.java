package com.ironsource.adqualitysdk.sdk.bridge;

/** The load status of a network. */
final class AdEventStatus {
    private AdEventStatus() {
    }

    enum Kind {
        LOADING, LOADED, DISABLED
    }
}
