/*
 * Reports the Chartboost SDK's name, entry class, name pair, adapter and version to the bridge
 * layer. Each string is produced by decodeInts. It runs a 16-round Feistel decryption over pairs
 * of ints, using a copy of the static keys and BlockCipherState as scratch, then cuts the result
 * to a computed length. The counters stateA and stateB are stepped modulo 128 as the getters run.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter;
import com.ironsource.adqualitysdk.sdk.bridge.SdkDescriptor;
import com.ironsource.adqualitysdk.sdk.bridge.SdkInfoProvider;
import com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostInfoProvider implements SdkInfoProvider {

    private static int stateB = 0;

    private static int stateA = 1;
    /**
     * decodeInts reads work[0] through work[17] for each block, so any key set used here needs at
     * least 18 entries.
     */
    private static int[] keys = {};

    @Override
    public final String getSdkName() {
        int i = stateA + 3;
        stateB = i % 128;
        String intern = (i % 2 != 0 ? decodeInts(new int[]{}, 97 / (Process.myPid() << 112)) : decodeInts(new int[]{}, 29 + (Process.myPid() >> 22))).intern();
        int i2 = stateA + 69;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = stateA + 51;
        stateB = i % 128;
        if (i % 2 != 0) {
            ((ChartboostInfoProvider) null).superHashCode();
            throw null;
        }
        return Chartboost.class;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        // getKeyRepeatTimeout() is far below 65536, so the shift is 0 and the second half of the
        // pair is 3 chars long.
        SdkDescriptor.SdkNamePair sdkNamePair = new SdkDescriptor.SdkNamePair(decodeInts(new int[]{}, 21 + TextUtils.getOffsetAfter("", 0)).intern(), decodeInts(new int[]{}, 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
        int i = stateB + 23;
        stateA = i % 128;
        if (i % 2 == 0) {
            ((ChartboostInfoProvider) null).superHashCode();
            throw null;
        }
        return sdkNamePair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the adapter label is 10 chars
        // long.
        ChartboostAdapter nameValue = new ChartboostAdapter(decodeInts(new int[]{}, 10 - View.MeasureSpec.getMode(0)).intern());
        int i = stateA + 77;
        stateB = i % 128;
        if (i % 2 != 0) {
            ((ChartboostInfoProvider) null).superHashCode();
            throw null;
        }
        return nameValue;
    }

    @Override
    public final String getVersion() {
        int i = stateA + 63;
        stateB = i % 128;
        int i2 = i % 2;
        String version = decodeInts(new int[]{}, 9 - TextUtils.lastIndexOf("", '0', 0)).intern();
        int i3 = stateA + 119;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return version;
    }

    // Decrypts an obfuscated string stored as int blocks and cuts it to the given length.
    private static String decodeInts(int[] data, int j) {
        // Each pair of ints forms one block, and their four 16-bit halves become left and right. A
        // round XORs left with work[i], XORs right with round(left), and swaps the two. After 16
        // rounds the last swap is undone and work[16] and work[17] are mixed in. The four
        // resulting chars are written to out starting at twice the block index, so out holds two
        // chars per int and j must not exceed data.length * 2.
        String str;
        synchronized (BlockCipherState.lock) {
            char[] buf = new char[4];
            char[] out = new char[data.length << 1];
            // schedule works on this clone, so whatever it does to the array never reaches the
            // static keys used by the next call.
            int[] work = (int[]) keys.clone();
            // BlockCipherState fields are shared by every caller, so the whole block loop runs
            // under its lock.
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                buf[0] = (char) (data[BlockCipherState.index] >> 16);
                buf[1] = (char) data[BlockCipherState.index];
                buf[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                buf[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (buf[0] << 16) + buf[1];
                BlockCipherState.right = (buf[2] << 16) + buf[3];
                BlockCipherState.schedule(work);
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left ^= work[i];
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left) ^ BlockCipherState.right;
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;
                }
                // Undoes the swap made by the final round, as the Feistel layout needs, before the
                // two closing key words are applied.
                int temp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = temp;
                BlockCipherState.right ^= work[16];
                BlockCipherState.left ^= work[17];
                temp = BlockCipherState.left;
                int temp2 = BlockCipherState.right;
                buf[0] = (char) (BlockCipherState.left >>> 16);
                buf[1] = (char) BlockCipherState.left;
                buf[2] = (char) (BlockCipherState.right >>> 16);
                buf[3] = (char) BlockCipherState.right;
                // schedule runs on work both before and after each block, so the next block sees
                // work as these two calls leave it.
                BlockCipherState.schedule(work);
                out[(BlockCipherState.index << 1)] = buf[0];
                out[(BlockCipherState.index << 1) + 1] = buf[1];
                out[(BlockCipherState.index << 1) + 2] = buf[2];
                out[(BlockCipherState.index << 1) + 3] = buf[3];
                BlockCipherState.index += 2;
            }
            str = new String(out, 0, j);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
