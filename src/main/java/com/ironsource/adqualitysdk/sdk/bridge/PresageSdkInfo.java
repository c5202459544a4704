/*
 * Supplies a fifth SDK's descriptor strings and Presage as its marker class. Strings come from
 * decode, which XORs each char with its index times a per-call key and with the static xorKey, and
 * the result is interned. In two methods the counter parity chooses between two formulas for the
 * key. decode holds XorState.lock while it uses the shared XorState key and index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import io.presage.Presage;

public final class PresageSdkInfo implements SdkInfoProvider {
    // Control-flow counters updated on every call
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    /**
     * Only the low 16 bits reach the output because of the char cast in decode.
     */
    private static long xorKey = -5854577165402370064L;

    @Override
    public final String getSdkName() {
        int i = secondaryCounter + 7;
        primaryCounter = i % 128;
        // With secondaryCounter at its initial 0, i is 7 and odd, so the second form is used; any
        // thread id below 2^22 shifts to 0, giving key 38993. In the even form Java uses only the
        // low five bits of the shift count.
        String intern = (i % 2 == 0 ? decode("", 38993 >> (android.os.Process.myTid() % 119)) : decode("", 38993 - (android.os.Process.myTid() >> 22))).intern();
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        primaryCounter = (secondaryCounter + 63) % 128;
        Class sdkClass = Presage.class;
        secondaryCounter = (primaryCounter + 31) % 128;
        return sdkClass;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        // getDefaultSize returns the given size 0 for an unspecified measure spec, so the second
        // key is 18503.
        SdkDescriptor.SdkNamePair sdkNamePair = new SdkDescriptor.SdkNamePair(decode("", KeyEvent.keyCodeFromString("") + 43261).intern(), decode("", View.getDefaultSize(0, 0) + 18503).intern());
        int i = secondaryCounter + 119;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            ((PresageSdkInfo) null).superHashCode();
            throw null;
        }
        return sdkNamePair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        PresageAdapter sdkTagValue = new PresageAdapter(decode("", TextUtils.getOffsetAfter("", 0) + 55579).intern());
        secondaryCounter = (primaryCounter + 109) % 128;
        return sdkTagValue;
    }

    @Override
    public final String getVersion() {
        int i = primaryCounter + 19;
        secondaryCounter = i % 128;
        // axisFromString returns -1 for an unknown name; with primaryCounter at its initial 1, i
        // is 20 and even, so the key is 55579, while the odd form gives 55580 % -1, which is 0.
        String intern = (i % 2 != 0 ? decode("", 55580 % MotionEvent.axisFromString("")) : decode("", MotionEvent.axisFromString("") + 55580)).intern();

        return intern;
    }

    // Reverses the per-position XOR encoding of the given chars
    private static String decode(String str, int key) {
        char[] input = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (XorState.lock) {
            // The key is stored only while the lock is held, so calls with different keys cannot
            // interleave.
            XorState.key = key;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                output[XorState.index] = (char) (int) (input[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            return new String(output);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
