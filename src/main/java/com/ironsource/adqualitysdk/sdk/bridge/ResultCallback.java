package com.ironsource.adqualitysdk.sdk.bridge;

/** Receives a network's config file once the loader has it. */
interface ResultCallback {
    /**
     * Implementations get the whole file in one call, as a single String.
     */
    void onResult(String file);
}
