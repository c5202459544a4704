/*
 * Evaluates a stored expression against one target object to obtain a list of WebViews. call()
 * runs the expression with the bridge's runtime and the bridge itself, passes the target as the
 * sole argument, and returns the result's value cast to List. If evaluation or the cast throws, it
 * logs a warning that names scriptName and returns null, so callers must handle a null list.
 * decodeString builds the warning text from static tables.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class WebViewFinder implements ScriptInvoker {
    private BridgeContext bridge;
    /**
     * Evaluated on every call; its result value must be a List.
     */
    private Expression expression;
    /**
     * Appended to the failure warning text.
     */
    private String scriptName;
    private static int stepIndex = 0;
    private static int stepCounter = 1;
    private static byte[] byteTable = {};
    /**
     * Offsets used inside decodeString: stateOffset shifts table indices, seedOffset shifts the
     * first character and shiftAmount the requested length.
     */
    private static int seedOffset = -1396985137;
    private static short[] shortTable = null;
    private static int stateOffset = -1359739768;
    private static int shiftAmount = 19;

    WebViewFinder(BridgeContext bridge, Expression expression, String scriptName) {
        this.bridge = bridge;
        this.expression = expression;
        this.scriptName = scriptName;
    }

    @Override
    public final List<WebView> call(Object target) {

        int i = stepIndex + 43;
        stepCounter = i % 128;
        int i2 = i % 2;
        List webViews;
        try {
            // A failing cast also happens inside the try, so it likewise ends in the warning and a
            // null return; element types are not checked.
            webViews = (List) this.expression.evaluate(BridgeContext.runtimeOf(this.bridge), this.bridge, Collections.singletonList(target)).getValue();
        } catch (Exception e) {

            // Logs two decoded strings, the second followed by scriptName; the exception itself is
            // not passed to the logger.
            SdkLogger.logWarning(decodeString((short) View.getDefaultSize(0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1359739768, 1396985219 - KeyEvent.getDeadChar(0, 0), (byte) View.MeasureSpec.makeMeasureSpec(0, 0), -20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new StringBuilder().append(decodeString((short) (TextUtils.lastIndexOf("", '0') + 1), 1359739784 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1396985206, (byte) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0', 0, 0) - 19).intern()).append(this.scriptName).toString());
            return null;
        }
        int i3 = stepIndex + 109;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 64 / 0;
        }
        return webViews;
    }

    /**
     * Delta decoder. The first character is i2 + seedOffset, and each later one adds a table entry
     * plus s, XORed with b, to the previous character, walking the table backwards from a computed
     * pointer. The length is i3 + shiftAmount, or is read from the table when that sum is -1. Uses
     * byteTable when present, otherwise shortTable, under DeltaDecodeState.lock.
     */
    private static String decodeString(short s, int i, int i2, byte b, int i3) {
        synchronized (DeltaDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int i4 = i3 + shiftAmount;
            boolean z = false;
            // A sum of -1 means the length is stored in the table at stateOffset + i, and the
            // starting pointer then gains 1.
            if (i4 == -1) {
                z = true;
            }
            if (z) {
                byte[] bArr = byteTable;
                i4 = bArr != null ? (byte) (bArr[stateOffset + i] + shiftAmount) : (short) (shortTable[stateOffset + i] + shiftAmount);
            }
            // A zero or negative length returns an empty string.
            if (i4 > 0) {
                DeltaDecodeState.pointer = ((i + i4) - 2) + stateOffset + (z ? 1 : 0);
                DeltaDecodeState.mask = b;
                DeltaDecodeState.current = (char) (i2 + seedOffset);
                sb.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.index = 1;
                while (DeltaDecodeState.index < i4) {
                    byte[] bArr2 = byteTable;
                    if (bArr2 != null) {
                        byte b1 = bArr2[DeltaDecodeState.pointer];
                        DeltaDecodeState.pointer--;
                        // Example: previous 'a' (97), table byte 3, s 2 and mask 1 give 97 + (5 ^
                        // 1) = 101, 'e'.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (b1 + s) ^ DeltaDecodeState.mask));
                    } else {
                        short s2 = shortTable[DeltaDecodeState.pointer];
                        DeltaDecodeState.pointer--;
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (s2 + s) ^ DeltaDecodeState.mask));
                    }
                    sb.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.index = 1 + DeltaDecodeState.index;
                }
            }
            return sb.toString();
        }
    }
}
