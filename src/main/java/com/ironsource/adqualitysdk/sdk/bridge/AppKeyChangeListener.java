/*
 * Reacts to a settings change by asking ConnectivityChecker.check to compare the session's app key
 * against a name built by decodeIndex. When the check fails, it reconnects the core, which starts
 * a fresh session through AdQualityCoreInit. It overrides run() directly, bypassing
 * ActionCallback's onUpdate and execute defaults.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class AppKeyChangeListener implements ActionCallback
{
    /**
     * Gives access to the core that reconnect acts on.
     */
    private AdQualityCoreInit               parent;
    /**
     * The app key passed to AdQualityCoreInit, compared on every run.
     */
    private java.lang.String                 key;

    AppKeyChangeListener(AdQualityCoreInit parent,
                        java.lang.String key)
    {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public final void run() throws UnsupportedEncodingException
    {
        int i = counter + 69;
        state = i % 128;
        int i1 = i % 2;
        if (!ConnectivityChecker.getInstance().check
                (decodeIndex(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, null,
                "").intern(), key))
        {
            // A failed check restarts the whole session rather than updating the current one.
            AdQualityCore.reconnect(parent.core);
            int i2 = counter + 41;
            state = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    // Decodes an obfuscated string by looking up the reversed input in the static table.
    private static String decodeIndex(int offset, int[] codes, String text,
    String encoded) throws UnsupportedEncodingException
    {
        // Only one input is used: the bytes of encoded when useBytes is set, otherwise the chars
        // of text when useChars is set, otherwise codes.
        byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
        char[] indices = text != null ? text.toCharArray() : null;
        String result;
        synchronized (SharedDecodeState.lock)
        {
            char[] source = table;
            int shift = keyOffset;
            if (useBytes)
            {
                char[] out = new char[SharedDecodeState.length = bytes.length];
                SharedDecodeState.index = 0;
                while (SharedDecodeState.index < SharedDecodeState.length)
                {
                    // Inputs are read back to front, so out[0] comes from the last input element.
                    // Bytes add the offset to the table index while chars and codes subtract it,
                    // and keyOffset is subtracted from every char looked up.
                    out[SharedDecodeState.index] = (char) (source[bytes[SharedDecodeState.length - 1 - SharedDecodeState.index] + offset] - shift);
                    SharedDecodeState.index++;
                }
                return new String(out);
            }
            if (useChars)
            {
                char[] out = new char[SharedDecodeState.length = indices.length];
                SharedDecodeState.index = 0;
                while (SharedDecodeState.index < SharedDecodeState.length)
                {
                    out[SharedDecodeState.index] = (char) (source[indices[SharedDecodeState.length - 1 - SharedDecodeState.index] - offset] - shift);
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

	private static int counter = 1;
	private static boolean useBytes = true;
	private static int state;
	/**
	 * Subtracted from every char that decodeIndex reads from table.
	 */
	private static int keyOffset = 204;
	private static boolean useChars = true;
	private static char[] table = {};
}
