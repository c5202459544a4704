/*
 * A node that wraps a single Environment and passes execution, text, equality and hashing through
 * to it. run delegates to inner, or returns an empty StepResult when there is none. equals and
 * hashCode look only at inner. toString appends a suffix made by decodeChars, which copies a slice
 * of the static data table and runs it through optional bit, rotate, reverse and shift steps under
 * BitDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BridgeContext;
import com.ironsource.adqualitysdk.sdk.bridge.Callback;
import com.ironsource.adqualitysdk.sdk.bridge.BitDecodeState;
import java.nio.charset.Charset;

public class WrapperNode extends BaseNode {

    /**
     * lastState and state are static counters, each set from the other plus a constant, modulo
     * 128.
     */
    private static int lastState = 0;

    private static int state = 1;
    private static char[] data = {'M'};

    /**
     * May be null. In that case run returns an empty StepResult and hashCode gives 0.
     */
    private Environment inner;

    public WrapperNode(Environment inner) {
        this.inner = inner;
    }

    final Environment getInner() {
        int i = lastState + 73;
        state = i % 128;
        int i2 = i % 2;
        Environment environment = this.inner;
        int i3 = lastState + 107;
        state = i3 % 128;
        if (i3 % 2 != 0) {
            return environment;
        }
        int i4 = 10 / 0;
        return environment;
    }

    @Override
    public StepResult run(Callback callback, BridgeContext context) {
        int i = lastState + 55;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        Environment environment = this.inner;
        if (environment != null) {
            // The inner result, including any break or return marker, is passed back unchanged.
            return environment.run(callback, context);
        }
        StepResult stepResult = new StepResult(null);
        int i3 = state + 3;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return stepResult;
    }

    @Override
    public String toString() {
        int i = lastState + 123;
        state = i % 128;
        int i2 = i % 2;
        if (this.inner != null) {
            // The inner environment's text comes first, followed by the decoded suffix.
            return new StringBuilder().append(this.inner).append(decodeChars("", false, new int[]{}).intern()).toString();
        }
        String s = decodeChars("", false, new int[]{}).intern();
        int i3 = state + 119;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            int i = state + 53;
            lastState = i % 128;
            int i2 = i % 2;
            return true;
        }
        if (other != null) {
            int i3 = state + 57;
            lastState = i3 % 128;
            int i4 = i3 % 2;
            if (getClass() == other.getClass()) {
                WrapperNode wrapperNode = (WrapperNode) other;
                Environment environment = this.inner;
                Environment environment2 = wrapperNode.inner;
                if (environment != null) {
                    // When inner is set, equality is whatever inner.equals reports for the other
                    // node's inner.
                    return environment.equals(environment2);
                }
                if (environment2 == null) {
                    int i5 = lastState + 125;
                    state = i5 % 128;
                    return i5 % 2 != 0;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = lastState + 109;
        int i2 = i % 128;
        state = i2;
        if (i % 2 == 0) {
            ((WrapperNode) null).superHashCode();
            throw null;
        }
        Environment environment = this.inner;
        if (environment != null) {
            return environment.hashCode();
        }
        i2 += 113;
        lastState = i2 % 128;
        int i6 = i2 % 2;
        return 0;
    }

    // Decodes an obfuscated string from a slice of the data table.
    private static String decodeChars(String s, boolean param, int[] values) {
        // values holds start, length, shift and rotation. length chars are copied from data
        // starting at start. When the bit string s is given, each char is rebuilt as twice itself,
        // plus that position's bit, minus the previous rebuilt char.
        byte[] decoded = s != null ? s.getBytes(Charset.forName("ISO-8859-1")) : null;
        // BitDecodeState.index is shared, so every step runs under its lock.
        synchronized (BitDecodeState.lock) {
            int start = values[0];
            int length = values[1];
            int param2 = values[2];
            int param3 = values[3];
            char[] output = new char[length];
            System.arraycopy(data, start, output, 0, length);
            if (decoded != null) {
                char[] tmp = new char[length];
                BitDecodeState.index = 0;
                char last = 0;
                while (BitDecodeState.index < length) {
                    if (decoded[BitDecodeState.index] == 1) {
                        tmp[BitDecodeState.index] = (char) ((output[BitDecodeState.index] << 1) + 1 - last);
                    } else {
                        tmp[BitDecodeState.index] = (char) ((output[BitDecodeState.index] << 1) - last);
                    }
                    last = tmp[BitDecodeState.index];
                    BitDecodeState.index++;
                }
                output = tmp;
            }
            // Rotates left by param3. For example, with length 5 and param3 2, abcde becomes
            // cdeab: the first two chars of tmp go to positions 3 and 4, and the other three move
            // to the front.
            if (param3 > 0) {
                char[] tmp = new char[length];
                System.arraycopy(output, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, output, length - param3, param3);
                System.arraycopy(tmp, param3, output, 0, length - param3);
            }
            // The reversal runs after the rotation, which gives a different result from reversing
            // first.
            if (param) {
                char[] tmp = new char[length];
                for (BitDecodeState.index = 0; BitDecodeState.index < length; BitDecodeState.index++) {
                    tmp[BitDecodeState.index] = output[(length - BitDecodeState.index) - 1];
                }
                output = tmp;
            }
            // The amount subtracted from every char is values[2], the same value that param2
            // tests.
            if (param2 > 0) {
                for (BitDecodeState.index = 0; BitDecodeState.index < length; BitDecodeState.index++) {
                    output[BitDecodeState.index] = (char) (output[BitDecodeState.index] - values[2]);
                }
            }
            return new String(output);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
