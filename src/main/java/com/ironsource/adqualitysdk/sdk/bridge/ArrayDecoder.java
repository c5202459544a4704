package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class ArrayDecoder {
    static final Object lock = new Object();
    /**
     * These fields are static and so shared by every caller; read or write them only while holding
     * lock.
     */
    static int index;
    static int offset;

    static char[] decodeChars(long key, char[] input, int seed) {
        return CipherCore.transform(key, input, seed);
    }

    private ArrayDecoder() {
    }
}
