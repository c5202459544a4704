/*
 * Wraps a View.OnTouchListener: the TouchHandler runs first, with its result ignored, then the
 * wrapped listener, whose boolean is returned, or false when there is none. A Throwable from the
 * handler is reported through ErrorReporter with two decodeText strings. decodeText runs a
 * four-slot linear generator seeded from its arguments and XORs each data char with it, keeping
 * its loop index and step value in StreamCipherState statics under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener>
        implements View.OnTouchListener {
    private TouchHandler touchHandler;
    private static int stateIndex = 1;
    private static int tempIndex = 0;
    /**
     * These three constants are XORed into every output char of decodeText.
     */
    private static long decodeSeed = 0L;
    private static char decodeKeyChar = (char)45781;
    private static int decodeKeyInt = 0;



    public interface TouchHandler {
        boolean handleTouch(TouchListenerWrapper wrapper, View v, MotionEvent event);
    }

    public TouchListenerWrapper(View.OnTouchListener touchListener, TouchHandler touchHandler) {
        super(touchListener);
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        try {
            // The boolean result is discarded; only the wrapped listener's answer reaches the
            // caller.
            touchHandler.handleTouch(this, v, event);
            tempIndex = (stateIndex + 89) % 128;
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The carryOffset expression for the first string is 1 minus the sign of the scroll
            // friction, so it is 0, 1 or 2.
            ErrorReporter.report(decodeText((char) (-1 - android.os.Process.getGidForName("")),
                    "", "\0\0\0\0", 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), "").intern(), decodeText((char) (14036 - (0 | Color.blue(0))), "", "\0\0\0\0", -1 - android.os.Process.getGidForName(""), "").intern(), e, false);
        }
        boolean handled = false;
        if (getListener() != null) {
            handled = getListener().onTouch(v, event);
            // Example: stateIndex 1 gives sum 70, which is even, so tempIndex becomes 70.
            int sum = stateIndex + 69;
            tempIndex = sum % 128;
            if (sum % 2 != 0) {
                // deliberately throws ArithmeticException on an odd counter
                int unused = 89 / 0;
            }
        } else {
            // Runs only without a wrapped listener; tempIndex 0 gives 119.
            stateIndex = (tempIndex + 119) % 128;
        }
        return handled;
    }

    // decodes an obfuscated string constant with a running linear state
    private static String decodeText(char seed, String data, String carry, int carryOffset, String state)
    {
        char[] keyChars = state != null ? state.toCharArray() : (char[]) null;
        char[] cipherChars = carry != null ? carry.toCharArray() : (char[]) null;
        char[] plainChars = data != null ? data.toCharArray() : (char[]) null;
        synchronized (StreamCipherState.lock) {
            // The slots change on every step, so the work is done on clones and the arrays built
            // from the arguments are left as they were.
            char[] processedCipherChars = keyChars.clone();
            char[] keyStream = cipherChars.clone();
            processedCipherChars[0] = (char) (processedCipherChars[0] ^ seed);
            keyStream[2] = (char) (keyStream[2] + carryOffset);
            int dataLength = plainChars.length;
            char[] buffer = new char[dataLength];
            for (StreamCipherState.index = 0; StreamCipherState.index < dataLength; StreamCipherState.index++) {
                // For i = 0 the carry is read from slot 2 and the result is written to slot 3; the
                // pattern repeats every four chars.
                int leftPos = (StreamCipherState.index + 2) % 4;
                int rightPos = (StreamCipherState.index + 3) % 4;
                StreamCipherState.value = (char) ((0x7FCE * processedCipherChars[StreamCipherState.index % 4] + keyStream[leftPos]) % 65535);
                keyStream[rightPos] = (char) ((0x7FCE * processedCipherChars[rightPos] + keyStream[leftPos]) / 65535);
                processedCipherChars[rightPos] = StreamCipherState.value;
                buffer[StreamCipherState.index] = (char) (plainChars[StreamCipherState.index] ^ processedCipherChars[rightPos] ^ decodeSeed ^ decodeKeyInt ^decodeKeyChar);
            }
            return new String(buffer);
        }
    }
}
