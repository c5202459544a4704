/*
 * Reports the identity of the MobileAds SDK to the bridge layer through the SdkInfoProvider
 * methods: a name, its entry class, a name pair, a version and an adapter. Every text value comes
 * from decodeText, which decrypts a char string with the four static keys and cuts the result to a
 * computed length, all under the DecodeState lock. getWrapper asks hasMobileAds whether to build
 * the Fallback adapter or the regular AdMobAdapter. The static counters stateA and stateB are
 * stepped as the methods run and always stay in 0..127 because of the modulo.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter;
import com.ironsource.adqualitysdk.sdk.bridge.SdkDescriptor;
import com.ironsource.adqualitysdk.sdk.bridge.SdkInfoProvider;
import com.ironsource.adqualitysdk.sdk.bridge.DecodeState;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class AdMobInfoProvider implements SdkInfoProvider {

    /**
     * Paired with stateA: a method adds a constant to one counter and stores that sum modulo 128
     * in the other.
     */
    private static int stateB = 0;

    private static int stateA = 1;
    /**
     * keyA to keyD are the four key words mixed into every decodeText round, so changing any of
     * them changes every decoded string in this class.
     */
    private static char keyA = 56577;
    private static char keyB = 36541;
    private static char keyC = 38624;
    private static char keyD = 44819;

    @Override
    public final String getSdkName() {
        int i = stateB + 57;
        stateA = i % 128;
        String intern = (i % 2 == 0 ? decodeText("", 82 - (Process.getThreadPriority(0) - 85 << 93)) : decodeText("", ((Process.getThreadPriority(0) + 20) >> 6) + 36)).intern();
        int i2 = stateB + 111;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = stateA + 19;
        stateB = i % 128;
        int i2 = i % 2;
        int i3 = stateB + 17;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            return MobileAds.class;
        }
        throw null;
    }

    @Override
    public final SdkDescriptor.SdkNamePair getNamePair() {
        // Both halves come from decodeText. getPackedPositionType(0) is the group type, 0, so the
        // second half is 3 chars long.
        SdkDescriptor.SdkNamePair sdkNamePair = new SdkDescriptor.SdkNamePair(decodeText("", 16 - KeyEvent.getDeadChar(0, 0)).intern(), decodeText("", 3 - ExpandableListView.getPackedPositionType(0)).intern());
        int i = stateB + 55;
        stateA = i % 128;
        if (i % 2 == 0) {
            ((AdMobInfoProvider) null).superHashCode();
            throw null;
        }
        return sdkNamePair;
    }

    @Override
    public final BaseAdapter getWrapper() {
        int i = stateB + 87;
        stateA = i % 128;
        int i2 = i % 2;
        // When hasMobileAds reports true, the Fallback adapter is built instead of the regular
        // one. resolveOpacity returns its first argument when both are equal, here 0, so the label
        // is 5 chars long.
        if (hasMobileAds()) {
            return new AdMobAdapter.Fallback(decodeText("", Drawable.resolveOpacity(0, 0) + 5).intern());
        }
        // getKeyRepeatDelay() is a millisecond count far below 65536, so the shift yields 0 and
        // this label is also 5 chars long.
        AdMobAdapter textValue = new AdMobAdapter(decodeText("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5).intern());
        int i3 = stateB + 105;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return textValue;
    }

    /**
     * Returns true when Prode.isEnabled() is set. Otherwise it returns true only if the class
     * named by the decoded string can be loaded. Any Throwable from either step, including
     * ClassNotFoundException, makes the result false.
     */
    private static boolean hasMobileAds() {
        int i = stateB + 33;
        stateA = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                boolean enabled = Prode.isEnabled();
                int i4 = 89 / 0;
                if (enabled) {
                    return true;
                }
            } else if (Prode.isEnabled()) {
                return true;
            }
            // getScrollFriction() is positive, so the sign expression gives 1 and the class name
            // is decoded at length 38.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class.forName(decodeText("", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 37).intern());
        } catch (Throwable unused) {
            return false;
        }
        int i3 = stateA + 9;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final String getVersion() {
        int i = stateA + 67;
        stateB = i % 128;
        int i2 = i % 2;
        // getFadingEdgeLength() is well under 65536, so the shift is 0 and the version is 5 chars
        // long.
        String version = decodeText("", 5 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        int i3 = stateB + 107;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return version;
    }

    // Decrypts an obfuscated string in two-char blocks and cuts it to the given length.
    private static String decodeText(String s, int i) {
        // Each pair of chars gets 16 rounds. A round first subtracts from the second char a mix of
        // the first char shifted left by 4 plus keyC and shifted right by 5 plus keyB. It then
        // does the same to the first char with keyD and keyA. The round sum starts at 58224 and
        // drops by 40503 per round. Input length must be even, since each pass reads index and
        // index + 1, and i must not exceed that length or new String throws.
        char[] charArray = s != null ? s.toCharArray() : null;
        String str;
        // DecodeState.index is shared static state, so the whole loop holds DecodeState.lock.
        // Without the lock, two decodes running at once would move each other's position.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[charArray.length];
            DecodeState.index = 0;
            char[] cArr2 = new char[2];
            while (DecodeState.index < charArray.length) {
                cArr2[0] = charArray[DecodeState.index];
                cArr2[1] = charArray[DecodeState.index + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + keyC)) ^ ((cArr2[0] >>> 5) + keyB)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i2) ^ ((cArr2[1] << 4) + keyD)) ^ ((cArr2[1] >>> 5) + keyA)));
                    i2 -= 40503;
                }
                cArr[DecodeState.index] = cArr2[0];
                cArr[DecodeState.index + 1] = cArr2[1];
                DecodeState.index += 2;
            }
            str = new String(cArr, 0, i);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
