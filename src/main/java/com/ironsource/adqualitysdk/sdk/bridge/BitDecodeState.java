package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
public final class BitDecodeState {
    public static final Object lock = new Object();
    /**
     * These fields are static and so shared by every caller; read or write them only while holding
     * lock.
     */
    public static int index;
    public static int position;

    private BitDecodeState() {
    }
}
