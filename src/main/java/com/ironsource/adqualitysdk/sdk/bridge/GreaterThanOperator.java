/*
 * Answers the strict greater-than test and supplies the operator's symbol. isValid returns true
 * only for an int above zero, so 0 fails here while the greater-or-equal operator accepts it.
 * symbol decrypts a fixed two-char string with decryptFeistel and interns the kept part.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

/**
 * The > operator. Its symbol is a two-char string decoded with a TEA-style reverse round loop.
 */
public final class GreaterThanOperator extends ComparisonOperator {
    private static int flowSeed = 1;
    private static int flowStep;
    private static char key1 = '\u8d4d';
    private static char key0 = '\uf714';
    private static char key3 = '\u0eef';
    private static char key2 = '\u10a4';

    public GreaterThanOperator(Condition left, Condition right, Options options) {
        super(left, right, options);
    }

    @Override
    final boolean isValid(int value) {
        if (value > 0) {
            int next = flowSeed + 117;
            flowStep = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = flowSeed + 35;
        flowStep = next % 128;
        int parity = next % 2;
        return false;
    }

    @Override
    public final String symbol() {
        int next = flowSeed + 83;
        flowStep = next % 128;
        int parity = next % 2;
        // resolveOpacity returns its first argument when both opacities are equal, so this passes
        // length 1 and only the first of the two decrypted chars is kept.
        String decoded = decryptFeistel("\u153e\u95d1", Drawable.resolveOpacity(0, 0) + 1).intern();
        int after = flowSeed + 121;
        flowStep = after % 128;
        if (after % 2 != 0) {
            int unused = 61 / 0;
        }
        return decoded;
    }

    // Decrypts char pairs with 16 TEA-style rounds and keeps the first length chars.
    private static String decryptFeistel(String str, int length) {
        char[] data = str != null ? str.toCharArray() : null;
        String result;
        // DecodeState is static and shared with LessThanOperator, so both must use this lock.
        synchronized (DecodeState.lock) {
            // The input needs an even number of chars, since each step reads index and index + 1;
            // an odd count runs past the end.
            char[] output = new char[data.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (DecodeState.index < data.length) {
                block[0] = data[DecodeState.index];
                block[1] = data[DecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 after every round, ending at -589824
                // after 16 rounds, well inside the int range.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Because + binds tighter than ^, the amount taken off is (low + sum) ^ ((low
                    // << 4) + key0) ^ ((low >>> 5) + key1); the char cast wraps the difference
                    // into 0..65535.
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + key0 ^ (low >>> 5) + key1));
                    block[1] = newHigh;
                    int mixed = newHigh + sum ^ (newHigh << 4) + key2;
                    // The low half is then reduced using the new high half with key2 and key3, so
                    // within one round the high half always changes before the low half.
                    block[0] = (char) (low - ((newHigh >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                output[DecodeState.index] = block[0];
                output[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
