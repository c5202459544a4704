/*
 * Describes the GDT ad SDK to the bridge: its class, its name, a name pair, its version and an
 * adapter, with each string coming from decodeText given a stored text and a length. Alongside
 * this, the methods advance two shared counters, stateIndex and mixIndex, each write taking a sum
 * mod 128 so both stay in 0..127. getVersion uses the parity of its sum to choose the length it
 * decodes. The four chars set in the static block are the round keys decodeText mixes in.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtSdkInfo implements SdkInfoProvider {
    private static int stateIndex = 1;

    private static char decodeKeyB;
    private static char decodeKeyC;
    private static char decodeKeyD;
    private static char decodeKeyA;;
    private static int mixIndex = 0;

    @Override
    public final String getSdkName() {
        // For example, with mixIndex 0 this sets stateIndex to 45.
        stateIndex = (mixIndex + 45) % 128;
        String sdkName = decodeText("", 31 - TextUtils.indexOf("", "")).intern();
        int next = mixIndex + 101;
        stateIndex = next % 128;
        // The parity of mixIndex + 101 picks the branch; with mixIndex 0 the sum 101 is odd, so
        // the name is returned directly.
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException on an even counter
            int unused = 75 / 0;
        }
        return sdkName;
    }

    static {
        // Set once when the class loads, before any decodeText call can read them.
        decodeKeyB = (char) 11165;
        decodeKeyC = (char) 53401;
        decodeKeyD = (char) 47999;
        decodeKeyA = (char) 31352;
    }

    @Override
    public final Class getSdkClass() {
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        mixIndex = (stateIndex + 119) % 128;
        // Only this second write to mixIndex survives; with stateIndex 1 it becomes 122.
        mixIndex = (stateIndex + 121) % 128;
        return sdkClass;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        SdkDescriptor.SdkNamePair sdkNamePair = new SdkDescriptor.SdkNamePair(decodeText("", 18 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), decodeText("", 3 - View.MeasureSpec.getSize(0)).intern());
        stateIndex = (mixIndex + 49) % 128;
        return sdkNamePair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        // resolveOpacity returns its first argument when both are equal, so the length here is 7.
        BaseAdapter adapter = new GdtAdapter(decodeText("", 7 - Drawable.resolveOpacity(0, 0)).intern());
        stateIndex = (mixIndex + 103) % 128;
        return adapter;
    }

    @Override
    public final String getVersion() {
        int sum = stateIndex + 31;
        mixIndex = sum % 128;
        // With stateIndex 1 the sum is 32, which is even, so the second length expression is used.
        String it = decodeText("", sum % 2 != 0 ? 53 >> TextUtils.getOffsetBefore("", 1) : TextUtils.getOffsetBefore("", 0) + 7).intern();
        stateIndex = (mixIndex + 11) % 128;
        return it;
    }

    // decodes an obfuscated string constant, two chars per block
    private static String decodeText(String text, int length) {
        char[] input = text != null ? text.toCharArray() : (char[]) null;
        String result;
        // The read position lives in shared BlockCipherState, so the whole decode runs under its
        // lock; otherwise concurrent decodes would move each other's index.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            // Input is taken two chars at a time through 16 rounds: each round first lowers the
            // second char by a mix of the first with the keys, then lowers the first by a mix of
            // the new second, and sum falls by a fixed step.
            while (BlockCipherState.index < input.length) {
                block[0] = input[BlockCipherState.index];
                block[1] = input[BlockCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + decodeKeyD ^ (left >>> 5) + decodeKeyB));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + decodeKeyC;
                    block[0] = (char) (left - ((newRight >>> 5) + decodeKeyA ^ mixed));
                    sum -= 40503;
                }
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Only the first length chars of the output form the result.
            result = new String(output, 0, length);
        }
        return result;
    }

}
