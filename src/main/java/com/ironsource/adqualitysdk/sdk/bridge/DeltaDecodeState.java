package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class DeltaDecodeState {
    /**
     * Any code that reads or writes the fields below must hold this lock first.
     */
    static final Object lock = new Object();
    static int index;
    static int pointer;
    static int position;
    static int mask;
    static int key;
    static char current;
    static char previous;

    private DeltaDecodeState() {
    }
}
