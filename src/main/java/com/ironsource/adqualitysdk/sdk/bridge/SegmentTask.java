/*
 * Hands a segment to the core's segment listener when run() finds the core ready, and otherwise
 * logs a warning built from two decodeContext strings and stops. decodeContext copies a slice of
 * the static table described by params as {start, length, key, shift}, then applies a bit step, a
 * left rotation, a reversal and a key subtraction in that order, holding BitDecodeState.lock
 * because its loop index lives in that shared class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

final class SegmentTask extends BaseTask
{
    private AdQualityCore         core;
    private ISAdQualitySegment  segment;

    SegmentTask( AdQualityCore core,  ISAdQualitySegment segment)
    {
        this.core = core;
        this.segment = segment;
    }

    @Override
    public final void run()
    {
        // When the core is not ready the segment is dropped after the warning; nothing here queues
        // or retries it.
        if (!AdQualityCore.isReady(core))
        {
            int i = counter + 115;
            state = i % 128;
            int i1 = i % 2;
            SdkLogger.logWarning(decodeContext(new int[]{}, true, "").intern(),
                    decodeContext(new int[]{}, false,
                    "").intern());
            int i2 = counter + 51;
            state = i2 % 128;
            if (i2 % 2 == 0)
            {
                ((SegmentTask) null).superHashCode();
                throw null;
            }
            return;
        }

        // The listener is fetched again for the call rather than kept in a local, and a null
        // listener means the segment is skipped without any log.
        if ((AdQualityCore.getSegmentListener(core)) != null)
        {
            int i = counter + 81;
            state = i % 128;
            if (i % 2 == 0)
            {
                AdQualityCore.getSegmentListener(core)
                        .notifySegment(segment);
                ((SegmentTask) null).superHashCode();
                throw null;
            }
            AdQualityCore.getSegmentListener(core)
                    .notifySegment(segment);
        }
    }

    private static              int     counter;
    private static              int     state = 1;
    private static              char[]  table = {};

    // Decodes an obfuscated string: bit expansion, rotation, optional reversal and key subtraction.
    private static String decodeContext(int[] params, boolean reverse, String bits)
    {
        // Catches Throwable so any exception, including the checked one getBytes declares, leaves
        // through rethrow with no throws clause.
        try
        {
            byte[] input = bits != null ? bits.getBytes("") : null;
            String result;

            synchronized (BitDecodeState.lock)
            {
                // params must hold at least four entries, and start plus length must lie within
                // table or arraycopy throws.
                int index       = params[0];
                int length      = params[1];
                int key         = params[2];
                int shift       = params[3];
                char[] segment  = SegmentTask.table;
                char[] chars    = new char[length];

                System.arraycopy(segment, index, chars, 0, length);

                if (input != null)
                {
                    char[] tmp = new char[length];
                    BitDecodeState.index = 0;
                    char previous = '\0';
                    while (BitDecodeState.index < length)
                    {
                        // Each output char is twice the table char, plus one when the input byte
                        // is 1, minus the previous output: chars {3, 4} with bits {1, 0} give 7,
                        // then 8 - 7 = 1; input must have at least length bytes.
                        if (input[BitDecodeState.index] == 1)
                        {
                            tmp[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) + 1 - previous);
                        } else
                        {
                            tmp[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) - previous);
                        }
                        previous = tmp[BitDecodeState.index];
                        BitDecodeState.index++;
                    }
                    chars = tmp;
                }

                // Rotates left by shift, which must not exceed length: with length 5 and shift 2,
                // {a, b, c, d, e} becomes {c, d, e, a, b}.
                if (shift > 0)
                {
                    char[] tmp = new char[length];
                    System.arraycopy(chars, 0, tmp, 0, length);
                    int rest = length - shift;
                    System.arraycopy(tmp, 0, chars, rest, shift);
                    System.arraycopy(tmp, shift, chars, 0, rest);
                }

                // Reversal runs after the rotation; the two steps do not commute, so swapping them
                // changes the result.
                if (reverse)
                {
                    char[] tmp = new char[length];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length)
                    {
                        tmp[BitDecodeState.index] = chars[length - BitDecodeState.index - 1];
                        BitDecodeState.index++;
                    }
                    chars = tmp;
                }

                // Subtracts key from every char; a key of 0 or less leaves the chars unchanged.
                if (key > 0)
                {
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length)
                    {
                        chars[BitDecodeState.index] = (char) (chars[BitDecodeState.index] - params[2]);
                        BitDecodeState.index++;
                    }
                }

                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
