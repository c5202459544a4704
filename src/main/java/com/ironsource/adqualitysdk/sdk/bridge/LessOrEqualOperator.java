package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;

public final class LessOrEqualOperator extends ComparisonOperator {
    private static int flowStep;
    private static char tableWidth;
    private static int flowSeed;
    private static char[] table;

    static {
        flowStep = 0;
        tableWidth = '\u0002';
        table = new char[]{'<', '=', '>', '?'};
        flowSeed = 1;
    }

    public LessOrEqualOperator(Condition left, Condition right, Options options) { super(left, right, options); }

    @Override
    final boolean isValid(int value) {
        int next = flowSeed + 97;
        int state = next % 128;
        flowStep = state;
        int parity = next % 2;
        if (value <= 0) {
            state += 61;
            flowSeed = state % 128;
            int stateParity = state % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String symbol() {
        int next = flowSeed + 43;
        flowStep = next % 128;
        int parity = next % 2;
        int red = 0;
        int length;
        if (parity != 0) {
            length = 3 >> (Process.getThreadPriority(0) >>> 38) - 95;
            red = 1;
        } else {
            length = (Process.getThreadPriority(0) + 20 >> 6) + 2;
        }
        return decodePairs(length, (byte) Color.red(red), "\u0001\0").intern();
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
                    switch (CipherTable.charA == CipherTable.charB ? '\"' : '`') {
                        case 34:
                            output[CipherTable.index] = ((char) (CipherTable.charA - b));
                            output[CipherTable.index + 1] = ((char) (CipherTable.charB - b));
                            break;
                        default:
                            CipherTable.rowA = (CipherTable.charA / width);
                            CipherTable.colA = (CipherTable.charA % width);
                            CipherTable.rowB = (CipherTable.charB / width);
                            CipherTable.colB = (CipherTable.charB % width);
                            switch (CipherTable.colA == CipherTable.colB ? 'o' : '.') {
                                case 111:
                                    CipherTable.rowA = ((CipherTable.rowA + width) - 1) % width;
                                    CipherTable.rowB = ((CipherTable.rowB + width) - 1) % width;
                                    int indexA = (CipherTable.rowA * width + CipherTable.colA);
                                    int indexB = (CipherTable.rowB * width + CipherTable.colB);
                                    output[CipherTable.index] = (square[indexA]);
                                    output[CipherTable.index + 1] = (square[indexB]);
                                    break;
                                default:
                                    if (CipherTable.rowA != CipherTable.rowB) {
                                        int crossA = (CipherTable.rowA * width + CipherTable.colB);
                                        int crossB = (CipherTable.rowB * width + CipherTable.colA);
                                        output[CipherTable.index] = (square[crossA]);
                                        output[CipherTable.index + 1] = (square[crossB]);
                                        break;
                                    } else {
                                        CipherTable.colA = ((CipherTable.colA + width) - 1) % width;
                                        CipherTable.colB = ((CipherTable.colB + width) - 1) % width;
                                        int rowIndexA = (CipherTable.rowA * width + CipherTable.colA);
                                        int rowIndexB = (CipherTable.rowB * width + CipherTable.colB);
                                        output[CipherTable.index] = (square[rowIndexA]);
                                        output[CipherTable.index + 1] = (square[rowIndexB]);
                                        break;
                                    }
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
