/*
 * Computes a remainder for two Numbers and supplies the operator's symbol. calculate picks the
 * widest type present: any Double gives a double remainder, otherwise any Long gives a long one,
 * and only when neither input is Long or Double is int used. symbol runs a fixed five-char string
 * through bitwiseXor with a seed drawn from the process id.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ModuloOperator extends ArithmeticOperator {
    private static int flowSeed = 1;
    private static long key = -947494485219374708L;
    private static int flowStep = 0;

    public ModuloOperator(Condition left, Condition right, Options options) {
        super(left, right, options);
    }

    @Override
    public final Number calculate(Number first, Number second) {
        // Float or Short inputs take the int path and are truncated: Float 7.5 and Integer 2 give
        // 7 % 2 = 1. Integer remainders by zero throw ArithmeticException, the double path gives
        // NaN, and Integer.MIN_VALUE % -1 yields 0.
        if (!(first instanceof Double) && !(second instanceof Double)) {
            if (!(first instanceof Long)) {
                int next = flowSeed + 105;
                flowStep = next % 128;
                int parity = next % 2;
                if (!(second instanceof Long)) {
                    return first.intValue() % second.intValue();
                }
            }
            Long result = first.longValue() % second.longValue();
            int next = flowSeed + 87;
            flowStep = next % 128;
            if (next % 2 != 0) {
                int unused = 12 / 0;
            }
            return result;
        }
        return first.doubleValue() % second.doubleValue();
    }

    @Override
    public final String symbol() {
        int next = flowSeed + 105;
        flowStep = next % 128;
        return bitwiseXor("\ufb1a\u905a\ufb3f\u67e3\u2e97",
                next % 2 != 0 ? android.os.Process.myPid() + 119 : android.os.Process.myPid() >> 22).intern();
    }

    // Transforms the chars, then XORs each one after the four-char header with the key stream.
    private static String bitwiseXor(String str, int seed) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherCore.lock) {
            char[] chars = CipherCore.transform(key, input, seed);
            // The first four chars act as a header: they are XORed into the rest by position
            // (index % 4) and left out of the result.
            CipherCore.index = 4;
            while (CipherCore.index < chars.length) {
                CipherCore.shift = CipherCore.index - 4;
                // The first char after the header is XORed with chars[0] and 0 * key only; the
                // long product is cut to its low 16 bits by the char cast.
                chars[CipherCore.index] = (char) (int) (chars[CipherCore.index] ^ chars[CipherCore.index % 4] ^ CipherCore.shift * key);
                CipherCore.index++;
            }
            // If transform returns five chars, the result is the single char after the header.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
