package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
public final class SharedDecodeState {
    public static final Object lock = new Object();
    /**
     * Every caller shares these fields, so read or write them only while holding lock.
     */
    public static int length;
    public static int index;

    private SharedDecodeState() {
    }
}
