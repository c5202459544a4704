/*
 * Wraps a MediaPlayer prepared listener so that, when the player finishes preparing, a
 * PreparedCallback is told first and the wrapped listener second. A Throwable from the callback is
 * caught and passed to ErrorReporter.report with two strings built by decode, so a failing
 * callback does not stop the wrapped listener from being called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

public final class PreparedDelegate extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    private static int seed = 1;
    private static int cursor;
    private static int charOffset = 166;
    private PreparedCallback callback;

    public interface PreparedCallback {
        void handlePrepared(PreparedDelegate delegate, MediaPlayer player);
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int step = cursor + 13;
        seed = step % 128;
        int parity = step % 2;
        try {
            callback.handlePrepared(this, player);
        } catch (Throwable t) {
            String tag = decode(TextUtils.indexOf("", "") + 27,
                    "",
                    true, TextUtils.lastIndexOf("", '0') + 27, Color.blue(0) + 268).intern();
            int messageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 31;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag,
                    decode(messageLength,
                    "",
                    false, 15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    262 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), t, false);
        }
        // This runs after the try/catch, so the wrapped listener sees the event whether the
        // callback returned normally or threw.
        if (getListener() != null) {
            int listenerStep = cursor + 45;
            seed = listenerStep % 128;
            int listenerParity = listenerStep % 2;
            getListener().onPrepared(player);
        }
    }

    public PreparedDelegate(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Decodes a string by shifting each character, then optionally rotating and reversing the result.
    private static String decode(int length, String encoded, boolean reverse, int rotation, int offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // index and temp are static fields of DecodeState shared by every caller, so the whole
        // decode runs under its lock; without it two threads would overwrite each other's index.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.temp = source[DecodeState.index];
                // Each character gets offset added and charOffset subtracted; with offset 268 and
                // charOffset 166 the net shift is +102.
                result[DecodeState.index] = (char) (DecodeState.temp + offset);
                result[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            // Left-rotates by rotation: for abcde and rotation 2 the result is cdeab. rotation
            // must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, result, 0, length - DecodeState.shift);
            }
            // Reversal runs after rotation, so cdeab from the example above becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = result[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
