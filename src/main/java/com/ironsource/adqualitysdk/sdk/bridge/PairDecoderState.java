package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class PairDecoderState {
    /**
     * All fields are static and shared; read or write them only inside synchronized (lock).
     */
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;

    private PairDecoderState() {
    }
}
