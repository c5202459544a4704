package com.ironsource.adqualitysdk.sdk.bridge;

final class Clock {
    private Clock() {
    }

    /** The current time in milliseconds. */
    static long now() {
        // Wall-clock time, so it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
