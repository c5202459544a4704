package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class StreamCipherState {
    static final Object lock = new Object();
    /**
     * Every caller shares these fields, so touch them only while holding lock.
     */
    static int index;
    static char tempChar;
    static char value;

    private StreamCipherState() {
    }
}
