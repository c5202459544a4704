package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class SeededCipherState {
    static final Object lock = new Object();
    static int position;
    static int offset;

    /**
     * Passes key, input and seed unchanged to CipherCore.transform and returns what it returns.
     */
    static char[] prepare(long key, char[] input, int seed) {
        return CipherCore.transform(key, input, seed);
    }

    private SeededCipherState() {
    }
}
