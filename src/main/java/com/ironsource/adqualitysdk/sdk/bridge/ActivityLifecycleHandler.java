/*
 * Forwards Android activity lifecycle callbacks to the bridge as named messages. Most callbacks
 * first check the activity against the configured class-name list. onActivityLoaded and
 * onActivityUnloaded skip that check. Each callback then builds an event name with one of two
 * local string decoders and hands it to notifyActivity or notifyActivityWithBundle, which wrap the
 * activity (and bundle) in an argument list. dispatchEvent sends every event twice: once directly
 * through sendEvent, and again from a LifecycleDispatchTask run by TaskExecutor with the
 * synchronous flag cleared. The static counters stepIndex and stepCounter are shared with
 * LifecycleDispatchTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lifecycle receiver bound to one bridge and one allow-list of activity class names; both are set
 * once in the constructor and read by the callbacks.
 */
final class ActivityLifecycleHandler extends ActivityCallbacks {
    private BridgeContext bridge;
    /**
     * Class names checked by BridgeContext.isActivityAllowed; the constructor stores the list
     * reference it is given.
     */
    private List activityClassNames;
    /**
     * Package-visible counter pair, updated modulo 128 by the callbacks here and by
     * LifecycleDispatchTask, so each value stays within 0..127.
     */
    static int stepIndex = 1;
    static int stepCounter;
    /**
     * Grid side length for decodeString: a character value v maps to row v / modulus and column v
     * % modulus.
     */
    private static char modulus = 6;
    /**
     * Grid cells read by decodeString at index row * modulus + column.
     */
    private static char[] charTable = {};
    /**
     * Key array that decodeBlock clones on each call, so changes made through the clone do not
     * reach this array.
     */
    private static int[] intTable = new int[0];

    ActivityLifecycleHandler(BridgeContext bridge, List activityClassNames) {
        this.bridge = bridge;
        this.activityClassNames = activityClassNames;
    }

