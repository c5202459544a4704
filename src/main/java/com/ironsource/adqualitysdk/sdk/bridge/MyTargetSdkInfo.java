/*
 * Supplies a fourth SDK's descriptor strings and MyTargetManager as its marker class. Strings come
 * from intern, which runs the same 16-round pair cipher as FacebookSdkInfo.decode with this
 * class's own key chars, keeps the requested number of chars and is then interned. Both classes
 * lock CharState.lock and use CharState.index, so their string decoding runs one call at a time.
 * Every public method advances the two static counters, staying in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

public final class MyTargetSdkInfo implements SdkInfoProvider {
    // Control-flow counters updated on every call
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;
    /**
     * Key words for this class's round function; they differ from FacebookSdkInfo's, so the same
     * input decodes to different text.
     */
    private static char key1 = 64668;
    private static char key0 = 9358;
    private static char key2 = 7460;
    private static char key3 = 32514;

    @Override
    public final String getSdkName() {
        primaryCounter = (secondaryCounter + 63) % 128;
        // Any fling velocity below 65536 shifts to 0, giving a length of 36.
        String sdkName = intern("", 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        int i = secondaryCounter + 77;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return sdkName;
    }

    @Override
    public final Class getSdkClass() {
        // primaryCounter is read once into i, and i feeds both parity checks, first with offset
        // 101 and then with offset 81.
        int i = primaryCounter;
        int first = i + 101;
        secondaryCounter = first % 128;
        Class<MyTargetManager> sdkClass;
        if (first % 2 != 0) {
            sdkClass = MyTargetManager.class;
            int ignored = 47 / 0;
        } else {
            sdkClass = MyTargetManager.class;
        }
        i += 81;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int ignored = 14 / 0;
        }
        return sdkClass;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        // getOffsetBefore returns 0 when the offset is 0, so the second string is cut to 3 chars.
        SdkDescriptor.SdkNamePair pair = new SdkDescriptor.SdkNamePair(intern("", KeyEvent.keyCodeFromString("") + 19).intern(), intern("", 3 - TextUtils.getOffsetBefore("", 0)).intern());
        secondaryCounter = (primaryCounter + 67) % 128;
        return pair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        // Color.argb(0, 0, 0, 0) is 0, so the tag is 8 chars long.
        MyTargetAdapter value = new MyTargetAdapter(intern("", 8 - Color.argb(0, 0, 0, 0)).intern());
        secondaryCounter = (primaryCounter + 45) % 128;
        return value;
    }

    @Override
    public final String getVersion() {
        secondaryCounter = (primaryCounter + 29) % 128;
        // Any scroll delay below 65536 shifts to 0, giving a length of 8, the same as the adapter
        // tag.
        String version = intern("", 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        int i = secondaryCounter + 11;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return version;
    }

    // Decrypts pairs of chars with a TEA-style cipher and keeps the first length chars
    private static String intern(String str, int length) {
        char[] input = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CharState.lock) {
            char[] output = new char[input.length];
            CharState.index = 0;
            char[] block = new char[2];
            // Pairs are read two chars at a time, so the input length must be even.
            while (CharState.index < input.length) {
                block[0] = input[CharState.index];
                block[1] = input[CharState.index + 1];
                // The schedule runs down from 58224 by 40503 per round; only its low 16 bits
                // affect the char results.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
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
            // A length larger than the input throws StringIndexOutOfBoundsException.
            return new String(output, 0, length);
        }
    }

}
