package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class StringDecoder {
    static final Object lock = new Object();
    /**
     * Every caller shares index, so touch it only while holding lock.
     */
    static int index;

    private StringDecoder() {
    }
}
