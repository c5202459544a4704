/*
 * Wraps a MediaPlayer.OnInfoListener: the InfoHandler runs first, then the wrapped listener, and
 * only that listener's boolean is returned. The handler's return value is dropped, so with no
 * wrapped listener onInfo returns false. A Throwable from the handler is reported through
 * ErrorReporter with two decodeText strings. decodeText copies a slice of the static decodeTable,
 * then may unfold a running difference, rotate, reverse and shift it, in that order, under
 * ArrayDecoder.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class InfoListenerWrapper  extends ListenerWrapper<MediaPlayer.OnInfoListener>
        implements MediaPlayer.OnInfoListener {
    private InfoHandler infoHandler;
    private static int stateIndex = 0;
    private static int tempIndex = 1;
    /**
     * Source chars for decodeText; args[0] is the start offset of a slice and args[1] its length.
     */
    private static char[] decodeTable = {};


    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener,
                    InfoHandler infoHandler) {
        super(onInfoListener);
        this.infoHandler = infoHandler;
    }


    public interface InfoHandler {
        boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int code, int extra);
    }




    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Stays false when there is no wrapped listener, since the handler's answer is not used.
        boolean handled = false;
        stateIndex = (tempIndex + 1) % 128;
        try {
            infoHandler.handleInfo(this, mp, what, extra);
            tempIndex = (stateIndex + 109) % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decodeText("", false, new int[]{}).intern(), decodeText(null, true, new int[]{}).intern(), e,false);

        }
        if (getListener() != null) {
            // Example: tempIndex 1 gives sum 70, which is even.
            int sum = tempIndex + 69;
            stateIndex = sum % 128;
            handled = getListener().onInfo(mp, what, extra);
            if (sum % 2 != 0) {
                // deliberately throws ArithmeticException on an odd counter
                int unused = 75 / 0;
            }
        }
        return handled;
    }

    // decodes an obfuscated string constant from a slice of the decode table
    private static String decodeText(String in, boolean rv, int[] args) {
        byte[] inBuf = null;
        try {
            // ISO-8859-1 maps each char to one byte; the checked encoding exception is rethrown
            // unchecked through sneakyThrow.
            inBuf = in != null ? in.getBytes("ISO-8859-1") : (byte[]) null;
        }catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
        synchronized (ArrayDecoder.lock) {
            int offSet = args[0];
            int charsCount = args[1];
            char[] dec = new char[charsCount];
            System.arraycopy(decodeTable, offSet, dec, 0, charsCount);

            if (inBuf != null) {
                char[] inArr = new char[charsCount];
                char prev = '\0';
                char x = '\0';
                for (ArrayDecoder.index = x; ArrayDecoder.index < charsCount; ArrayDecoder.index++) {
                    // Each output is 2 * dec + bit - previous output, with bit 1 only when the
                    // byte equals 1. For example, dec values 5 and 7 with bits 1 and 0 give 11,
                    // then 14 - 11 = 3.
                    if (inBuf[ArrayDecoder.index] == 1) {
                        inArr[ArrayDecoder.index] = (char) (((int) dec[ArrayDecoder.index] << 1) + 1 - prev);
                    } else {
                        inArr[ArrayDecoder.index] = (char) (((int) dec[ArrayDecoder.index] << 1) - prev);
                    }
                    prev = inArr[ArrayDecoder.index];
                }
                dec = inArr;
            }

            // Rotates left by args[3], which must not exceed the char count: "abcde" rotated by 2
            // gives "cdeab".
            if (args[3] > 0) {
                char[] outBuf = new char[charsCount];
                System.arraycopy(dec, 0, outBuf, 0, charsCount);
                System.arraycopy(outBuf, 0, dec,
                        charsCount - (args[3]), (args[3]));
                System.arraycopy(outBuf, args[3], dec, 0,
                        charsCount - (args[3]));
            }

            if (rv) {
                char[] outBuf = new char[charsCount];
                for (ArrayDecoder.index = 0; ArrayDecoder.index < charsCount; ArrayDecoder.index++) {
                    outBuf[ArrayDecoder.index] = dec[charsCount - ArrayDecoder.index - 1];
                }
                dec = outBuf;
            }
            if (args[2] > 0) {
                for (ArrayDecoder.index = 0; ArrayDecoder.index < charsCount; ArrayDecoder.index++) {
                    // Subtraction on char wraps modulo 65536 rather than going negative.
                    dec[ArrayDecoder.index] -= args[2];
                }
            }
            return new String(dec);
        }
    }
    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is rethrown
     * without a throws clause; the RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
