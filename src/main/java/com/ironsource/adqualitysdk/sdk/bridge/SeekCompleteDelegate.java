/*
 * Wraps a MediaPlayer seek-complete listener. Each onSeekComplete first hands the delegate and the
 * player to a SeekCallback, then forwards the event to the wrapped listener when getListener() is
 * non-null. A Throwable from the callback is caught and sent to ErrorReporter.report with two
 * strings decoded from encodedChars, so a failing callback does not block the forward.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class SeekCompleteDelegate extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {

    private static int cursor;
    private static int seed = 1;
    /**
     * Holds the encoded text that decode reads in slices; each call picks its slice by offset and
     * length.
     */
    private static char[] encodedChars = {};
    private static long xorKey = -4171014944648230481L;
    private SeekCallback callback;

    public interface SeekCallback {
        void handleSeekComplete(SeekCompleteDelegate delegate, MediaPlayer player);
    }

    public SeekCompleteDelegate(MediaPlayer.OnSeekCompleteListener listener, SeekCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        int step = seed + 3;
        cursor = step % 128;
        int parity = step % 2;
        try {
            callback.handleSeekComplete(this, player);
        } catch (Throwable t) {
            ErrorReporter.report(decode((char) (KeyEvent.getMaxKeyCode() >> 16), 31 - TextUtils.indexOf("", ""), Color.red(0)).intern(),
                    decode((char) (7070 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    35 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", '0', 0, 0) + 32).intern(),
                    t, false);
        }
        // This sits after the try/catch, so forwarding happens whether the callback succeeded or
        // threw.
        if (getListener() != null) {
            int listenerStep = cursor + 41;
            seed = listenerStep % 128;
            if (listenerStep % 2 == 0) {
                getListener().onSeekComplete(player);
                ((SeekCompleteDelegate) null).superHashCode();
                throw null;
            }
            getListener().onSeekComplete(player);
        }
    }

    // Decodes a slice of the encoded characters with a position-dependent XOR key.
    private static String decode(char key, int length, int offset) {
        String decoded;
        synchronized (StringDecoder.lock) {
            char[] chars = new char[length];
            StringDecoder.index = 0;
            while (StringDecoder.index < length) {
                // Result char i is encodedChars[offset + i] XORed with i times xorKey and with
                // key, truncated to 16 bits; offset + length must not pass the end of the array.
                chars[StringDecoder.index] = (char) (int) (encodedChars[StringDecoder.index + offset] ^ StringDecoder.index * xorKey ^ key);
                StringDecoder.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
