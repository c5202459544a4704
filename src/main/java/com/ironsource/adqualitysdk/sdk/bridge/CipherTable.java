package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class CipherTable {
    /**
     * Every field below is shared static state; read and write them only while holding this lock.
     */
    static final Object lock = new Object();
    static int index;
    static char charA;
    static char charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;

    private CipherTable() {
    }
}
