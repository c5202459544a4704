/*
 * Answers the strict less-than test and supplies the operator's symbol. isValid returns true only
 * for a negative int; zero and positive values give false. symbol decrypts a fixed two-char string
 * with decodeFeistel, which runs the same round loop as the greater-than operator with different
 * key values, and interns the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The < operator. Its symbol is decoded with the same reverse round loop as GreaterThanOperator but with its
 * own four keys.
 */
public final class LessThanOperator extends ComparisonOperator {
    private static int flowSeed = 1;
    private static char key2 = '\ud0eb';
    private static char key0 = '\ub97a';
    private static char key3 = '\u8f80';
    private static int flowStep;
    private static char key1 = '\u87b0';

    public LessThanOperator(Condition left, Condition right, Options options) {
        super(left, right, options);
    }

    @Override
    final boolean isValid(int value) {
        int seed = flowSeed;
        int next = seed + 105;
        flowStep = next % 128;
        int parity = next % 2;
        if (value < 0) {
            seed += 47;
            flowStep = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String symbol() {
        int next = flowStep + 31;
        flowSeed = next % 128;
        int parity = next % 2;
        // The length is the negated group id looked up for the empty name; only two chars are
        // decoded, so the lookup must return 0, -1 or -2, or the String constructor below throws.
        String decoded = decodeFeistel("\u827d\u276e", -android.os.Process.getGidForName("")).intern();
        int after = flowSeed + 119;
        flowStep = after % 128;
        if (after % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return decoded;
    }

    // Decrypts char pairs with 16 TEA-style rounds and keeps the first length chars.
    private static String decodeFeistel(String str, int length) {
        char[] data = str != null ? str.toCharArray() : null;
        String result;
        // This uses the same DecodeState lock as GreaterThanOperator, because both write the
        // static index.
        synchronized (DecodeState.lock) {
            // The input needs an even number of chars, because each step reads two of them; an odd
            // count runs past the end of data.
            char[] output = new char[data.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (DecodeState.index < data.length) {
                block[0] = data[DecodeState.index];
                block[1] = data[DecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 per round, so all 16 rounds use the same
                // sequence as the greater-than decoder.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // With + binding tighter than ^, the value taken off is (low + sum) ^ ((low <<
                    // 4) + key0) ^ ((low >>> 5) + key1), wrapped to 16 bits by the char cast.
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + key0 ^ (low >>> 5) + key1));
                    block[1] = newHigh;
                    int mixed = newHigh + sum ^ (newHigh << 4) + key2;
                    block[0] = (char) (low - ((newHigh >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                output[DecodeState.index] = block[0];
                output[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }
            // Only the first length chars of the decoded pair become the result; length 1 keeps
            // one char.
            result = new String(output, 0, length);
        }
        return result;
    }
}
