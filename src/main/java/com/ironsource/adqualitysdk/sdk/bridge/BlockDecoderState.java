package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class BlockDecoderState {
    static final Object lock = new Object();
    /**
     * These fields are static and so shared by every caller; use them only while holding lock.
     */
    static int index;
    static int left;
    static int right;

    static void transformKeys(int[] keys) {
    }

    static int roundFunction(int half) {
        return half;
    }

    private BlockDecoderState() {
    }
}
