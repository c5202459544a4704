package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class XorState {
    /**
     * This lock is unique to this state, so other decoders never block on it.
     */
    static final Object lock = new Object();
    static int key;
    static int index;

    private XorState() {
    }
}
