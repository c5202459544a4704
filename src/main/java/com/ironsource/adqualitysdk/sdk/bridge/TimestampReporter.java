/*
 * Adjusts the timing fields of event JSON objects by offsets measured from a connectivity
 * snapshot. The constructor registers a listener with the ConnectivityChecker singleton. When the
 * listener runs, it records the snapshot's start and end times, derives the two offsets
 * elapsedFromStart and elapsedFromEnd, and sets ready. report refuses events that already carry a
 * marker key or that arrive before the listener has run. Otherwise fillTimings picks one offset
 * and applies it to the event's timestamp, to a top-level elapsed value and to a value in a nested
 * object, using key names built at run time by decryptXor and decryptChars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class TimestampReporter {
    /**
     * Multiplier used by decryptXor, both in CipherCore.transform and in the mask applied to each
     * character.
     */
    private static long decryptKey = 7713988382859913499L;
    /**
     * xorKeyA to xorKeyD are the four round keys of decryptChars: B and A go into the update of
     * the second char of each pair, and D and C into the first.
     */
    private static char xorKeyA = '\ub253';
    private static char xorKeyB = '\u552e';
    private static char xorKeyC = '\u8151';
    private static char xorKeyD = '\ube90';
    /**
     * Static counters shared by every instance. Methods advance them with modular arithmetic, and
     * some methods branch on the parity of an intermediate sum.
     */
    private static int stateIndex;
    private static int stateCounter = 1;

    private long startTime;
    private long endTime;
    private long elapsedFromStart;
    private long elapsedFromEnd;
    /**
     * Null until the connectivity listener first runs, which makes report return false. It becomes
     * TRUE when the snapshot's getDuration value was nonzero and FALSE when it was zero.
     */
    private Boolean ready = null;
    /**
     * Compared in fillTimings with an int read from each event to decide which offset applies.
     */
    private int mode;

    TimestampReporter(int mode) {
        TimestampReporter reporter = this;
        this.mode = mode;
        // The listener is the only writer of ready and the four timing fields, so they always
        // reflect the latest snapshot it received.
        ConnectivityChecker.getInstance().addListener(new ActionCallback() {
            private static int index;
            private static int counter = 1;
            private static char[] keys = {};

            @Override
            public final void execute() throws UnsupportedEncodingException {
                int local = index + 89;
                counter = local % 128;
                int inner = local % 2;
                NetworkSnapshot snap = ConnectivityChecker.getInstance().getSnapshot();
                long time = snap.getDuration();
                // A zero getDuration value marks the snapshot as not ready. The end time is used
                // as the reference instead, which makes elapsedFromEnd zero, and an error is
                // reported.
                if (time == 0L) {
                    int local2 = index + 23;
                    counter = local2 % 128;
                    if (local2 % 2 == 0) {
                        reporter.ready = Boolean.FALSE;
                        time = snap.getEndTime();
                        ErrorReporter.report(decodeSegment("",
                                false, new int[]{}).intern(), decodeSegment("",
                                false, new int[]{}).intern(), null, false);
                    } else {
                        reporter.ready = Boolean.FALSE;
                        time = snap.getEndTime();
                        ErrorReporter.report(decodeSegment("",
                                true, new int[]{}).intern(), decodeSegment("",
                                false, new int[]{}).intern(), null, false);
                    }
                } else {
                    reporter.ready = Boolean.TRUE;
                }

                reporter.startTime = snap.getStartTime();
                reporter.endTime = snap.getEndTime();
                // Worked example: start 1000, end 1200 and reference 5000 give elapsedFromStart
                // 4000 and elapsedFromEnd 3800. With a zero getDuration value the reference is
                // 1200, giving 200 and 0.
                reporter.elapsedFromStart = time - reporter.startTime;
                reporter.elapsedFromEnd = time - reporter.endTime;
                int after = counter + 81;
                index = after % 128;
                int mod = after % 2;
            }

            // Decodes an obfuscated string from the key table
            private static String decodeSegment(String input, boolean reverse, int[] params) throws UnsupportedEncodingException {
                byte[] bits = input == null ? null : input.getBytes("");
                String s = null;
                // The lock serialises use of the shared BitDecodeState.position across concurrent
                // decodes.
                synchronized (BitDecodeState.lock) {
                    // params holds, in order, the offset into keys, the char count, a value
                    // subtracted from each char, and a left-rotation amount. The offset plus the
                    // count must lie within keys.
                    int offset = params[0];
                    int count = params[1];
                    int shift = params[2];
                    int left = params[3];
                    char[] arr = new char[count];
                    System.arraycopy(keys, offset, arr, 0, count);
                    if (bits != null) {
                        char[] buf = new char[count];
                        BitDecodeState.position = 0;
                        int last = 0;
                        // Each output char is twice the table char minus the previous output char,
                        // plus one where the matching byte is 1. The chain starts from zero, so
                        // every char depends on all earlier ones.
                        while (BitDecodeState.position < count) {
                            if (bits[BitDecodeState.position] == 1) {
                                buf[BitDecodeState.position] = (char) (1 + ((arr[BitDecodeState.position] << 1) - last));
                            } else {
                                buf[BitDecodeState.position] = (char) ((arr[BitDecodeState.position] << 1) - last);
                            }
                            last = buf[BitDecodeState.position];
                            BitDecodeState.position++;
                        }
                        arr = buf;
                    }

                    // Rotates left by the given number of positions: for count 5 and left 2, abcde
                    // becomes cdeab.
                    if (left > 0) {
                        char[] buf = new char[count];
                        System.arraycopy(arr, 0, buf, 0, count);
                        System.arraycopy(buf, 0, arr, count - left, left);
                        System.arraycopy(buf, left, arr, 0, count - left);
                    }

                    if (reverse) {
                        char[] buf = new char[count];
                        BitDecodeState.position = 0;
                        while (BitDecodeState.position < count) {
                            buf[BitDecodeState.position] = arr[count - BitDecodeState.position - 1];
                            BitDecodeState.position++;
                        }
                        arr = buf;
                    }

                    // Runs last, after rotation and reversal, subtracting the same amount from
                    // every char.
                    if (shift > 0) {
                        BitDecodeState.position = 0;
                        while (BitDecodeState.position < count) {
                            arr[BitDecodeState.position] = (char) (arr[BitDecodeState.position] - params[2]);
                            BitDecodeState.position++;
                        }
                    }
                    s = new String(arr);
                    return s;
                }
            }
        });
    }

    final boolean report(JSONObject events) {
        int local = stateIndex + 55;
        stateCounter = local % 128;
        int inner = local % 2;
        // An event that already carries one of the marker keys is left unchanged and false is
        // returned.
        if (containsTimingKey(events)) {
            return false;
        }
        int check = stateIndex + 93;
        stateCounter = check % 128;
        if (check % 2 != 0) {
            // ready stays null until the listener runs, and fillTimings unboxes it, so events that
            // arrive before the first snapshot are refused here.
            if (ready == null) {
                return false;
            }
        } else {
            Boolean b = ready;
            int result = 41 / 0;
            if (b == null) {
                return false;
            }
        }

        // Any exception from fillTimings is reported, not rethrown, and the method returns false.
        try {
            fillTimings(events);
            return true;
        } catch (Exception e) {
            ErrorReporter.report(decryptChars("",
                    20 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), decryptChars("",
                    25 - Color.green(0)).intern(), e, false);
            return false;
        }
    }

    /**
     * Picks one offset for the whole event. It uses elapsedFromEnd when the event's mode value
     * differs from this reporter's and the intervals disagree by more than the tolerance, and
     * elapsedFromStart otherwise. The choice is passed on as isUnknown, so addElapsed and
     * addNestedElapsed apply the same offset.
     */
    private void fillTimings(JSONObject obj) {
        int local = stateIndex + 63;
        stateCounter = local % 128;
        int inner = local % 2;
        long timestamp;
        boolean isUnknown;
        try {
            boolean modeDiffers;
            // When the mode key is absent, the default used is 0 or 1, depending on the parity of
            // the counter sum.
            if (inner == 0) {
                modeDiffers = obj.optInt(decryptXor("",
                        0 / TextUtils.getTrimmedLength("")).intern(), 0) != mode;
            } else {
                modeDiffers = obj.optInt(decryptXor("",
                        1 - TextUtils.getTrimmedLength("")).intern(), 1) != mode;
            }
            if (modeDiffers && !isWithinTolerance(obj)) {
                float minVolume = AudioTrack.getMinVolume();
                // A missing long key reads as 0, so in that case the timestamp equals the offset
                // alone.
                timestamp = obj.optLong(decryptXor("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1).intern()) + elapsedFromEnd;
                obj.put(decryptXor("", 1 - View.MeasureSpec.getSize(0)).intern(), elapsedFromEnd);
                isUnknown = false;
            } else {
                timestamp = obj.optLong(decryptXor("", 1 - Color.blue(0)).intern()) + elapsedFromStart;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                obj.put(decryptChars("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2).intern(), elapsedFromStart);
                int local2 = stateIndex + 89;
                stateCounter = local2 % 128;
                int parity = local2 % 2;
                isUnknown = true;
            }
        } catch (JSONException e) {
            return;
        }

        try {
            obj.put(EventType.TIMESTAMP, timestamp);
            // ready is non-null here because report checks it first. A FALSE value adds a flag set
            // to false.
            if (!ready) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                obj.put(decryptXor("",
                        threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern(), false);
            }

            addElapsed(obj, isUnknown);
            addNestedElapsed(obj, isUnknown);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns true if the event has any of the keys checked. The second check tests one of two
     * keys, chosen by the parity of the counter sum.
     */
    private static boolean containsTimingKey(JSONObject obj) {
        int local = stateIndex + 5;
        stateCounter = local % 128;
        int inner = local % 2;
        if (!obj.has(decryptChars("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 3).intern())) {
            int check = stateIndex + 71;
            stateCounter = check % 128;
            if (check % 2 == 0) {
                View.MeasureSpec.makeMeasureSpec(0, 0);
                if (obj.has(decryptXor("", 0).intern())) {
                    return true;
                }
            } else if (obj.has(decryptXor("",
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern())) {
                return true;
            }
            int after = stateCounter + 7;
            stateIndex = after % 128;
            int parity = after % 2;
            return false;
        }
        return true;
    }

    /**
     * Acts only when the event has the key tested here. With isUnknown it reads a different key
     * and adds elapsedFromStart; otherwise it rereads the tested key and adds elapsedFromEnd. The
     * sum is written back, and a JSONException on that write ends the method.
     */
    private void addElapsed(JSONObject obj, boolean isUnknown) {
        if (obj.has(decryptXor("", AndroidCharacter.getMirror('0') - 47).intern())) {
            int local = stateIndex + 7;
            stateCounter = local % 128;
            if (local % 2 == 0) {
                ((TimestampReporter) null).baseHashCode();
                throw null;
            }

            long elapsed;
            long offset;
            if (isUnknown) {
                elapsed = obj.optLong(decryptChars("", View.getDefaultSize(0, 0) + 3).intern());
                offset = elapsedFromStart;
            } else {
                elapsed = obj.optLong(decryptXor("", AndroidCharacter.getMirror('0') - 47).intern());
                offset = elapsedFromEnd;
            }
            long incoming = elapsed + offset;

            try {
                obj.put(decryptXor("",
                        -1 * TextUtils.indexOf("", '0', 0, 0)).intern(), incoming);
            } catch (JSONException je) {
                return;
            }

            int check = stateIndex + 19;
            stateCounter = check % 128;
            if (check % 2 == 0) {
                int quotient = 19 / 0;
            }
        }
    }

    /**
     * Works on a nested object and returns if that object is absent. Only positive values are
     * shifted by the chosen offset; a zero or missing value leaves the nested object unchanged.
     */
    private void addNestedElapsed(JSONObject obj, boolean isUnknown) {
        int local = stateIndex + 81;
        stateCounter = local % 128;
        int inner = local % 2;
        JSONObject param;
        try {
            if (inner == 0) {
                param = obj.optJSONObject(decryptXor("",
                        0 - (ViewConfiguration.getTouchSlop() >> 68)).intern());
                if (param == null) {
                    return;
                }
            } else {
                param = obj.optJSONObject(decryptXor("",
                        1 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
                if (param == null) {
                    return;
                }
            }

            Long value = null;
            if (isUnknown) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long temp = param.optLong(decryptChars("",
                        elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern());
                if (temp > 0L) {
                    value = Long.valueOf(temp + elapsedFromStart);
                }
            } else {
                long temp2 = param.optLong(decryptXor("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 1).intern());
                if (temp2 > 0L) {
                    int local2 = stateCounter + 35;
                    stateIndex = local2 % 128;
                    int parity = local2 % 2;
                    value = Long.valueOf(temp2 + elapsedFromEnd);
                }
            }

            if (value == null) {
                return;
            }
            int check = stateIndex + 117;
            stateCounter = check % 128;
            int checkParity = check % 2;
            param.put(decryptXor("",
                    1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), value);

            int after = stateIndex + 105;
            stateCounter = after % 128;
            int mod = after % 2;
        } catch (JSONException je) {
        }
    }

    // True when the locally measured interval matches the one in the event within 10 units
    private boolean isWithinTolerance(JSONObject obj) {
        int local = stateCounter + 27;
        stateIndex = local % 128;
        int inner = local % 2;
        long clientDiff = endTime - startTime;
        long serverDiff = obj.optLong(decryptXor("",
                1 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) - obj.optLong(decryptXor("",
                -android.os.Process.getGidForName("")).intern());
        // For start 1000 and end 1200 the local interval is 200. Event values 5300 and 5095 give
        // 205, a difference of -5, so this returns true.
        long diff = clientDiff - serverDiff;
        long absDiff = Math.abs(diff);
        if (absDiff <= 10L) {
            int local2 = stateCounter + 67;
            stateIndex = local2 % 128;
            int mod = local2 % 2;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string with a 16-round block cipher
    private static String decryptChars(String a, int b) {
        // Input is read two chars at a time, so its length must be even. b sets how many decoded
        // chars are returned and must not exceed that length.
        char[] ids = a == null ? null : a.toCharArray();
        // The lock serialises use of the shared DecodeState.index.
        synchronized (DecodeState.lock) {
            char[] result = new char[ids.length];
            DecodeState.index = 0;
            char[] temp = new char[2];
            for (; DecodeState.index < ids.length; DecodeState.index += 2) {
                temp[0] = ids[DecodeState.index];
                temp[1] = ids[DecodeState.index + 1];
                int magic = 58224;
                for (int i = 0; i < 16; i += 1) {
                    // The char casts truncate all arithmetic to 16 bits. Each round undoes one
                    // step on each half, using the other half and a round value that falls by
                    // 40503 per round.
                    temp[1] = (char) (temp[1] - ((temp[0] + magic ^ (temp[0] << 4) + xorKeyB) ^ ((temp[0] >>> 5) + xorKeyA)));
                    temp[0] = (char) (temp[0] - ((temp[1] + magic ^ (temp[1] << 4) + xorKeyD) ^ ((temp[1] >>> 5) + xorKeyC)));
                    magic -= 40503;
                }
                result[DecodeState.index] = temp[0];
                result[DecodeState.index + 1] = temp[1];
            }
            return new String(result, 0, b);
        }
    }

    // Decodes an obfuscated string with a rolling XOR key
    private static String decryptXor(String d, int e) {
        char[] ids = d == null ? null : d.toCharArray();
        synchronized (CipherCore.lock) {
            // CipherCore.transform produces the working buffer. Its first four chars serve only as
            // key material and are dropped from the result.
            char[] buf = CipherCore.transform(decryptKey, ids, e);
            for (CipherCore.index = 4; CipherCore.index < buf.length; CipherCore.index += 1) {
                CipherCore.blockIndex = CipherCore.index - 4;
                // Each later char is XORed with one of the first four chars, chosen by its index
                // modulo 4. It is also XORed with its position after those four times decryptKey,
                // truncated to a char.
                buf[CipherCore.index] = (char) (buf[CipherCore.index] ^ (buf[CipherCore.index % 4] ^ (CipherCore.blockIndex * decryptKey)));
            }
            return new String(buf, 4, buf.length - 4);
        }
    }

    /**
     * Returns the identity-based hash from Object, since this class does not override hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
