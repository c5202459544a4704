/*
 * A loop statement node in a tree of BaseNode and Environment steps. init runs once, condition is
 * tested before each pass of body, and update runs after each pass that neither breaks nor
 * returns. run drives that cycle, and runOptional lets init and update be absent. toString, equals
 * and hashCode all look at the same four fields. The text pieces for toString come from
 * decodeString, which maps codes through the static table under SharedDecodeState.lock. counterA
 * and counterB are static counters stepped modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BridgeContext;
import com.ironsource.adqualitysdk.sdk.bridge.Callback;
import com.ironsource.adqualitysdk.sdk.bridge.SharedDecodeState;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.nio.charset.Charset;

public final class LoopNode extends BaseNode {

    private static int counterB = 0;

    private static int counterA = 1;
    private static int key = 210;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Lookup table for decodeString. An entry is chosen by an input code offset by param, and key
     * is subtracted from the chosen entry.
     */
    private static char[] table = {};

    /**
     * init and update may be null and are then skipped. run uses condition and body without a null
     * check, so both must be set before run is called.
     */
    private Environment init;
    private Environment condition;
    private Environment update;
    private BaseNode body;

    public LoopNode(Environment init, Environment condition, Environment update, BaseNode body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    @Override
    public final StepResult run(Callback callback, BridgeContext context) {
        int i = counterA + 107;
        counterB = i % 128;
        int i2 = i % 2;
        runOptional(init, callback, context);
        int i3 = counterB + 101;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        // condition is evaluated before every pass, so if the first test is false, body never
        // runs.
        while (condition.run(callback, context).isTrue()) {
            StepResult r = body.run(callback, context);

            // A break leaves the loop without running update. A return result is handed up
            // unchanged for the caller to act on.
            if (r.isBreak()) break;
            if (r.isReturn()) return r;

            // Any other result from body is dropped, and update runs before the next test.
            runOptional(update, callback, context);
        }

        // A normal end and a break both yield an empty StepResult, so the caller cannot tell them
        // apart.
        return new StepResult(null);
    }


    /**
     * Runs env when it is present and otherwise returns an empty StepResult, so init and update
     * get the same handling.
     */
    private static StepResult runOptional(Environment env, Callback callback, BridgeContext context) {
        if (env != null) {
            int i = counterB + 77;
            counterA = i % 128;
            if (i % 2 == 0) {
                StepResult run = env.run(callback, context);
                int i1 = 31 / 0;
                return run;
            }
            return env.run(callback, context);
        }
        StepResult stepResult = new StepResult(null);
        int i2 = counterB + 39;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return stepResult;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // makeMeasureSpec(0, 0) is 0, so the offset here is 127. Color.alpha(0), the positive
        // zoom-controls timeout (128 - 1) and Color.argb(0, 0, 0, 0) give the same 127 below.
        sb.append(decodeString(127 + View.MeasureSpec.makeMeasureSpec(0, 0), null, null, "").intern());
        // A null init adds nothing, but the separators are still appended, so the text keeps an
        // empty slot.
        if (init != null) sb.append(init);
        sb.append(decodeString(127 - Color.alpha(0), null, null, "").intern());
        sb.append(condition);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        sb.append(decodeString(128 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), null, null, "").intern());
        if (update != null) {
            int i = counterA + 39;
            counterB = i % 128;
            if (i % 2 != 0) {
                sb.append(update);
                ((LoopNode) null).superHashCode();
                throw null;
            }
            sb.append(update);
        }
        String text = sb.append(decodeString(127 + Color.argb(0, 0, 0, 0), null, null, "").intern()).append(body).toString();
        int i2 = counterB + 67;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return text;
    }

    @Override
    public final boolean equals(Object other) {
        int i = counterB + 65;
        counterA = i % 128;
        int i2 = i % 2;
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        LoopNode loopNode = (LoopNode) other;
        // Fields are compared in the order init, condition, update, body. A null field matches
        // only a null field, and the first mismatch returns false.
        Environment environment = init;
        if (environment != null ? !environment.equals(loopNode.init) : loopNode.init != null) {
            int i3 = counterA + 1;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }
        Environment environment2 = condition;
        if (environment2 != null) {
            int i5 = counterB + 113;
            counterA = i5 % 128;
            if (i5 % 2 != 0) {
                if (!environment2.equals(loopNode.condition)) return false;
            } else if (!environment2.equals(loopNode.condition)) return false;
        } else if (loopNode.condition != null) return false;
        Environment environment3 = update;
        if (environment3 != null ? !environment3.equals(loopNode.update) : loopNode.update != null)
            return false;
        BaseNode baseNode = body;
        BaseNode baseNode2 = loopNode.body;
        if (baseNode != null) return baseNode.equals(baseNode2);
        if (baseNode2 == null) {
            int i6 = counterB + 93;
            counterA = i6 % 128;
            return i6 % 2 != 0;
        }
        int i7 = counterA + 123;
        counterB = i7 % 128;
        if (i7 % 2 == 0) {
            return false;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        // Combines the four field hashes as ((init * 31 + condition) * 31 + update) * 31 + body,
        // with a null field counting as 0. For example, hashes 1, 2, 3 and 4 give ((31 + 2) * 31 +
        // 3) * 31 + 4 = 31810. Overflow wraps, as int arithmetic does.
        Environment environment = init;
        int bodyHash = 0;
        int hashCode = (environment != null ? environment.hashCode() : 0) * 31;
        Environment environment2 = condition;
        int hashCode2;
        if (environment2 != null) {
            int i2 = counterA + 79;
            counterB = i2 % 128;
            if (i2 % 2 != 0) {
                environment2.hashCode();
                throw null;
            }
            hashCode2 = environment2.hashCode();
        } else {
            hashCode2 = 0;
        }
        int sum = (hashCode + hashCode2) * 31;
        Environment environment3 = update;
        int hashCode3 = (sum + (environment3 != null ? environment3.hashCode() : 0)) * 31;
        BaseNode baseNode = body;
        if (baseNode != null) {
            int i3 = counterA + 57;
            counterB = i3 % 128;
            if (i3 % 2 != 0) {
                bodyHash = baseNode.hashCode();
                int i4 = 24 / 0;
            } else {
                bodyHash = baseNode.hashCode();
            }
        }
        return hashCode3 + bodyHash;
    }

    // Decodes an obfuscated string by reverse lookup in the shared table.
    private static String decodeString(int param, String s1, int[] ints, String s2) {
        // The string is read as ISO-8859-1 bytes, one byte per char. Output position i reads input
        // position length - 1 - i, so the text comes out reversed. Each code plus param picks a
        // table entry, and key is subtracted from it. useBytes is true and never changed in this
        // class, so the byte branch is taken; the char and int branches subtract param instead.
        byte[] bytes = null;
        if (s2 != null) {
            bytes = s2.getBytes(Charset.forName("ISO-8859-1"));
        }
        char[] chars = null;
        if (s1 != null) {
            chars = s1.toCharArray();
        }
        // SharedDecodeState.index and length are shared statics, so every loop runs under its
        // lock.
        synchronized (SharedDecodeState.lock) {
            char[] lookup = table;
            char[] varchars = null;
            int keyCopy = key;
            if (useBytes) {
                int size = bytes.length;
                SharedDecodeState.length = size;
                varchars = new char[size];
                for (SharedDecodeState.index = 0; SharedDecodeState.index < SharedDecodeState.length; SharedDecodeState.index++) {
                    varchars[SharedDecodeState.index] = (char) (lookup[bytes[(SharedDecodeState.length - 1) - SharedDecodeState.index] + param] - keyCopy);
                }
                return new String(varchars);
            }
            if (useChars) {
                int size2 = chars.length;
                SharedDecodeState.length = size2;
                varchars = new char[size2];
                for (SharedDecodeState.index = 0; SharedDecodeState.index < SharedDecodeState.length; SharedDecodeState.index++) {
                    varchars[SharedDecodeState.index] = (char) (lookup[chars[(SharedDecodeState.length - 1) - SharedDecodeState.index] - param] - keyCopy);
                }
                return new String(varchars);
            }
            int size3 = ints.length;
            SharedDecodeState.length = size3;
            varchars = new char[size3];
            for (SharedDecodeState.index = 0; SharedDecodeState.index < SharedDecodeState.length; SharedDecodeState.index++) {
                varchars[SharedDecodeState.index] = (char) (lookup[ints[(SharedDecodeState.length - 1) - SharedDecodeState.index] - param] - keyCopy);
            }
            return new String(varchars);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
