/*
 * Reads an int from the PayloadStore under a key it builds at run time, then queues a
 * VersionDeliverTask on TaskExecutor to hand that value to callback. The key's name comes from
 * decodeString, which rewrites its input two chars at a time with sixteen rounds of shifts, xors
 * and subtractions against the four static key chars. Because the loop position lives in the
 * shared static DecodeState.index, every decode runs under DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

final class VersionReadTask extends BaseTask {
    private static char keyC = '\u6e1c';
    private static int stateA;
    private static int stateB = 1;
    private static char keyB = '\u432b';
    private static char keyD = '\uaf93';
    private static char keyE = '\ua93a';

    private PayloadStore taskFactory;
    final PayloadStore.Callback callback;

    VersionReadTask(PayloadStore taskFactory, PayloadStore.Callback callback) {
        super();
        this.taskFactory = taskFactory;
        this.callback = callback;

    }

    @Override
    public final void perform() {
        // Color.green(0) is 0, so the second argument is 1 and the decoded text is cut to one
        // char; intern gives the shared String instance for it.
        int value = taskFactory.getInt(taskFactory.keyOf((decodeString("", 1 - Color.green(0))).intern()));
        // The value goes back through the executor instead of calling callback here, so the
        // callback runs as its own task.
        TaskExecutor.submit(new VersionDeliverTask(this, value));
        int i = stateA + 53;
        stateB = i % 128;
        int i2 = i % 2;
    }

    private static String decodeString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        int i2 = 58224;
        // The lock guards DecodeState.index, which every caller writes; without it, two decodes
        // would step over each other's positions.
        synchronized (DecodeState.lock) {
            char[] toChars = new char[charArray.length];
            DecodeState.index = 0;
            char[] cArr = new char[2];
            while (DecodeState.index < charArray.length) {
                cArr[0] = charArray[DecodeState.index];
                cArr[1] = charArray[DecodeState.index + 1];
                i2 = 58224;
                // Each pair gets 16 rounds; the round constant starts at 58224 and drops by 40503
                // each round, wrapping as an int.
                for (int i4 = 0; i4 < 16; i4++) {
                    cArr[1] = (char) (cArr[1] - (((cArr[0] + i2) ^ ((cArr[0] << 4) + keyE)) ^ ((cArr[0] >>> 5) + keyC)));
                    cArr[0] = (char) (cArr[0] - (((cArr[1] + i2) ^ ((cArr[1] << 4) + keyD)) ^ ((cArr[1] >>> 5) + keyB)));
                    i2 -= 40503;
                }
                toChars[DecodeState.index] = cArr[0];
                toChars[DecodeState.index + 1] = cArr[1];
                DecodeState.index += 2;
            }
            str = new String(toChars, 0, i);
        }
        return str;
    }
}
