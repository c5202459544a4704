/*
 * Supplies a third SDK's descriptor strings and Moloco as its marker class. Each string comes from
 * intern, which XORs every char with its index times a per-call key and with the static xorKey,
 * and the result is interned. The public methods advance the two static counters, keeping them in
 * 0..127. intern holds XorState.lock while it uses the shared XorState key and index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoSdkInfo implements SdkInfoProvider {
    // Control-flow counters updated on every call
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;

    /**
     * Only the low 16 bits survive the char cast in intern, so the higher bits have no effect on
     * the output.
     */
    private static long xorKey = -1287911731591985761L;

    @Override
    public final String getSdkName() {
        primaryCounter = (secondaryCounter + 35) % 128;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Child positions set bit 63 of the packed value, so it is negative, its sign is -1, and
        // the key becomes 56167.
        String sdkName = intern("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 56168).intern();
        int i = secondaryCounter + 59;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return sdkName;
    }

    @Override
    public final Class getSdkClass() {
        primaryCounter = (secondaryCounter + 107) % 128;
        Class sdkClass = Moloco.class;
        secondaryCounter = (primaryCounter + 57) % 128;
        return sdkClass;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        SdkDescriptor.SdkNamePair pair = new SdkDescriptor.SdkNamePair(intern("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35201).intern(), intern("", TextUtils.getOffsetBefore("", 0) + 4073).intern());
        int i = secondaryCounter + 83;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            ((MolocoSdkInfo) null).superHashCode();
            throw null;
        }
        return pair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        // Any minimum fling velocity below 65536 shifts to 0, so the key is 47057.
        MolocoAdapter value = new MolocoAdapter(intern("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47057).intern());
        primaryCounter = (secondaryCounter + 89) % 128;
        return value;
    }

    @Override
    public final String getVersion() {
        primaryCounter = (secondaryCounter + 83) % 128;
        // lastIndexOf returns -1 when the char is not found, so the key is 47057, the same key
        // getWrapper uses.
        String version = intern("", TextUtils.lastIndexOf("", '0', 0) + 47058).intern();
        primaryCounter = (secondaryCounter + 55) % 128;
        return version;
    }

    // Reverses the per-position XOR encoding of the given chars
    private static String intern(String str, int key) {
        char[] input = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (XorState.lock) {
            // The key is written to the shared XorState.key only while the lock is held, so
            // concurrent calls with different keys cannot mix.
            XorState.key = key;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                // XOR binds more loosely than multiplication, so the mask is index * key; at index
                // 0 only xorKey applies, and from index 1 on the key is mixed in as well.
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
