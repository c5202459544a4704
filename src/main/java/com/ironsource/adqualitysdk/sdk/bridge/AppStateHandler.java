/*
 * Turns activity resume and pause callbacks into bridge messages. onResume and onPause each decode
 * an event name and pass it to notifyAppState. notifyAppState drops activities missing from the
 * allow-list and prefixes the name with another decoded string. It then sends the message
 * synchronously through BridgeContext.dispatchMessage and queues an ActivityNotifyTask on
 * TaskExecutor to send the same message again with the synchronous flag cleared. decodeString
 * rebuilds each string from a slice of the static charTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

final class AppStateHandler implements ResumeListener {
    private static int stepIndex = 1;
    private static int stepCounter;
    private static char[] charTable = {};
    /**
     * Package-visible so ActivityNotifyTask can reach the same bridge when it runs later.
     */
    final BridgeContext bridge;
    private List activityClassNames;

    AppStateHandler(BridgeContext bridge, List activityClassNames) {
        this.bridge = bridge;
        this.activityClassNames = activityClassNames;
    }

    /**
     * Takes iArr[1] characters from charTable starting at iArr[0], then applies up to four steps
     * in order: a bit-driven rebuild when str is non-null, a left rotation by iArr[3], a reversal
     * when z is true, and a subtraction of iArr[2] from every character. The working index lives
     * in ArrayDecoder under its lock.
     */
    private static String decodeString(String str, boolean z, int[] iArr) {
        byte[] bArr;
        try {
            bArr = str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // An UnsupportedEncodingException from getBytes is rethrown unchanged through
            // sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(e);
        }
        synchronized (ArrayDecoder.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = charTable;
            char[] cArr2 = new char[i2];
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bArr != null) {
                char[] cArr3 = new char[i2];
                ArrayDecoder.index = 0;
                char c = 0;
                while (ArrayDecoder.index < i2) {
                    // Each output is twice the table character, plus 1 when the matching byte is
                    // 1, minus the previous output; e.g. table 5, byte 1 and previous 3 give 10 +
                    // 1 - 3 = 8. bArr must hold at least i2 bytes.
                    if (bArr[ArrayDecoder.index] == 1) {
                        cArr3[ArrayDecoder.index] = (char) (((cArr2[ArrayDecoder.index] << 1) + 1) - c);
                    } else {
                        cArr3[ArrayDecoder.index] = (char) ((cArr2[ArrayDecoder.index] << 1) - c);
                    }
                    c = cArr3[ArrayDecoder.index];
                    ArrayDecoder.index++;
                }
                cArr2 = cArr3;
            }
            // Rotates left by i4: with i2 = 5 and i4 = 2, ABCDE becomes CDEAB.
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                int i6 = i2 - i4;
                System.arraycopy(cArr4, 0, cArr2, i6, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i6);
            }
            // Reversal runs after the rotation, so CDEAB becomes BAEDC.
            if (z) {
                char[] cArr5 = new char[i2];
                ArrayDecoder.index = 0;
                while (ArrayDecoder.index < i2) {
                    cArr5[ArrayDecoder.index] = cArr2[(i2 - ArrayDecoder.index) - 1];
                    ArrayDecoder.index++;
                }
                cArr2 = cArr5;
            }
            // Shifts every character down by iArr[2], e.g. 3 turns 'd' into 'a'.
            if (i3 > 0) {
                ArrayDecoder.index = 0;
                while (ArrayDecoder.index < i2) {
                    cArr2[ArrayDecoder.index] = (char) (cArr2[ArrayDecoder.index] - iArr[2]);
                    ArrayDecoder.index++;
                }
            }
            return new String(cArr2);
        }
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Counter parity decides the reversal flag: odd values decode without reversal, even ones with
     * it.
     */
    @Override
    public final void onResume(Activity activity) {
        int i = 9 + stepIndex;
        stepCounter = i % 128;
        notifyAppState((i % 2 != 0 ? decodeString("", false, new int[]{}) : decodeString("", true, new int[]{})).intern(), activity, this.activityClassNames);
    }

    /**
     * Pause names are always decoded with reversal on.
     */
    @Override
    public final void onPause(Activity activity) {
        int r0 = 53 + stepCounter;
        stepIndex = r0 % 128;
        int i = r0 % 2;
        notifyAppState(decodeString("", true, new int[]{}).intern(), activity, this.activityClassNames);
        int i2 = 13 + stepIndex;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the prefixed name once and hands that same string to both the synchronous send and
     * the ActivityNotifyTask. The allow-list comes in as a parameter rather than being read from
     * the field.
     */
    private void notifyAppState(String eventName, Activity activity, List<String> activityClassNames) {

        int i = 41 + stepCounter;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            boolean allowed = BridgeContext.isActivityAllowed(activity, activityClassNames);
            int i1 = 72 / 0;
            if (!allowed) {
                return;
            }
        } else if (!BridgeContext.isActivityAllowed(activity, activityClassNames)) {
            return;
        }
        String messageName = new StringBuilder().append(decodeString("", false, new int[]{}).intern()).append(eventName).toString();
        // The synchronous flag is true here; the queued task repeats the call with it false.
        BridgeContext.dispatchMessage(this.bridge, messageName, true, false, Collections.singletonList(activity));
        TaskExecutor.execute(new ActivityNotifyTask(this, messageName, activity));
        int i2 = 5 + stepCounter;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
    }
}
