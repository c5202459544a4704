package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class CharShiftState {
    static final Object lock = new Object();
    /**
     * These fields are static and so shared by every caller; use them only while holding lock.
     */
    static int index;
    static char current;
    static int shift;

    private CharShiftState() {
    }
}