    /**
     * Decodes str two characters at a time with a grid substitution and returns i characters,
     * using b as the shift for an odd trailing character and for equal pairs. Holds
     * CipherState.lock throughout because the loop index and pair coordinates live in shared
     * static fields of CipherState.
     */
    private static String decodeString(int i, byte b, String str) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cArr = charTable;
            char[] cArr2 = cArr;
            char c = modulus;
            char[] cArr3 = new char[i];
            // With an odd length, the last character has no partner, so it is shifted by b alone
            // and the pair loop stops one short; e.g. i = 5 decodes index 4 here and the pairs
            // (0,1) and (2,3) below.
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                for (CipherState.index = 0; CipherState.index < i; CipherState.index = 2 + CipherState.index) {
                    CipherState.charA = charArray[CipherState.index];
                    CipherState.charB = charArray[CipherState.index + 1];
                    // Equal pair: both characters are shifted down by b instead of being looked up
                    // in the grid.
                    if (CipherState.charA == CipherState.charB) {
                        cArr3[CipherState.index] = (char) (CipherState.charA - b);
                        cArr3[CipherState.index + 1] = (char) (CipherState.charB - b);
                    } else {
                        CipherState.rowA = CipherState.charA / c;
                        CipherState.colA = CipherState.charA % c;
                        CipherState.rowB = CipherState.charB / c;
                        CipherState.colB = CipherState.charB % c;
                        // Same column: each row moves up one with wraparound, and adding c before
                        // subtracting 1 keeps the value non-negative. With c = 6, values 7 and 13
                        // sit in column 1, rows 1 and 2, and decode to grid cells 1 and 7.
                        if (CipherState.colA == CipherState.colB) {
                            CipherState.rowA = ((CipherState.rowA + c) - 1) % c;
                            CipherState.rowB = ((CipherState.rowB + c) - 1) % c;
                            int i2 = (CipherState.rowA * c) + CipherState.colA;
                            int i3 = (CipherState.rowB * c) + CipherState.colB;
                            cArr3[CipherState.index] = cArr2[i2];
                            cArr3[CipherState.index + 1] = cArr2[i3];
                        } else if (CipherState.rowA == CipherState.rowB) {
                            CipherState.colA = ((CipherState.colA + c) - 1) % c;
                            CipherState.colB = ((CipherState.colB + c) - 1) % c;
                            int i4 = (CipherState.rowA * c) + CipherState.colA;
                            int i5 = (CipherState.rowB * c) + CipherState.colB;
                            cArr3[CipherState.index] = cArr2[i4];
                            cArr3[CipherState.index + 1] = cArr2[i5];
                        } else {
                            cArr3[CipherState.index] = cArr2[(CipherState.rowA * c) + CipherState.colB];
                            cArr3[CipherState.index + 1] = cArr2[(CipherState.rowB * c) + CipherState.colA];
                        }
                    }
                }
            }
            return new String(cArr3);
        }
    }

    /**
     * Decodes iArr as 64-bit blocks, each stored as two ints, through a 16-round Feistel network
     * keyed by a per-call copy of intTable, then returns the first i characters. Every int yields
     * two characters, so 4 ints give 8 characters before the cut to i. The shared working fields
     * live in BlockCipherState and are guarded by its lock.
     */
    private static String decodeBlock(int[] iArr, int i) {
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            int[] iArr2 = (int[]) intTable.clone();
            for (BlockCipherState.index = 0; BlockCipherState.index < iArr.length; BlockCipherState.index = 2 + BlockCipherState.index) {
                // Splits the two ints into four 16-bit halves and rejoins them as the left and
                // right 32-bit words.
                cArr[0] = (char) (iArr[BlockCipherState.index] >> 16);
                cArr[1] = (char) iArr[BlockCipherState.index];
                cArr[2] = (char) (iArr[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipherState.index + 1];
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.schedule(iArr2);
                // Each round XORs that round's key entry into left, passes left through
                // BlockCipherState.round, XORs the result into right and swaps the halves; key
                // entries 0..15 are used here.
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= iArr2[i2]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last round's swap, then XORs key entries 16 and 17 into the halves,
                // so the key copy must hold at least 18 entries.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ iArr2[16];
                BlockCipherState.left ^= iArr2[17];
                int i3 = BlockCipherState.left;
                int i4 = BlockCipherState.right;
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(iArr2);
                // Block k starts at int index 2k, and index << 1 doubles that, so its four
                // characters land at positions 4k..4k+3.
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
            }
            // Trims the output to i characters; an i larger than twice the int count throws.
            return new String(cArr2, 0, i);
        }
    }

    /**
     * Reports the loaded activity without consulting the allow-list, unlike the standard lifecycle
     * callbacks below.
     */
    @Override
    public final void onActivityLoaded(Activity activity) {

        // Counter step: 29 + stepCounter modulo 128, so stepCounter 100 gives stepIndex 1.
        int i = 29 + stepCounter;
        stepIndex = i % 128;
        int i2 = i % 2;
        notifyActivity(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 21, (byte) (41 - View.resolveSizeAndState(0, 0, 0)), "").intern(), activity);
        int i3 = 107 + stepCounter;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Counterpart of onActivityLoaded, also sent for every activity regardless of the allow-list.
     */
    @Override
    public final void onActivityUnloaded(Activity activity) {

        int i = 33 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        notifyActivity(decodeString(24 - TextUtils.indexOf("", '0', 0, 0), (byte) (66 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern(), activity);
        int i3 = 101 + stepCounter;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reports only allow-listed activities; the saved-state bundle travels with the activity
     * through notifyActivityWithBundle.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

        int i = 57 + stepCounter;
        stepIndex = i % 128;
        int i2 = i % 2;
        if (BridgeContext.isActivityAllowed(activity, this.activityClassNames)) {
            int i3 = 91 + stepIndex;
            stepCounter = i3 % 128;
            int i5;
            byte b;
            // The parity of the updated counter picks which length and shift are passed to
            // decodeString.
            if (i3 % 2 != 0) {
                i5 = 115 << KeyEvent.getMaxKeyCode() * 8;
                b = (byte) (103 % Color.green(0));
            } else {
                i5 = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                b = (byte) (Color.green(0) + 25);
            }
            notifyActivityWithBundle(decodeString(i5, b, "").intern(), activity, bundle);
        }
    }

    /**
     * Reports the start of allow-listed activities.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        if (BridgeContext.isActivityAllowed(activity, this.activityClassNames)) {
            int i = 11 + stepIndex;
            stepCounter = i % 128;
            int i2 = i % 2;
            notifyActivity(decodeString(View.MeasureSpec.getSize(0) + 17, (byte) (Color.argb(0, 0, 0, 0) + 42), "").intern(), activity);
            int i3 = 109 + stepCounter;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = 99 + stepCounter;
        stepIndex = i5 % 128;
        if (i5 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Resumed events build their name with decodeBlock, while the other callbacks use
     * decodeString.
     */
    @Override
    public final void onActivityResumed(Activity activity) {

        int i = 5 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        if (BridgeContext.isActivityAllowed(activity, this.activityClassNames)) {
            int i3 = 67 + stepCounter;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
            notifyActivity(decodeBlock(new int[0], Color.argb(0, 0, 0, 0) + 17).intern(), activity);
            int i5 = 81 + stepCounter;
            stepIndex = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * Reports the pause of allow-listed activities.
     */
    @Override
    public final void onActivityPaused(Activity activity) {

        int i = 107 + stepIndex;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            boolean allowed = BridgeContext.isActivityAllowed(activity, this.activityClassNames);
            int i1 = 9 / 0;
            if (allowed) {
                notifyActivity(decodeString(16 - TextUtils.getTrimmedLength(""), (byte) (65 - KeyEvent.keyCodeFromString("")), "").intern(), activity);
            }
        } else if (BridgeContext.isActivityAllowed(activity, this.activityClassNames)) {
            notifyActivity(decodeString(16 - TextUtils.getTrimmedLength(""), (byte) (65 - KeyEvent.keyCodeFromString("")), "").intern(), activity);
        }
        int i2 = 81 + stepIndex;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Reports the stop of allow-listed activities.
     */
    @Override
    public final void onActivityStopped(Activity activity) {

        int i = 55 + stepIndex;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            BridgeContext.isActivityAllowed(activity, this.activityClassNames);
            throw null;
        }
        if (BridgeContext.isActivityAllowed(activity, this.activityClassNames)) {
            notifyActivity(decodeString(17 - TextUtils.getTrimmedLength(""), (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38), "").intern(), activity);
            int i2 = 113 + stepIndex;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Sends the outgoing state bundle with the activity. Counter parity chooses between two ways
     * of deriving the decoder's length and shift, both depending on AudioTrack.getMaxVolume().
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = 41 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        if (!!BridgeContext.isActivityAllowed(activity, this.activityClassNames)) {
            int i3 = 7 + stepIndex;
            stepCounter = i3 % 128;
            int i5;
            int i6;
            if (i3 % 2 != 0) {
                i5 = 14 - View.resolveSize(1, 1);
                float maxVolume = AudioTrack.getMaxVolume();
                i6 = 17 << (maxVolume > 1.0f ? 1 : (maxVolume == 1.0f ? 0 : -1));
            } else {
                i5 = 27 - View.resolveSize(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                i6 = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 110;
            }
            notifyActivityWithBundle(decodeString(i5, (byte) i6, "").intern(), activity, bundle);
        }
    }

    /**
     * Destroyed events take their decoder arguments from ExpandableListView and Process helpers,
     * chosen by counter parity.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {

        int i = 29 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        if (BridgeContext.isActivityAllowed(activity, this.activityClassNames)) {
            int i3 = 69 + stepIndex;
            stepCounter = i3 % 128;
            int i5;
            int i6;
            if (i3 % 2 != 0) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                i5 = (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 12;
                i6 = 42 - android.os.Process.getGidForName("");
            } else {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                i5 = (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 19;
                i6 = android.os.Process.getGidForName("") + 108;
            }
            notifyActivity(decodeString(i5, (byte) i6, "").intern(), activity);
            int i7 = 47 + stepIndex;
            stepCounter = i7 % 128;
            int i8 = i7 % 2;
        }
    }

    /**
     * Wraps the single activity in an immutable one-element list and dispatches it under
     * eventName.
     */
    private void notifyActivity(String eventName, Activity activity) {
        int i = 87 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        dispatchEvent(eventName, Collections.singletonList(activity));
        int i3 = 21 + stepIndex;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Passes activity and bundle as a fixed-size two-element list, in that order.
     */
    private void notifyActivityWithBundle(String eventName, Activity activity, Bundle bundle) {

        int i = 35 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        dispatchEvent(eventName, Arrays.asList(new Object[]{activity, bundle}));
        int i3 = 75 + stepIndex;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 73 / 0;
        }
    }

    /**
     * Sends each event twice: directly through sendEvent with the synchronous flag set, then from
     * TaskExecutor through a LifecycleDispatchTask that calls sendEvent with the flag cleared.
     * Both sends share the same args list.
     */
    private void dispatchEvent(String eventName, List<Object> args) {
        sendEvent(eventName, true, args);
        TaskExecutor.execute(new LifecycleDispatchTask(this, eventName, args));
        int i = stepIndex + 9;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the bridge message name as a decoded prefix followed by eventName and passes it to
     * BridgeContext.dispatchMessage, always with false as the fourth argument. It is
     * package-visible so LifecycleDispatchTask can make the deferred call.
     */
    final void sendEvent(String eventName, boolean synchronous, List<Object> args) {
        String messageName = new StringBuilder().append(decodeBlock(new int[0], (ViewConfiguration.getScrollBarSize() >> 8) + 18).intern()).append(eventName).toString();
        BridgeContext.dispatchMessage(this.bridge, messageName, synchronous, false, args);
        int i = 43 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
    }
}
