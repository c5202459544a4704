package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told by the ConnectionGate once it is ready.
 */
interface ReadyCallback {
    /**
     * Takes no arguments; any state must come from the implementing object.
     */
    void onReady();
}
