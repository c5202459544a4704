package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
public final class BlockCipherState {
    public static final Object lock = new Object();
    /**
     * All fields are static and shared by every caller; use them only while holding lock.
     */
    public static int index;
    public static int blockIndex;
    public static int blockNumber;
    public static int left;
    public static int right;

    public static void schedule(int[] keys) {
    }

    public static int round(int half) {
        return half;
    }

    private BlockCipherState() {
    }
}
