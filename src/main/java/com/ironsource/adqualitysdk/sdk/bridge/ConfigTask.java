/*
 * Sends a configuration report: perform() takes the reporter from the stored core and reports a
 * key string built by decodeIndex, together with a ConfigParamsSupplier made from this task.
 * decodeIndex maps each input code, read last to first, through the static table and subtracts
 * keyOffset, all under SharedDecodeState.lock because its loop counters live in that shared class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import java.io.UnsupportedEncodingException;

final class ConfigTask extends BaseTask
{
    final AdQualityCore core;
    final boolean       enabled;
    final String        key;
    final boolean       silent;

    ConfigTask(AdQualityCore core, boolean enabled, String key, boolean silent)
    {
        this.core    = core;
        this.enabled = enabled;
        this.key     = key;
        this.silent  = silent;
    }

    @Override
    public final void perform() throws UnsupportedEncodingException
    {
        // The offset is 127 because Color.red(0) is 0; intern() makes the reported key the
        // canonical shared instance of that text.
        AdQualityCore.getReporter(core)
                .report(decodeIndex(null, null, 127 - Color.red(0),
                "").intern(),
                new ConfigParamsSupplier(this));
        int i = counter + 101;
        state = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string by looking up the reversed input in the static table.
    private static String decodeIndex(int[] codes, String text, int offset, String encoded) throws UnsupportedEncodingException
    {
        // ISO-8859-1 turns each char up to U+00FF into one byte; Java bytes are signed, so values
        // above 127 arrive negative before offset is added.
        byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
        char[] charInput = text != null ? text.toCharArray() : null;
        String result;
        synchronized (SharedDecodeState.lock)
        {
            char[] source = table;
            int shift = keyOffset;
            // useBytes is tested first, so with both flags at their initial true the encoded bytes
            // are used and codes and text are not read; the selected input must not be null.
            if (useBytes)
            {
                char[] out = new char[SharedDecodeState.length = bytes.length];
                SharedDecodeState.index = 0;
                while (SharedDecodeState.index < SharedDecodeState.length)
                {
                    // Input is read back to front: for bytes {3, 5} with offset 127 and keyOffset
                    // at its initial 20, out[0] = table[132] - 20 and out[1] = table[130] - 20.
                    out[SharedDecodeState.index] = (char) (source[bytes[SharedDecodeState.length - 1 - SharedDecodeState.index] + offset] - shift);
                    SharedDecodeState.index++;
                }
                return new String(out);
            }
            if (useChars)
            {
                char[] out = new char[SharedDecodeState.length = charInput.length];
                SharedDecodeState.index = 0;
                while (SharedDecodeState.index < SharedDecodeState.length)
                {
                    // Char and int inputs subtract offset before the table lookup instead of
                    // adding it.
                    out[SharedDecodeState.index] = (char) (source[charInput[SharedDecodeState.length - 1 - SharedDecodeState.index] - offset] - shift);
                    SharedDecodeState.index++;
                }
                return new String(out);
            }
            char[] out = new char[SharedDecodeState.length = codes.length];
            SharedDecodeState.index = 0;
            while (SharedDecodeState.index < SharedDecodeState.length)
            {
                out[SharedDecodeState.index] = (char) (source[codes[SharedDecodeState.length - 1 - SharedDecodeState.index] - offset] - shift);
                SharedDecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private static              boolean useChars  = true;
    private static              int     state;
    private static              int     keyOffset = 20;
    private static              boolean useBytes  = true;
    private static              int     counter   = 1;
    private static              char[]  table     = {};
}
