package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
public final class DecodeState {
    /**
     * All fields are shared static state; read and write them only while holding this lock.
     */
    public static final Object lock = new Object();
    public static int index;
    public static char currentChar;
    public static int shift;
    public static char temp;
    public static char value;
    public static int key;
    public static char current;
    public static char previous;
    public static int count;

    private DecodeState() {
    }
}
