/*
 * Has only static fields and a private constructor, so every field is shared by all callers and
 * threads; nothing in this class reads or writes them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of one string decoder, used under its lock.
 */
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static char charA;
    static char charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
    static char first;
    static char second;
    static char firstChar;
    static char secondChar;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
    static char temp;
    static char lastChar;
    static char value;

    private CipherState() {
    }
}
