package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;

public final class BreakStatement extends Expression {
    private static int offsetA = 0;
    private static int stepA = 1;
    private static long keyLong = 0;
    private static char keyChar = '\uda24';
    private static int offsetB = 0;

    // Decodes an obfuscated string constant using the shared cipher state.
    private static String decrypt(char seedChar, String data, String seed, int offset, String baseKey) {
        char[] seedChars = baseKey != null ? baseKey.toCharArray() : null;
        char[] baseKeys = seed != null ? seed.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] initializedState = (char[]) seedChars.clone();
            char[] newKey = (char[]) baseKeys.clone();

            initializedState[0] = (char) (seedChar ^ initializedState[0]);
            newKey[2] = (char) (newKey[2] + offset);

            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];

            CipherState.index = 0;
            while (CipherState.index < dataLength) {
                int modNewKey1 = (CipherState.index + 2) % 4;
                int modNewKey2 = (CipherState.index + 3) % 4;

                CipherState.lastChar = (char) ((initializedState[CipherState.index % 4] * 32718 + newKey[modNewKey1]) % 65535);
                newKey[modNewKey2] = (char) ((initializedState[modNewKey2] * 32718 + newKey[modNewKey1]) / 65535);
                initializedState[modNewKey2] = CipherState.lastChar;

                decoded[CipherState.index] = (char) (dataChars[CipherState.index] ^
                        initializedState[modNewKey2] ^ keyLong ^ offsetB ^ keyChar);

                CipherState.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    public final Result evaluate(Callback callback, BridgeContext context) {
        Result result = new Result(null);
        result.setBreak();
        offsetA = (stepA + 81) % 128;
        return result;
    }

    @Override
    public final String toString() {
        String str = "";
        String str2 = "\u0000\u0000\u0000\u0000";
        String str3 = "";
        int step = offsetA + 41;
        stepA = step % 128;
        String decoded;
        if (step % 2 == 0) {
            char c = (char) (42994 << KeyEvent.normalizeMetaState(0));
            SystemClock.uptimeMillis();
            decoded = decrypt(c, str, str2, 0, str3);
        } else {
            char c = (char) (42994 - KeyEvent.normalizeMetaState(0));
            long uptimeMillis = SystemClock.uptimeMillis();
            decoded = decrypt(c, str, str2, 1 - Long.signum(uptimeMillis), str3);
        }
        return decoded.intern();
    }
}
