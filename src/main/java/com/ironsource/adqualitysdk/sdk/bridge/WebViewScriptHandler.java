/*
 * Turns WebView script callbacks into bridge messages. Each runScript override decodes an event
 * suffix, in some overloads choosing the reversal flag by counter parity, and calls executeScript.
 * executeScript prefixes a decoded string and sends the JSON object, WebView, optional extra value
 * and second View as a four-element list through BridgeContext.dispatchMessage, using the
 * constructor's synchronous flag. Overloads without an extra pass null in that slot. decodeString
 * works the same way as AppStateHandler's, over this class's own charTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONObject;

final class WebViewScriptHandler extends WebViewScriptBase {
    /**
     * Counter pair advanced modulo 128 by the callbacks; its parity picks the decoder's reversal
     * flag in several overloads.
     */
    private static int stepCounter = 1;
    private static int stepIndex;
    private static char[] charTable = {};
    private BridgeContext bridge;
    /**
     * Passed as the synchronous flag of every dispatched message.
     */
    private boolean synchronous;

    WebViewScriptHandler(BridgeContext bridge, boolean synchronous) {
        this.bridge = bridge;
        this.synchronous = synchronous;
    }

    /**
     * Copies iArr[1] characters of charTable from offset iArr[0], then optionally rebuilds them
     * from str's bytes, rotates left by iArr[3], reverses when z is true and subtracts iArr[2].
     * The steps run in that order, so reordering them changes the output.
     */
    private static String decodeString(String str, boolean z, int[] iArr) {
        byte[] bArr;
        try {
            bArr = str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        synchronized (ArrayDecoder.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = charTable;
            char[] cArr2 = new char[i2];
            // iArr[0] + iArr[1] must not exceed charTable's length, or arraycopy throws.
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bArr != null) {
                char[] cArr3 = new char[i2];
                ArrayDecoder.index = 0;
                char c = 0;
                while (ArrayDecoder.index < i2) {
                    // Each output depends on the previous one, so a single differing byte changes
                    // every later character; e.g. table 4, byte 0 and previous 2 give 8 - 2 = 6.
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
            // Left rotation by i4: with i2 = 4 and i4 = 1, ABCD becomes BCDA.
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                int i6 = i2 - i4;
                System.arraycopy(cArr4, 0, cArr2, i6, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i6);
            }
            // Reversal runs after the rotation, so BCDA becomes ADCB.
            if (z) {
                char[] cArr5 = new char[i2];
                ArrayDecoder.index = 0;
                while (ArrayDecoder.index < i2) {
                    cArr5[ArrayDecoder.index] = cArr2[(i2 - ArrayDecoder.index) - 1];
                    ArrayDecoder.index++;
                }
                cArr2 = cArr5;
            }
            // Subtracts iArr[2] from every character, e.g. 3 turns 'd' into 'a'.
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

    @Override
    public final void runScriptOne(JSONObject object, WebView view, View view2) {

        int i = 121 + stepCounter;
        stepIndex = i % 128;
        int i2 = i % 2;
        executeScript(decodeString("", false, new int[]{}).intern(), object, view, null, view2);
        int i3 = stepIndex + 15;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void runScriptTwo(JSONObject object, WebView view, View view2) {

        int i = 113 + stepCounter;
        stepIndex = i % 128;
        // Odd counter values decode without reversal, even ones with it.
        executeScript((i % 2 != 0 ? decodeString("", false, new int[]{}) : decodeString("", true, new int[]{})).intern(), object, view, null, view2);
    }

    @Override
    public final void runScriptThree(JSONObject object, WebView view, Object extra, View view2) {

        int i = 97 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        executeScript(decodeString("", true, new int[]{}).intern(), object, view, extra, view2);
        int i3 = 59 + stepIndex;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    @Override
    public final void runScriptOne(JSONObject object, WebView view, Object extra, View view2) {

        int i = 119 + stepIndex;
        stepCounter = i % 128;
        // Here even values decode without reversal and odd ones with it.
        executeScript((i % 2 == 0 ? decodeString("", false, new int[]{}) : decodeString("", true, new int[]{})).intern(), object, view, extra, view2);
    }

    @Override
    public final void runScriptFour(JSONObject object, WebView view, View view2) {

        int i = 107 + stepCounter;
        stepIndex = i % 128;
        int i2 = i % 2;
        executeScript(decodeString("", true, new int[]{}).intern(), object, view, null, view2);
        int i3 = 43 + stepIndex;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    @Override
    public final void runScriptFive(JSONObject object, WebView view, View view2) {

        int i = 7 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        executeScript(decodeString("", false, new int[]{}).intern(), object, view, null, view2);
        int i3 = 87 + stepIndex;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void runScriptTwo(JSONObject object, WebView view, Object extra, View view2) {

        int i = 81 + stepIndex;
        stepCounter = i % 128;
        // Even values decode with reversal, odd ones without it.
        executeScript((i % 2 == 0 ? decodeString("", true, new int[]{}) : decodeString("", false, new int[]{})).intern(), object, view, extra, view2);
    }

    @Override
    public final void runScriptThree(JSONObject object, WebView view, View view2) {

        int i = 83 + stepCounter;
        stepIndex = i % 128;
        // Both parity branches decode with identical arguments.
        executeScript((i % 2 != 0 ? decodeString("", false, new int[]{}) : decodeString("", false, new int[]{})).intern(), object, view, null, view2);
    }

    /**
     * Shared sender: the prefix is always decoded with reversal on, and the list order is object,
     * view, extra, view2.
     */
    private void executeScript(String eventSuffix, JSONObject object, WebView view, Object extra, View view2) {
        String eventName = new StringBuilder().append(decodeString("", true, new int[]{}).intern()).append(eventSuffix).toString();
        BridgeContext.dispatchMessage(this.bridge, eventName, this.synchronous, false, Arrays.asList(object, view, extra, view2));
        int i = 49 + stepCounter;
        stepIndex = i % 128;
        if (i % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }
}
