package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told by the EventTracker once it is ready.
 */
interface ReadyCallback {
    void onReady();
}
