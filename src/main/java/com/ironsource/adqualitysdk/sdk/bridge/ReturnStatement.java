/*
 * Evaluates its inner Condition through BaseExpression and marks the result as returned, which
 * makes an enclosing ListExpression stop running its remaining children. toString gives a decoded
 * prefix followed by the inherited text when there is an inner condition, and a decoded fixed text
 * alone when there is none. decodeString holds XorDecodeState.lock because that state's index and
 * key are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;

public final class ReturnStatement extends BaseExpression {

    private static long keyLong = 1431909905668425046L;
    private static int indexB = 1;
    private static int indexA = 0;

    public ReturnStatement(Condition innerCondition) {
        super(innerCondition);
    }

    @Override
    public final Result evaluate(Callback callback, BridgeContext context) {
        indexA = (indexB + 77) % 128;
        Result result = super.evaluate(callback, context);
        // The flag is set after the base evaluation, so the inner value is kept and the returned
        // marker that ListExpression checks is added.
        result.setReturned(true);
        indexA = (indexB + 93) % 128;
        return result;
    }

    @Override
    public final String toString() {
        indexA = (indexB + 113) % 128;
        if (getInner() != null) {
            String result = new StringBuilder().append(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 26107).intern()).append(super.toString()).toString();
            int step = indexB + 109;
            indexA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return result;
        }
        return decodeString("\uc524\u6cea\u9690\u38a8\u6240\u9405\u3e7b", TextUtils.indexOf("", '0') + 43482).intern();
    }

    // Decodes an obfuscated string constant with a position-dependent XOR key.
    private static String decodeString(String str, int hashCode) {
        // Each character is XORed with index * hashCode and with keyLong, then truncated to 16
        // bits. Position 0 is therefore changed by keyLong alone, and position 3 also by 3 *
        // hashCode. The output has the same length as the input.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = hashCode;
            char[] decoded = new char[charArray.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < charArray.length) {
                decoded[XorDecodeState.index] = (char) ((charArray[XorDecodeState.index] ^ (XorDecodeState.index * XorDecodeState.key)) ^ keyLong);
                XorDecodeState.index++;
            }
            return new String(decoded);
        }
    }
}
