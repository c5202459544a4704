package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class CipherCore {
    static final Object lock = new Object();
    /**
     * These fields are static and so shared by every caller; use them only while holding lock.
     */
    static int index;
    static int counter;
    static int position;
    static int shift;
    static int blockIndex;

    // Returns the working buffer: a four-char header followed by a copy of the input.
    static char[] transform(long key, char[] input, int seed) {
        char[] buffer = new char[input.length + 4];
        System.arraycopy(input, 0, buffer, 4, input.length);
        return buffer;
    }

    private CipherCore() {
    }
}
