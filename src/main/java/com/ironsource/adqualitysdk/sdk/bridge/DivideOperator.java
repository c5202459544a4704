package com.ironsource.adqualitysdk.sdk.bridge;

public final class DivideOperator extends ArithmeticOperator {
    private static int flowStep;
    private static char[] charTable;
    private static int flowSeed;

    static {
        flowSeed = 1;
        charTable = new char[]{'\u0017'};
        flowStep = 0;
    }

    public DivideOperator(Condition left, Condition right, Options options) {
        super(left, right, options);
    }

    @Override
    public final Number calculate(Number first, Number second) {
        int next = flowStep + 31;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            boolean isDouble = first instanceof Double;
            throw null;
        }
        if (first instanceof Double || second instanceof Double) {
            Double quotient = first.doubleValue() / second.doubleValue();
            int after = flowSeed + 97;
            flowStep = after % 128;
            int afterParity = after % 2;
            return quotient;
        }
        if (!(first instanceof Long) && !(second instanceof Long)) {
            return first.intValue() / second.intValue();
        }
        return first.longValue() / second.longValue();
    }

    @Override
    public final String symbol() {
        int next = flowSeed + 57;
        flowStep = next % 128;
        int parity = next % 2;
        String decoded = decodeShift("\u0001", true, new int[]{0, 1, 0, 0}).intern();
        int after = flowSeed + 61;
        flowStep = after % 128;
        int afterParity = after % 2;
        return decoded;
    }

    // Rebuilds chars from the table using bit flags, rotation, reversal and an offset.
    private static String decodeShift(String s, boolean reverse, int[] params) {
        try {
            byte[] bits = s != null ? s.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (BitDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] source = charTable;
                char[] chars = new char[length];

                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    BitDecodeState.index = 0;
                    char previous = '\0';
                    while (BitDecodeState.index < length) {
                        if (bits[BitDecodeState.index] == 1) {
                            decoded[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) - previous);
                        }

                        previous = decoded[BitDecodeState.index];
                        BitDecodeState.index++;
                    }
                    chars = decoded;
                }

                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        reversed[BitDecodeState.index] = (chars[(length - BitDecodeState.index) - 1]);
                        BitDecodeState.index++;
                    }
                    chars = reversed;
                }

                if (subtract > 0) {
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        chars[BitDecodeState.index] = ((char) (chars[BitDecodeState.index] - params[2]));
                        BitDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
