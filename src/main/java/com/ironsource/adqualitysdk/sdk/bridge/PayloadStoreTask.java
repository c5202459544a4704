/*
 * Writes one JSON payload into the store's preferences and then submits the next task, if any. It
 * first reads an int kept under a key built from the store's tag and a name from decodeXor, and
 * writes only when that int is not above the store's version. A payload with a null or empty key
 * is logged and the task ends there, as it does when the payload cannot be serialized; in both
 * cases next is not submitted. The counters stateA and stateB advance mod 128, and their parity
 * picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;

final class PayloadStoreTask extends BaseTask {
    private static int stateA = 1;
    private static int stateB;
    private static long seed = -1841816926116936466L;

    private PayloadStore taskFactory;
    private JsonPayload payload;
    private BaseTask next;

    PayloadStoreTask(PayloadStore taskFactory, JsonPayload payload, BaseTask next) {
        super();
        this.taskFactory = taskFactory;
        this.payload = payload;
        this.next = next;

    }

    @Override
    public final void perform() {
        int i = stateA + 57;
        stateB = i % 128;
        // getInt returns 0 for a missing key, so a store that has never recorded a value passes
        // this check for any version of 0 or more.
        if (i % 2 != 0 ? taskFactory.getInt(taskFactory.keyOf((decodeXor("", (ViewConfiguration.getKeyRepeatTimeout() >>> 114) + 8041)).intern())) <= taskFactory.version : taskFactory.getInt(taskFactory.keyOf((decodeXor("", 1523 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())) <= taskFactory.version) {
            int i2 = stateB + 53;
            stateA = i2 % 128;
            if (i2 % 2 == 0) {
                TextUtils.isEmpty(taskFactory.keyOf(payload));
                ((PayloadStoreTask) null).superHashCode();
                throw null;
            }
            // keyOf returns null when the payload has no name, and that case is caught by the
            // isEmpty check below.
            String key = taskFactory.keyOf(payload);
            if (TextUtils.isEmpty(key)) {
                int i4 = stateB + 81;
                stateA = i4 % 128;
                String tag;
                String message;
                int i3;
                if (i4 % 2 == 0) {
                    tag = taskFactory.tag;
                    message = (decodeXor("", 55399 >> (ViewConfiguration.getMinimumFlingVelocity() >> 21))).intern();
                    i3 = 8609 >>> Drawable.resolveOpacity(0, 1);
                } else {
                    tag = taskFactory.tag;
                    message = (decodeXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55399)).intern();
                    i3 = 6899 - Drawable.resolveOpacity(0, 0);
                }
                SdkLogger.logWithTag(tag, message, (decodeXor("", i3)).intern(), true);
                return;
            }
            String json;
            try {
                // getJson serializes a copy of the payload; if that fails the task returns without
                // storing or submitting next.
                json = payload.getJson().toString();
            } catch (JSONException e) {
                return;
            }
            String tag = taskFactory.tag;
            String message = (decodeXor("", 55399 - TextUtils.getOffsetAfter("", 0))).intern();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // Logs the serialized payload before it is written, with the store's tag as the log
            // tag.
            SdkLogger.writeDebug(tag, message, (decodeXor("", 5981 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))).intern(), json, true);
            // SharedPreferences apply makes the value visible in memory at once and writes it to
            // disk in the background.
            taskFactory.putString(key, json);
        }
        if (next != null) {
            int i5 = stateA + 73;
            stateB = i5 % 128;
            int i6 = i5 % 2;
            // next runs only after this payload was stored or the version check skipped it, so
            // tasks chained this way run in order.
            TaskExecutor.submit(next);
            if (i6 != 0) {
                int i7 = 24 / 0;
            }
        }
    }

    private static String decodeXor(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The key and position live in shared XorDecodeState, so the loop runs under its lock to
        // keep concurrent decodes from mixing them.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = i;
            char[] chars = new char[charArray.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < charArray.length) {
                // Each char is XORed with its index times the key, XORed with seed; only the low
                // 16 bits survive the cast to char.
                chars[XorDecodeState.index] = (char) (charArray[XorDecodeState.index] ^ ((XorDecodeState.index * XorDecodeState.key) ^ seed));
                XorDecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
