package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class ByteCipherState {
    static final Object lock = new Object();
    /**
     * These fields are static and so shared by every caller; use them only while holding lock.
     */
    static int position;
    static int key;
    static char current;
    static char previous;
    static int count;

    private ByteCipherState() {
    }
}
