package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class ReverseDecoder {
    /**
     * Fields are static and shared; change them only while holding lock.
     */
    static final Object lock = new Object();
    static int length;
    static int index;

    private ReverseDecoder() {
    }
}
