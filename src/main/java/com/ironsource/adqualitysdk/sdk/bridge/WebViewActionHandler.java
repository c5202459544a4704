/*
 * Converts WebView-related action callbacks into bridge messages. Each runOne..runFive override
 * decodes its own event suffix with decodeChar and calls dispatch. dispatch prepends another
 * decoded prefix and sends the JSON object, WebView, optional extra value and Activity as a
 * four-element list through BridgeContext.dispatchMessage. Overloads without an extra parameter
 * pass null in its place, so the list always has four positions. Every send uses the synchronous
 * flag given to the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewActionHandler extends WebViewActionBase {
    private static int stepIndex = 1;
    private static int stepCounter;
    /**
     * XORed into every character that decodeChar produces, together with keyOffset and keyChar;
     * only its low 16 bits survive the char cast.
     */
    private static long seedValue = 7029290190746002620L;
    /**
     * Also XORed into each output character of decodeChar.
     */
    private static char keyChar;
    private static int keyOffset;
    private BridgeContext bridge;
    /**
     * Forwarded as the synchronous flag of every message this handler sends.
     */
    private boolean synchronous;

    WebViewActionHandler(BridgeContext bridge, boolean synchronous) {
        this.bridge = bridge;
        this.synchronous = synchronous;
    }


    /**
     * Fixes the argument order as object, view, extra, activity. Arrays.asList accepts a null
     * extra and yields a fixed-size list.
     */
    private void dispatch(String eventSuffix, JSONObject object, WebView view, Object extra, Activity activity) {

        String eventName = new StringBuilder().append(decodeChar((char) (21614 - View.resolveSizeAndState(0, 0, 0)), "", "", 1703012394 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern()).append(eventSuffix).toString();
        BridgeContext.dispatchMessage(this.bridge, eventName, this.synchronous, false, Arrays.asList(object, view, extra, activity));
        int i = stepIndex + 31;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    @Override
    public final void runOne(JSONObject object, WebView view, Activity activity) {

        int i = 15 + stepCounter;
        stepIndex = i % 128;
        // Counter parity picks one of two decoder argument sets for the suffix.
        dispatch((i % 2 == 0 ? decodeChar((char) (ViewConfiguration.getScrollBarSize() / 31), "", "", 1302536047 % TextUtils.indexOf("", ""), "") : decodeChar((char) (ViewConfiguration.getScrollBarSize() >> 8), "", "", 1302536047 - TextUtils.indexOf("", ""), "")).intern(), object, view, null, activity);
    }

    @Override
    public final void runTwo(JSONObject object, WebView view, Activity activity) {

        int i = stepIndex;
        int i2 = 17 + i;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 46379);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        dispatch(decodeChar(c, "", "", (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 1, "").intern(), object, view, null, activity);
        int i4 = 41 + i;
        stepCounter = i4 % 128;
        if (i4 % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Overload with extra: the extra value goes into the third list position.
     */
    @Override
    public final void runTwo(JSONObject object, WebView view, Object extra, Activity activity) {

        int i = 65 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        dispatch(decodeChar((char) Color.alpha(0), "", "", (-1186457406) - TextUtils.indexOf("", '0', 0), "").intern(), object, view, extra, activity);
        int i3 = 87 + stepCounter;
        stepIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void runFour(JSONObject object, WebView view, Object extra, Activity activity) {

        int i = 61 + stepIndex;
        stepCounter = i % 128;
        // Counter parity chooses between two argument sets built from View.MeasureSpec.getMode and
        // TextUtils.getTrimmedLength.
        dispatch((i % 2 != 0 ? decodeChar((char) (59880 / View.MeasureSpec.getMode(1)), "", "", (-229941071) - TextUtils.getTrimmedLength(""), "") : decodeChar((char) (59880 - View.MeasureSpec.getMode(0)), "", "", TextUtils.getTrimmedLength("") - 229941071, "")).intern(), object, view, extra, activity);
        int i2 = 113 + stepIndex;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void runThree(JSONObject object, WebView view, Activity activity) {

        int i = 117 + stepCounter;
        stepIndex = i % 128;
        dispatch((i % 2 == 0 ? decodeChar((char) (ViewConfiguration.getScrollBarFadeDuration() >> 79), "", "", Drawable.resolveOpacity(0, 1), "") : decodeChar((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "", Drawable.resolveOpacity(0, 0), "")).intern(), object, view, null, activity);
        int i2 = 47 + stepIndex;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 99 / 0;
        }
    }

    @Override
    public final void runFour(JSONObject object, WebView view, Activity activity) {

        int i = 13 + stepCounter;
        stepIndex = i % 128;
        int i2 = i % 2;
        dispatch(decodeChar((char) View.MeasureSpec.getMode(0), "", "", KeyEvent.normalizeMetaState(0), "").intern(), object, view, null, activity);
        int i3 = 77 + stepCounter;
        stepIndex = i3 % 128;
        if (i3 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    @Override
    public final void runFive(JSONObject object, WebView view, Object extra, Activity activity) {

        int i = 75 + stepIndex;
        stepCounter = i % 128;
        int i2 = i % 2;
        char c = (char) View.MeasureSpec.getMode(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The sign of SystemClock.currentThreadTimeMillis() compared with -1 feeds the decoder's
        // integer argument.
        dispatch(decodeChar(c, "", "", 1 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), "").intern(), object, view, extra, activity);
        int i3 = 47 + stepCounter;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void runFive(JSONObject object, WebView view, Activity activity) {

        int i = stepIndex;
        int i2 = 125 + i;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        char c = (char) TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of AudioTrack.getMaxVolume() shifts the decoder's integer argument by one.
        dispatch(decodeChar(c, "", "", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 1458236400, "").intern(), object, view, null, activity);
        int i4 = stepCounter;
        int i5 = 125 + i4;
        stepIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Stream decoder. It clones str3 and str2 as two state arrays, XORs c into the first cell of
     * one and adds i to the third cell of the other. For each character of str it then advances a
     * product-plus-carry generator over four ring slots and XORs the new state value, together
     * with the static key fields, into the input. Holds StreamCipherState.lock because the index
     * and value are shared statics.
     */
    private static String decodeChar(char c, String str, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (StreamCipherState.lock) {
            // Both state arrays are indexed 0..3 in the loop, so each needs at least four
            // characters.
            char[] clone = charArray.clone();
            char[] clone2 = charArray2.clone();
            clone[0] = (char) (c ^ clone[0]);
            clone2[2] = (char) (i + clone2[2]);
            int length = charArray3.length;
            char[] cArr = new char[length];
            for (StreamCipherState.index = 0; StreamCipherState.index < length; StreamCipherState.index = 1 + StreamCipherState.index) {
                // Slots rotate with the output position: at index 0 the loop reads slots 0 and 2
                // and writes slot 3; at index 1 it reads slots 1 and 3 and writes slot 0.
                int i2 = (StreamCipherState.index + 2) % 4;
                int i3 = (StreamCipherState.index + 3) % 4;
                // The new value is the product plus carry reduced modulo 65535; the carry slot
                // gets the quotient, computed from slot i3's old value before that slot is
                // overwritten.
                StreamCipherState.value = (char) (((clone[StreamCipherState.index % 4] * 32718) + clone2[i2]) % 65535);
                clone2[i3] = (char) (((clone[i3] * 32718) + clone2[i2]) / 65535);
                clone[i3] = StreamCipherState.value;
                cArr[StreamCipherState.index] = (char) ((charArray3[StreamCipherState.index] ^ clone[i3]) ^ seedValue ^ keyOffset ^ keyChar);
            }
            return new String(cArr);
        }
    }
}
