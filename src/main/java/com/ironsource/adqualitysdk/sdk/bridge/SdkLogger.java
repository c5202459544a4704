/*
 * Sends SDK messages to android.util.Log at error, info, debug and verbose priority. Public entry
 * points lead into writeError, writeInfo, writeDebug or writeVerbose. Each of these first checks
 * AdQualityCore's logging switch and, when it is on, logs under tag. When the switch is off, a
 * message is logged under levelTag only if the call respects the level and the configured
 * ISAdQualityLogLevel admits that priority; writeVerbose checks the level without a flag. buildTag
 * prefixes every tag, and the switch and level are read from the AdQualityCore singleton on each
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class SdkLogger {
    // Control-flow counters
    private static int flowState;
    /**
     * Stepped together with flowState modulo 128. Branches test the parity of the stepped value.
     */
    private static int flowSeed = 1;
    /**
     * XORed into every char that decode builds. The cast to char keeps only its low 16 bits.
     */
    private static long decodeMask = 4447868309609101430L;

    /**
     * Reads the level from the AdQualityCore singleton on every call rather than caching it, so a
     * level change applies to the next message.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int state = flowState + 103;
        flowSeed = state % 128;
        ISAdQualityLogLevel level;
        if (state % 2 == 0) {
            level = AdQualityCore.getInstance().getLogLevel();
            int trap = 48 / 0;
        } else {
            level = AdQualityCore.getInstance().getLogLevel();
        }
        return level;
    }

    /**
     * When this is true, every writer logs whatever the level is.
     */
    private static boolean isLoggingEnabled() {
        int state = flowSeed + 109;
        flowState = state % 128;
        int parity = state % 2;
        boolean enabled = AdQualityCore.getInstance().isLoggingEnabled();
        int next = flowSeed + 33;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Passes a null Throwable, so Log.e prints only the message.
     */
    public static void logError(String tag, String message) {
        int state = flowState + 19;
        flowSeed = state % 128;
        int parity = state % 2;
        logErrorWithThrowable(tag, message, null);
        int next = flowSeed + 29;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Whether the configured level is consulted while logging is off follows the parity of the
     * counter at call time.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        int state = flowState + 5;
        flowSeed = state % 128;
        writeError(tag, tag, message, throwable, state % 2 != 0);
    }

    /**
     * Logs at error priority through logWithThrowable. With logging off nothing is printed,
     * because respectLevel is false on that path.
     */
    public static void logWarning(String tag, String message) {
        int state = flowState + 113;
        flowSeed = state % 128;
        int parity = state % 2;
        logWithThrowable(tag, message, null);
        int next = flowState + 119;
        flowSeed = next % 128;
        int nextParity = next % 2;
    }

    /**
     * respectLevel is fixed to false, so output appears only while AdQualityCore's logging switch
     * is on.
     */
    public static void logWithThrowable(String tag, String message, Throwable throwable) {
        int state = flowState + 75;
        flowSeed = state % 128;
        int parity = state % 2;
        writeError(tag, tag, message, throwable, false);
        int next = flowSeed + 85;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((SdkLogger) null).superHashCode();
            throw null;
        }
    }

    /**
     * Uses tag both for the switch-on path and for the level-gated path.
     */
    public static void logWithFlag(String tag, String message, boolean respectLevel) {
        int state = flowState + 27;
        flowSeed = state % 128;
        int parity = state % 2;
        logWithTag(tag, tag, message, respectLevel);
        if (parity == 0) {
            ((SdkLogger) null).superHashCode();
            throw null;
        }
        int next = flowSeed + 113;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 33 / 0;
        }
    }

    /**
     * tag is used while logging is switched on and levelTag when output is allowed by level, so a
     * caller can label the two paths differently.
     */
    public static void logWithTag(String tag, String levelTag, String message, boolean respectLevel) {
        int state = flowState + 71;
        flowSeed = state % 128;
        int parity = state % 2;
        writeError(tag, levelTag, message, null, respectLevel);
        int next = flowSeed + 35;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Works like logWithThrowable but lets the caller choose whether the level applies while
     * logging is off.
     */
    public static void logWithThrowableFlag(String tag, String message, Throwable throwable, boolean respectLevel) {
        int state = flowSeed + 63;
        flowState = state % 128;
        int parity = state % 2;
        writeError(tag, tag, message, throwable, respectLevel);
        int next = flowSeed + 51;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The logging switch takes precedence over the level: with it on, Log.e runs even when
     * respectLevel is false. With it off, Log.e runs only if respectLevel is set and the level
     * admits ERROR.
     */
    private static void writeError(String tag, String levelTag, String message, Throwable throwable, boolean respectLevel) {
        if (isLoggingEnabled()) {
            int state = flowState + 93;
            flowSeed = state % 128;
            int parity = state % 2;
            Log.e(buildTag(tag), message, throwable);
            return;
        }
        if (respectLevel) {
            int state = flowSeed + 47;
            flowState = state % 128;
            if (state % 2 != 0) {
                getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR);
                ((SdkLogger) null).superHashCode();
                throw null;
            }
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                Log.e(buildTag(levelTag), message, throwable);
            }
        }
    }

    /**
     * respectLevel is true, so with logging off the message still appears when the level admits
     * INFO.
     */
    public static void logInfoForced(String tag, String message) {
        int state = flowSeed + 57;
        flowState = state % 128;
        int parity = state % 2;
        writeInfo(tag, tag, message, true);
    }

    /**
     * respectLevel is false, so the message appears only while the logging switch is on.
     */
    public static void logInfoQuiet(String tag, String message) {
        int state = flowSeed + 47;
        flowState = state % 128;
        int parity = state % 2;
        writeInfo(tag, tag, message, false);
        int next = flowSeed + 95;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private static void writeInfo(String tag, String levelTag, String message, boolean respectLevel) {
        if (isLoggingEnabled()) {
            int state = flowSeed + 125;
            flowState = state % 128;
            if (state % 2 != 0) {
                Log.i(buildTag(tag), message);
                ((SdkLogger) null).superHashCode();
                throw null;
            }
            Log.i(buildTag(tag), message);
            return;
        }
        if (respectLevel) {
            int state = flowSeed + 73;
            flowState = state % 128;
            int parity = state % 2;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                int next = flowSeed + 87;
                flowState = next % 128;
                if (next % 2 != 0) {
                    Log.i(buildTag(levelTag), message);
                    ((SdkLogger) null).superHashCode();
                    throw null;
                }
                Log.i(buildTag(levelTag), message);
            }
        }
    }

    /**
     * dispatchDebug decides whether the level applies, and its choice follows counter parity. No
     * value is appended.
     */
    public static void logDebug(String tag, String message) {
        int state = flowSeed + 81;
        flowState = state % 128;
        int parity = state % 2;
        dispatchDebug(tag, tag, message, null);
        if (parity != 0) {
            int trap = 57 / 0;
        }
        int next = flowState + 7;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static void logDebugWithObject(String tag, String message, Object value) {
        int state = flowSeed + 99;
        flowState = state % 128;
        int parity = state % 2;
        dispatchDebug(tag, tag, message, value);
        if (parity != 0) {
            throw null;
        }
    }

    private static void dispatchDebug(String tag, String levelTag, String message, Object value) {
        int state = flowSeed + 67;
        flowState = state % 128;
        // An odd stepped counter passes respectLevel false, an even one true.
        if (state % 2 != 0) {
            writeDebug(tag, levelTag, message, value, false);
        } else {
            writeDebug(tag, levelTag, message, value, true);
        }
        int next = flowSeed + 69;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * Writes through logObject at debug priority (Log.d), not through Log.i, with no appended
     * value.
     */
    public static void logInfo(String tag, String message) {
        int state = flowSeed + 113;
        flowState = state % 128;
        int parity = state % 2;
        logObject(tag, message, null);
        if (parity != 0) {
            ((SdkLogger) null).superHashCode();
            throw null;
        }
    }

    /**
     * respectLevel is false, so Log.d runs only while logging is switched on. writeDebug appends a
     * non-null value.
     */
    public static void logObject(String tag, String message, Object value) {
        int state = flowSeed + 117;
        flowState = state % 128;
        int parity = state % 2;
        writeDebug(tag, tag, message, value, false);
        int next = flowSeed + 29;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * A non-null value is appended after the message with a decoded separator, using its
     * toString(). A null value leaves the message as it is.
     */
    public static void writeDebug(String tag, String levelTag, String message, Object value, boolean respectLevel) {
        if (value != null) {
            message = new StringBuilder().append(message)
                    .append(decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2833).intern())
                    .append(value.toString()).toString();
            int state = flowState + 105;
            flowSeed = state % 128;
            int parity = state % 2;
        }
        // With logging off, Log.d needs both respectLevel and a level that admits DEBUG. The early
        // return keeps the Log.d below for the logging-on case only.
        if (!isLoggingEnabled()) {
            if (respectLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                int state = flowState + 115;
                flowSeed = state % 128;
                int parity = state % 2;
                Log.d(buildTag(levelTag), message);
            }
            int state = flowState + 51;
            flowSeed = state % 128;
            int parity = state % 2;
            return;
        }
        int state = flowSeed + 75;
        flowState = state % 128;
        int parity = state % 2;
        Log.d(buildTag(tag), message);
    }

    public static void logVerbose(String tag, String message) {
        int state = flowSeed + 65;
        flowState = state % 128;
        int parity = state % 2;
        writeVerbose(tag, tag, message);
        if (parity != 0) {
            throw null;
        }
        int next = flowState + 51;
        flowSeed = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Verbose has no respectLevel flag, so with logging off the configured level alone decides.
     */
    private static void writeVerbose(String tag, String levelTag, String message) {
        int state = flowState + 59;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            isLoggingEnabled();
            throw null;
        }
        if (isLoggingEnabled()) {
            int next = flowState + 107;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                Log.v(buildTag(tag), message);
                ((SdkLogger) null).superHashCode();
                throw null;
            }
            Log.v(buildTag(tag), message);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int next = flowSeed + 103;
            flowState = next % 128;
            if (next % 2 != 0) {
                Log.v(buildTag(levelTag), message);
                int trap = 97 / 0;
            } else {
                Log.v(buildTag(levelTag), message);
            }
        }
    }

    /**
     * Prefixes tag with a decoded string whose key is derived from the calling thread's id shifted
     * right by 22.
     */
    private static String buildTag(String tag) {
        String fullTag = new StringBuilder()
                .append(decode("",
                44917 - (android.os.Process.myTid() >> 22)).intern()).append(tag).toString();
        int state = flowState + 125;
        flowSeed = state % 128;
        int parity = state % 2;
        return fullTag;
    }

    // Decodes an obfuscated string constant
    private static String decode(String encoded, int key) {
        // Each output char is encoded[i] XOR (i * key) XOR decodeMask, cut to 16 bits. For i = 0
        // the key drops out, leaving encoded[0] XOR the low 16 bits of the mask.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // key and index are shared statics in XorDecodeState, so the loop holds its lock to keep
        // concurrent calls from overwriting each other's position.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] decoded = new char[encodedChars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < encodedChars.length) {
                decoded[XorDecodeState.index] = (char) (encodedChars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ decodeMask);
                XorDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
