/*
 * Wraps a MediaPlayer.OnCompletionListener so that each completion goes first to a
 * CompletionHandler and then to the wrapped listener. A Throwable from the handler is caught and
 * reported through ErrorReporter with two decodeText strings, and forwarding follows. The static
 * counters are shared across instances and updated modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class CompletionListenerWrapper
        extends ListenerWrapper<MediaPlayer.OnCompletionListener>
        implements MediaPlayer.OnCompletionListener {
    private CompletionHandler completionHandler;

    private static int stateIndex = 1;
    private static int tempIndex = 0;
    /**
     * The fixed key handed to CipherCore.transform and also mixed into each output char by
     * position.
     */
    private static long decodeKey=-7053677552830970095L;



    public interface CompletionHandler {
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer mp);
    }

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener,
                                     CompletionHandler completionHandler) {
        super(onCompletionListener);
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Example: tempIndex 0 gives sum 1, stateIndex 1, and an odd sum, so the branch below is
        // skipped.
        int sum = tempIndex + 1;
        stateIndex = sum % 128;
        try {
            completionHandler.handleCompletion(this, mp);
            if (sum % 2 == 0) {
                // deliberately throws ArithmeticException on an even counter
                int unused = 68 / 0;
            }
        } catch (Throwable e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(decodeText("", 1 - KeyEvent.getDeadChar(0,0)).intern(),decodeText("", Long.signum(zoomControlsTimeout)).intern(),e,false);
        }

        if (getListener() != null) {
            // Updated only when a wrapped listener exists; stateIndex 1 gives 104.
            tempIndex = (stateIndex + 103) % 128;
            getListener().onCompletion(mp);
        }
    }

    // decodes an obfuscated string constant; the first four chars seed the key
    private static String decodeText(String text, int length) {
        char[] keyChars = text != null ? text.toCharArray() : (char[]) null;
        char[] dstBuf;
        // CipherCore.index and position are static, so the lock keeps concurrent decodes from
        // sharing a cursor.
        synchronized (CipherCore.lock) {
           dstBuf =  CipherCore.transform(decodeKey, keyChars, length);
                for (CipherCore.index = 4; CipherCore.index < dstBuf.length; CipherCore.index++) {
                    CipherCore.position = CipherCore.index - 4;
                    dstBuf[CipherCore.index] = (char) (dstBuf[CipherCore.index] ^ dstBuf[CipherCore.index % 4]
                            ^ (CipherCore.position * decodeKey));
                }
                return new String(dstBuf, 4, dstBuf.length - 4);
        }
    }
}
