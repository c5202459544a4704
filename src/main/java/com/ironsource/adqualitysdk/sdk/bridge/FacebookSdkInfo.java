/*
 * Supplies one ad SDK's descriptor values through the SdkInfoProvider methods: a name, a name
 * pair, an adapter built with a tag string, a version string, and AdSettings as the SDK's marker
 * class. Each string comes from decode, which reverses a 16-round block cipher over char pairs
 * using the four static key chars, keeps the requested number of chars and is then interned. Every
 * public method also advances the two static counters, and some methods branch on the parity of
 * the new value. decode holds CharState.lock for its whole run because it steps through the input
 * with the shared CharState.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookSdkInfo implements SdkInfoProvider {

    // Control-flow counters updated on every call
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;
    /**
     * The four 16-bit key words read by decode's round function; changing any one of them changes
     * every decoded string in this class.
     */
    private static char key3 = 64516;
    private static char key0 = 51667;
    private static char key1 = 19883;
    private static char key2 = 49609;

    @Override
    public final String getSdkName() {
        // For example, with secondaryCounter at its initial 0, primaryCounter becomes 21.
        primaryCounter = (secondaryCounter + 21) % 128;
        // Any fling velocity below 65536 shifts down to 0, giving a length of 27.
        String sdkName = decode("", 27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        secondaryCounter = (primaryCounter + 31) % 128;
        return sdkName;
    }

    @Override
    public final Class getSdkClass() {
        int i = secondaryCounter;
        primaryCounter = (i + 19) % 128;
        if ((i + 19) % 2 == 0) {
            throw null;
        }
        primaryCounter = (secondaryCounter + 43) % 128;
        return AdSettings.class;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        // Color.blue(0) is 0, so the first string is cut to 19 chars.
        SdkDescriptor.SdkNamePair sdkNamePair = new SdkDescriptor.SdkNamePair(
                decode("", 19 - Color.blue(0)).intern(),
                decode("", 3 - TextUtils.getCapsMode("", 0, 0)).intern()
        );
        int i = primaryCounter + 123;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int ignored = 67 / 0;
        }
        return sdkNamePair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        FacebookAdapter sdkNameValue = new FacebookAdapter(decode("", Color.blue(0) + 8).intern());
        primaryCounter = (secondaryCounter + 59) % 128;
        return sdkNameValue;
    }

    @Override
    public final String getVersion() {
        // With primaryCounter at its initial 1, i is 24 and parity is 0.
        int i = primaryCounter + 23;
        secondaryCounter = i % 128;
        int parity = i % 2;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so sign is 0 when no time has been counted and 1
        // otherwise.
        int sign = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        // Parity picks the length formula; with parity 0 and positive thread time the length is 9
        // - 1 = 8.
        return decode("", parity != 0 ? sign + 69 : 9 - sign).intern();
    }

    // Decrypts pairs of chars with a TEA-style cipher and keeps the first length chars
    private static String decode(String str, int length) {
        char[] input = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CharState.lock) {
            char[] output = new char[input.length];
            CharState.index = 0;
            char[] block = new char[2];
            // Two chars are read per step, so the input length must be even or the second read
            // runs past the end.
            while (CharState.index < input.length) {
                block[0] = input[CharState.index];
                block[1] = input[CharState.index + 1];
                // Each round subtracts 40503 from sum, so the schedule runs down from 58224; only
                // the low 16 bits of sum affect the result because every half is cast back to
                // char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The right half is undone first from the current left half, and the new right
                    // half is then used to undo the left; swapping these two steps would not
                    // reverse the rounds.
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + key2) ^ ((left >>> 5) + key3)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + key0);
                    block[0] = (char) (left - (((newRight >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                output[CharState.index] = block[0];
                output[CharState.index + 1] = block[1];
                CharState.index += 2;
            }
            // Output is cut to length chars; a length larger than the input throws
            // StringIndexOutOfBoundsException.
            return new String(output, 0, length);
        }
    }
}
