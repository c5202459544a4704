package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class ShortDecoder {
    static final Object lock = new Object();
    /**
     * Every caller shares these fields, so touch them only while holding lock.
     */
    static int position;
    static int key;
    static char current;
    static char previous;
    static int counter;

    private ShortDecoder() {
    }
}
