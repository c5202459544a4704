/*
 * Runs an ordered sequence of child expressions and stops early on a returned, error or break
 * result. The constructor copies the children from a List into an array, and that array drives
 * evaluation, text output, equality and hashing. toString wraps each child's text in a decoded
 * prefix and suffix and adds an opening and a closing piece. decode produces every piece while
 * holding ShortDecoder.lock, using the static tables and keys. indexA and indexB are static
 * counters that all instances share and that the methods advance modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class ListExpression extends Expression {

    /**
     * Fixed-size copy of the constructor's list, so later changes to that list are not seen here.
     */
    private Expression[] children;
    private static int indexA = 1;
    private static int indexB = 0;
    private static int stepSeed = 1;
    /**
     * keyA is added to the initial value to form the first decoded character, and keyB offsets
     * every table index in decode.
     */
    private static int keyA = 2146138604;
    private static int keyB = 1057057020;
    /**
     * decode reads byteTable when it is non-null and reads shortTable only when byteTable is null.
     */
    private static byte[] byteTable = new byte[]{};
    private static short[] shortTable;

    public ListExpression(List<Expression> children) {
        this.children = new Expression[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final Result evaluate(Callback callback, BridgeContext context) {
        // An empty list returns this Result, which holds a null value.
        Result result = new Result(null);
        // Every child runs with this one Callback built from the caller's, not with the caller's
        // own instance.
        Callback subCallback = new Callback(callback);
        indexB = (indexA + 69) % 128;
        for (Expression child : children) {
            result = child.evaluate(subCallback, context);
            // Returned and error results end the loop before the break check. In each stop case
            // the stopping child's Result is passed back unchanged, so its flag reaches the
            // caller; a ReturnStatement child therefore also stops any ListExpression that
            // contains this one.
            if (result.isReturned() || result.isError()) {
                break;
            }
            int step = indexB + 67;
            indexA = step % 128;
            if (step % 2 == 0) {
                result.isBreak();
                throw null;
            }
            if (result.isBreak()) {
                break;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Each decode call passes the shift, table index, initial value, mask and count for one
        // piece: the opening piece, then a prefix and suffix around each child's text, then the
        // closing piece.
        sb.append(decode((short) (-129 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), (ViewConfiguration.getTouchSlop() >> 8) - 1057057020, -2146138481 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) Color.alpha(0), TextUtils.getTrimmedLength("") + 1).intern());
        indexB = (indexA + 77) % 128;
        for (Expression child : children) {
            indexB = (indexA + 99) % 128;
            sb.append(decode((short) (View.resolveSize(0, 0) - 80), -1057057019 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) - 2146138571, (byte) Color.red(0), 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
            sb.append(child.toString());
            sb.append(decode((short) (111 - Drawable.resolveOpacity(0, 0)), -1057057017 - ((byte) KeyEvent.getModifierMetaStateMask()), -2146138594 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), (byte) Gravity.getAbsoluteGravity(0, 0), ViewConfiguration.getMaximumFlingVelocity() >> 16).intern());
            indexA = (indexB + 113) % 128;
        }
        return sb.append(decode((short) (View.combineMeasuredStates(0, 0) - 71), -1057057016 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 2146138479, (byte) (-1 - ((byte) KeyEvent.getModifierMetaStateMask())), ExpandableListView.getPackedPositionType(0L)).intern()).toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            indexB = (indexA + 31) % 128;
            return true;
        }
        if (o != null) {
            int step = indexB + 117;
            indexA = step % 128;
            if (step % 2 == 0) {
                Class<?> ownClass = getClass();
                Class<?> otherClass = o.getClass();
                int quotient = 71 / 0;
                if (ownClass != otherClass) {
                    return false;
                }
            } else if (getClass() != o.getClass()) {
                return false;
            }
            // Arrays.equals compares the children element by element through each child's equals,
            // so two lists match only with the same length and equal children in the same order.
            ListExpression that = (ListExpression) o;
            Expression[] ownChildren = this.children;
            if (ownChildren != null) {
                return Arrays.equals(ownChildren, that.children);
            }
            if (that.children == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = indexA;
        indexB = (step + 33) % 128;
        Expression[] ownChildren = this.children;
        if (ownChildren != null) {
            step += 21;
            indexB = step % 128;
            if (step % 2 != 0) {
                ownChildren.hashCode();
                throw null;
            }
            // Arrays.hashCode folds the children's hashes in order, which agrees with the
            // element-wise equals.
            return Arrays.hashCode(ownChildren);
        }
        return 0;
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decode(short shift, int index, int initial, byte mask, int count) {
        // The output length is count + stepSeed. When that sum is exactly -1, the length is read
        // instead from the table at keyB + index plus stepSeed, and the start position moves one
        // entry further. A length of zero or less yields an empty string; for example, count 3
        // with stepSeed 1 gives length 4, which is one first character and three table reads.
        String sb;
        synchronized (ShortDecoder.lock) {
            StringBuilder sb2 = new StringBuilder();
            int seed = stepSeed;
            int length = count + seed;
            int extended = 0;
            if (length == -1) {
                extended = 1;
            }
            if (extended != 0) {
                byte[] bArr = byteTable;
                if (bArr != null) {
                    length = (byte) (bArr[keyB + index] + seed);
                } else {
                    length = (short) (shortTable[keyB + index] + seed);
                }
            }
            if (length > 0) {
                ShortDecoder.position = index + length - 2 + keyB + extended;
                ShortDecoder.key = mask;
                // The first character comes from initial + keyA alone; each later character adds
                // ((entry + shift) ^ mask) to the previous one, so the output is a running sum.
                ShortDecoder.current = (char) (initial + keyA);
                sb2.append(ShortDecoder.current);
                ShortDecoder.previous = ShortDecoder.current;
                ShortDecoder.counter = 1;
                while (ShortDecoder.counter < length) {
                    byte[] bArr2 = byteTable;
                    if (bArr2 != null) {
                        // Table entries are read backwards from position, one entry for each
                        // character after the first.
                        byte value = bArr2[ShortDecoder.position--];
                        ShortDecoder.current = (char) (ShortDecoder.previous + ((byte) (value + shift) ^ ShortDecoder.key));
                    } else {
                        short value = shortTable[ShortDecoder.position--];
                        ShortDecoder.current = (char) (ShortDecoder.previous + ((short) (value + shift) ^ ShortDecoder.key));
                    }
                    sb2.append(ShortDecoder.current);
                    ShortDecoder.previous = ShortDecoder.current;
                    ShortDecoder.counter++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }
}
