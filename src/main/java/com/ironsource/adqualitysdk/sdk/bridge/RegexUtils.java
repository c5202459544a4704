/*
 * Regex and version-string helpers. compareVersions cleans two version strings, splits them into
 * parts and orders them by their first differing part, compared as a number. The find methods run
 * one or more patterns over a text through collectMatches, which returns either whole matches or
 * capture-group values. findFirstMatch can pass the pattern through wrapPattern first. The pattern
 * pieces used inside come from decode, which works under a shared lock. A pair of static counters
 * is stepped in nearly every method, and their parity chooses between branches, so all callers
 * share mutable static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class RegexUtils {
    // Control-flow counters
    private static int flowState;
    /**
     * decodeOffset, decodeKey and decodeMask are XORed into every output char that decode builds.
     * Nothing in this class ever reassigns them.
     */
    private static int decodeOffset;
    private static char decodeKey = '\ue9e4';
    /**
     * Paired with flowState. Methods add a fixed step to one counter, store the result modulo 128
     * in the other, and branch on the parity of the stepped value.
     */
    private static int flowSeed = 1;
    private static long decodeMask;

    /**
     * Returns -1, 0 or 1. Both strings are cleaned with replaceAll and split with the same decoded
     * pattern pair, then compared part by part. Example: parts [1,2,10] and [1,2,9] share two
     * leading parts, so index becomes 2, and 10 against 9 gives 1. A non-numeric part at the first
     * difference throws NumberFormatException.
     */
    public static int compareVersions(String version, String otherVersion) {
        int state = flowSeed + 15;
        flowState = state % 128;
        int parity = state % 2;
        String[] parts = version.replaceAll(decode((char) (KeyEvent.getMaxKeyCode() >> 16),
                "", "\0\0\0\0",
                -1756165791 - (android.os.Process.myPid() >> 22), "").intern(), "")
                .split(decode((char) (24498 - TextUtils.indexOf("", '0', 0)), "", "\0\0\0\0",
                -1 - MotionEvent.axisFromString(""), "").intern());
        String[] otherParts = otherVersion.replaceAll(decode((char) (TextUtils.indexOf("", '0', 0) + 1),
                "", "\0\0\0\0", MotionEvent.axisFromString("") - 1756165790,
                "").intern(), "")
                .split(decode((char) (24499 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "", "\0\0\0\0",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern());
        int index;
        // Skip the leading parts both versions share
        for (index = 0; index < parts.length && index < otherParts.length && parts[index].equals(otherParts[index]); index++) {}
        if (index < parts.length) {
            int branch = flowSeed + 71;
            flowState = branch % 128;
            if (branch % 2 != 0) {
                int length = otherParts.length;
                int trap = 37 / 0;
                if (index < length) {
                    return Integer.signum(Integer.valueOf(parts[index]).compareTo(Integer.valueOf(otherParts[index])));
                }
            } else if (index < otherParts.length) {
                // Parts are compared as integers, not as text, so 10 sorts after 9.
                return Integer.signum(Integer.valueOf(parts[index]).compareTo(Integer.valueOf(otherParts[index])));
            }
        }
        // Reached when both part lists are equal or one is a prefix of the other. [1,2] against
        // [1,2,0] gives signum(2 - 3) = -1, so an extra trailing part, even a zero, makes that
        // version the greater one.
        int signum = Integer.signum(parts.length - otherParts.length);
        int next = flowState + 71;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return signum;
    }

    /**
     * Returns matches of regex in text. Whether collectMatches stops after the first one follows
     * the parity of the shared counter at call time.
     */
    public static List<String> findAllMatches(String text, String regex) {
        int state = flowState + 19;
        flowSeed = state % 128;
        return collectMatches(text, regex, state % 2 == 0);
    }

    /**
     * Runs each pattern of the array in order and joins their results, keeping duplicates.
     * optString turns a non-string entry into text. An empty array gives an empty list.
     */
    public static List<String> findAllInArray(String text, JSONArray patterns) {
        List<String> matches = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            int state = flowState + 33;
            flowSeed = state % 128;
            int parity = state % 2;
            matches.addAll(collectMatches(text, patterns.optString(i), false));
        }
        int state = flowSeed + 65;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return matches;
    }

    /**
     * Tries the patterns in array order and returns the first non-null result of findFirstMatch,
     * so earlier patterns take priority. Returns null when the array is empty or no pattern yields
     * a value.
     */
    public static String findFirstInArray(String text, JSONArray patterns, boolean wrap) {
        int state = flowState + 119;
        flowSeed = state % 128;
        int parity = state % 2;
        int i = 0;
        while (i < patterns.length()) {
            String match = findFirstMatch(text, patterns.optString(i), wrap);
            if (match != null) {
                int branch = flowSeed + 47;
                flowState = branch % 128;
                if (branch % 2 != 0) {
                    int trap = 25 / 0;
                }
                return match;
            }
            i++;
            int next = flowSeed + 99;
            flowState = next % 128;
            int nextParity = next % 2;
        }
        return null;
    }

    /**
     * Optionally passes regex through wrapPattern, then returns the first value that
     * collectMatches yields. That value can itself be null when the pattern's first capture group
     * took no part in the match, since Matcher.group returns null for such groups.
     */
    public static String findFirstMatch(String text, String regex, boolean wrap) {
        int state = flowState + 121;
        flowSeed = state % 128;
        int parity = state % 2;
        List<String> matches = collectMatches(text, wrap ? wrapPattern(regex) : regex, true);
        if (matches.size() > 0) {
            return matches.get(0);
        }
        int next = flowState + 95;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 22 / 0;
        }
        return null;
    }

    /**
     * Scans text with find(). A pattern without capture groups adds the whole match each time. A
     * pattern with groups adds the value of every group 1..n, in order, for each match. Example:
     * (a)(b) over abab gives [a, b, a, b], or only [a] when firstOnly is set, because the
     * first-only exit follows group 1. An invalid regex throws PatternSyntaxException from
     * Pattern.compile.
     */
    private static List<String> collectMatches(String text, String regex, boolean firstOnly) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (firstOnly) {
                    int state = flowSeed + 17;
                    flowState = state % 128;
                    int parity = state % 2;
                    return matches;
                }
                continue;
            }
            for (int group = 1; group <= matcher.groupCount(); group++) {
                int state = flowSeed + 51;
                flowState = state % 128;
                if (state % 2 != 0) {
                    matches.add(matcher.group(group));
                    int trap = 1 / 0;
                    if (!firstOnly) {
                        continue;
                    }
                } else {
                    matches.add(matcher.group(group));
                    if (!firstOnly) {
                        continue;
                    }
                }
                int next = flowSeed + 39;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return matches;
            }
        }
        return matches;
    }

    /**
     * Cuts suffix.length() chars from the end without checking that text ends with suffix.
     * removeSuffix("report.json", "json") gives "report.". A suffix longer than text throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeSuffix(String text, String suffix) {
        int state = flowState + 65;
        flowSeed = state % 128;
        int parity = state % 2;
        String result = text.substring(0, text.length() - suffix.length());
        int next = flowSeed + 63;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 64 / 0;
        }
        return result;
    }

    /**
     * Null or empty text gives false. Otherwise String.matches must match the whole text against
     * the decoded pattern, not just a part of it.
     */
    public static boolean matchesPattern(String text) {
        int state = flowState + 119;
        flowSeed = state % 128;
        int parity = state % 2;
        if (TextUtils.isEmpty(text)) {
            int next = flowState + 11;
            flowSeed = next % 128;
            int nextParity = next % 2;
            return false;
        }
        boolean matches = text.matches(decode((char) (29327 - TextUtils.indexOf("", "", 0)),
                "", "\0\0\0\0",
                KeyEvent.keyCodeFromString(""), "").intern());
        int next = flowSeed + 15;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 62 / 0;
        }
        return matches;
    }

    /**
     * True only for non-empty text whose length is at most maxLength. Null text, empty text, or a
     * maxLength below 1 always give false.
     */
    public static boolean isLengthAtMost(String text, int maxLength) {
        int state = flowState + 93;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            TextUtils.isEmpty(text);
            throw null;
        }
        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            int next = flowState + 51;
            flowSeed = next % 128;
            int parity = next % 2;
            if (text.length() <= maxLength) {
                return true;
            }
        }
        return false;
    }

    // Adds the missing prefix and suffix around a pattern
    private static String wrapPattern(String pattern) {
        int state = flowSeed + 55;
        flowState = state % 128;
        if (state % 2 != 0) {
            TextUtils.isEmpty(pattern);
            ((RegexUtils) null).superHashCode();
            throw null;
        }
        // A null or empty pattern comes back unchanged. Otherwise the prefix and the suffix are
        // each added only when absent, so wrapping an already wrapped pattern changes nothing.
        if (!TextUtils.isEmpty(pattern)) {
            if (!pattern.startsWith(decode((char) (TextUtils.getOffsetAfter("", 0) + 20274), "", "\0\0\0\0",
                    Color.rgb(0, 0, 0) + 991957522, "").intern())) {
                pattern = new StringBuilder()
                        .append(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "", "\0\0\0\0",
                        48 - AndroidCharacter.getMirror('0'), "").intern()).append(pattern).toString();
                int next = flowState + 5;
                flowSeed = next % 128;
                int parity = next % 2;
            }
            float minVolume = AudioTrack.getMinVolume();
            if (!pattern.endsWith(decode((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23326), "",
                    "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) - 1913163234, "")
                    .intern())) {
                pattern = new StringBuilder().append(pattern)
                        .append(decode((char) (-16777216 - Color.rgb(0, 0, 0)),
                        "", "\0\0\0\0",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1950465349, "").intern())
                        .toString();
            }
        }
        int next = flowSeed + 51;
        flowState = next % 128;
        int parity = next % 2;
        return pattern;
    }

    // Decodes an obfuscated string constant
    private static String decode(char seed, String encoded, String carry, int offset, String initial) {
        char[] initialChars = initial != null ? initial.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop holds CipherState.lock because CipherState.index and CipherState.temp are
        // static fields shared by every call.
        synchronized (CipherState.lock) {
            char[] stateChars = initialChars.clone();
            char[] carryState = carryChars.clone();
            // The seed is XORed into the first state char and the offset is added to the third
            // carry char before the loop, so both feed every later output char.
            stateChars[0] = (char) (seed ^ stateChars[0]);
            carryState[2] += (char) offset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int carryIndex = (CipherState.index + 2) % 4;
                int targetIndex = (CipherState.index + 3) % 4;
                // The new state char at (i + 3) % 4 is the remainder, modulo 65535, of state[i %
                // 4] * 32718 plus carry[(i + 2) % 4]. The carry at that slot is the quotient of
                // the same sum, taken with the old state char at (i + 3) % 4. The carry line runs
                // before the store, so it still sees that old value.
                CipherState.temp = (char) ((stateChars[CipherState.index % 4] * 32718 + carryState[carryIndex]) % 65535);
                carryState[targetIndex] = (char) ((stateChars[targetIndex] * 32718 + carryState[carryIndex]) / 65535);
                stateChars[targetIndex] = CipherState.temp;
                int position = CipherState.index;
                char encodedChar = encodedChars[CipherState.index];
                // Each output char is the new state char XORed with the input char and the three
                // static keys, so the output has the same length as encoded.
                decoded[position] = (char) (stateChars[targetIndex] ^ encodedChar ^ decodeMask ^ decodeOffset ^ decodeKey);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
