package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;

public final class EqualsOperator extends EqualityOperator {
    private static int flowSeed;
    private static char[] table;
    private static int flowStep;
    private static char tableWidth;

    static {
        flowSeed = 1;
        table = new char[]{'='};
        flowStep = 0;
        tableWidth = '\u0001';
    }

    public EqualsOperator(Condition left, Condition right, Options options) { super(left, right, options); }

    @Override
    final boolean isValid(int value) {
        int next = flowSeed + 99;
        int state = next % 128;
        flowStep = state;
        int parity = next % 2;
        if (value == 0) {
            state += 103;
            flowSeed = state % 128;
            if (state % 2 == 0) {
                int unused = 39 / 0;
            }
            return true;
        }
        return false;
    }

    @Override 
    final boolean equalsString(String first, String second) {
        int next = flowStep + 11;
        flowSeed = next % 128;
        int parity = next % 2;
        boolean equals = first.equals(second);
        int after = flowSeed + 7;
        flowStep = after % 128;
        int afterParity = after % 2;
        return equals;
    }

    @Override 
    final boolean sameReference(Object first, Object second) {
        int seed = flowSeed;
        int next = seed + 33;
        flowStep = next % 128;
        if (next % 2 != 0) {
            int unused = 22 / 0;
            if (first != second) {
                return false;
            }
        } else if (first != second) {
            return false;
        }
        seed += 121;
        flowStep = seed % 128;
        if (seed % 2 != 0) {
            int unused = 39 / 0;
        }
        return true;
    }

    @Override
    public final String symbol() {
        int next = flowSeed + 21;
        flowStep = next % 128;
        int parity = next % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length;
        int shift;
        if (parity != 0) {
            length = 0 - (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
            float distance = PointF.length(2.0F, 0.0F);
            shift = 24 >> (distance > 2.0F ? 1 : distance == 2.0F ? 0 : -1);
        } else {
            length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1;
            float distance = PointF.length(0.0F, 0.0F);
            shift = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 92;
        }
        String decoded = decodePairs(length, (byte) shift, "\u0099\u0099").intern();
        int after = flowStep + 53;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return decoded;
    }

    // Decodes char pairs through a Playfair-style table.
    private static String decodePairs(int length, byte b, String s) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CipherTable.lock) {
            char[] square = table;
            char width = tableWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = ((char) ((input[length]) - b));
            }

            if (length > 1) {
                CipherTable.index = 0;
                while (CipherTable.index < length) {
                    CipherTable.charA = input[CipherTable.index];
                    CipherTable.charB = input[CipherTable.index + 1];
                    if (CipherTable.charA == CipherTable.charB) {
                        output[CipherTable.index] = ((char) (CipherTable.charA - b));
                        output[CipherTable.index + 1] = ((char) (CipherTable.charB - b));
                    } else {
                        CipherTable.rowA = (CipherTable.charA / width);
                        CipherTable.colA = (CipherTable.charA % width);
                        CipherTable.rowB = (CipherTable.charB / width);
                        CipherTable.colB = (CipherTable.charB % width);
                        if (CipherTable.colA == CipherTable.colB) {
                            CipherTable.rowA = ((CipherTable.rowA + width) - 1) % width;
                            CipherTable.rowB = ((CipherTable.rowB + width) - 1) % width;
                            int indexA = (CipherTable.rowA * width + CipherTable.colA);
                            int indexB = (CipherTable.rowB * width + CipherTable.colB);
                            output[CipherTable.index] = (square[indexA]);
                            output[CipherTable.index + 1] = (square[indexB]);
                        } else if (CipherTable.rowA == CipherTable.rowB) {
                            CipherTable.colA = ((CipherTable.colA + width) - 1) % width;
                            CipherTable.colB = ((CipherTable.colB + width) - 1) % width;
                            int indexA = (CipherTable.rowA * width + CipherTable.colA);
                            int indexB = (CipherTable.rowB * width + CipherTable.colB);
                            output[CipherTable.index] = (square[indexA]);
                            output[CipherTable.index + 1] = (square[indexB]);
                        } else {
                            int indexA = (CipherTable.rowA * width + CipherTable.colB);
                            int indexB = (CipherTable.rowB * width + CipherTable.colA);
                            output[CipherTable.index] = (square[indexA]);
                            output[CipherTable.index + 1] = (square[indexB]);
                        }

                    }
                    CipherTable.index += 2;
                }
            }
            result = new String(output);
        }

        return result;
    }
}
