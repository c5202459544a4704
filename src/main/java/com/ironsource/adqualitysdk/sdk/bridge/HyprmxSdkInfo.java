/*
 * Supplies another SDK's descriptor strings and PlacementType as its marker class. Strings are
 * rebuilt by intern from a slice of the static encodedChars table described by a four-int params
 * array. The slice then passes, in this order, through an optional bit-driven difference chain, a
 * rotation, an optional reversal chosen by the boolean argument, and a subtraction. The public
 * methods also advance the two static counters, staying in 0..127. intern holds ArrayDecoder.lock
 * throughout because its loops share ArrayDecoder.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprmxSdkInfo implements SdkInfoProvider {
    // Control-flow counters updated on every call
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    /**
     * Source table for every string in this class; each call copies the slice from offset to
     * offset + length, so that slice must lie inside the table.
     */
    private static char[] encodedChars = new char[]{};

    @Override
    public final String getSdkName() {
        // With primaryCounter at its initial 1, secondaryCounter becomes 10.
        secondaryCounter = (primaryCounter + 9) % 128;
        String sdkName = intern("", true, new int[]{}).intern();
        secondaryCounter = (primaryCounter + 37) % 128;
        return sdkName;
    }

    @Override
    public final Class getSdkClass() {
        primaryCounter = (secondaryCounter + 105) % 128;
        Class sdkClass = PlacementType.class;
        secondaryCounter = (primaryCounter + 81) % 128;
        return sdkClass;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        // Both halves of the pair are built with reversal turned off.
        SdkDescriptor.SdkNamePair pair = new SdkDescriptor.SdkNamePair(intern("", false, new int[]{}).intern(), intern("", false, new int[]{}).intern());
        secondaryCounter = (primaryCounter + 31) % 128;
        return pair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        HyprmxAdapter value = new HyprmxAdapter(intern("", true, new int[]{}).intern());
        int i = secondaryCounter + 119;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            int ignored = 90 / 0;
        }
        return value;
    }

    @Override
    public final String getVersion() {
        secondaryCounter = (primaryCounter + 65) % 128;
        String version = intern("", true, new int[]{}).intern();
        int i = primaryCounter + 45;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int ignored = 29 / 0;
        }
        return version;
    }

    // Rebuilds a string from the char table: bit decoding, rotation, reversal and shift
    private static String intern(String str, boolean reverse, int[] params) {
        try {
            // The bytes of str, encoded in the charset named by the literal, act as one bit per
            // output char; a null str skips the bit step, and an unknown charset name raises
            // UnsupportedEncodingException, which sneakyThrow passes on.
            byte[] bits = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            synchronized (ArrayDecoder.lock) {
                // The params layout is offset, length, shift, rotation; an array with fewer than
                // four elements throws ArrayIndexOutOfBoundsException.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ArrayDecoder.index = 0;
                    char previous = '\0';
                    while (ArrayDecoder.index < length) {
                        // Each output char is twice the stored char plus its bit, minus the
                        // previous output char, so every char depends on all earlier ones; stored
                        // [3, 5] with bits [1, 0] gives 6 + 1 - 0 = 7, then 10 - 7 = 3.
                        if (bits[ArrayDecoder.index] == 1) {
                            decoded[ArrayDecoder.index] = (char) ((chars[ArrayDecoder.index] << 1) + 1 - previous);
                        } else {
                            decoded[ArrayDecoder.index] = (char) ((chars[ArrayDecoder.index] << 1) - previous);
                        }
                        previous = decoded[ArrayDecoder.index];
                        ArrayDecoder.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation positions: with length 5 and rotation 2, abcde becomes
                // cdeab; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int head = length - rotation;
                    System.arraycopy(copy, 0, chars, head, rotation);
                    System.arraycopy(copy, rotation, chars, 0, head);
                }
                // Reversal runs after rotation, so for any nonzero rotation swapping the two steps
                // gives a different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        reversed[ArrayDecoder.index] = chars[length - ArrayDecoder.index - 1];
                        ArrayDecoder.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        // The amount subtracted is params[2], the same value as shift.
                        chars[ArrayDecoder.index] = (char) (chars[ArrayDecoder.index] - params[2]);
                        ArrayDecoder.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because of erasure the cast to T is unchecked, so checked exceptions leave intern without a
     * throws clause; the RuntimeException return type only lets callers write throw in front of
     * the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
