/*
 * Wraps one value reached by reflection: either a Field with the object it belongs to, or a
 * collection or map with an element target, plus a parent accessor that links it into a chain.
 * getValue reads the field from target and returns null if reflection fails; for collection or map
 * instances it returns target itself. setValue writes the field and drops any exception. invoke
 * lets callers reach these operations by name: it narrows the name by hashCode, confirms it
 * against a constant string that decryptString or decodeString builds at run time, then maps it to
 * an action index that a second switch turns into a method call. Most methods also advance the
 * static counters flowStep and flowState, which every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveFieldValue<T> extends BaseFunction implements FieldAccessor<T>, Invocable {
    /**
     * Static counters shared by all instances; most methods read one, add a constant and store the
     * result mod 128 into the other.
     */
    private static int flowStep = 1;
    private static int flowState = 0;
    /**
     * Key words for decryptString, which clones the array on each call before passing it to
     * BlockCipherState.schedule.
     */
    private static int[] cipherKey = new int[]{};
    /**
     * Subtracted from every char in decodeString after delta is added.
     */
    private static int charOffset = 160;
    /**
     * The next accessor up the chain, stored as given and returned by getParent.
     */
    private FieldAccessor parent;
    /**
     * For a field instance, the object the field is read from and written to; for a collection or
     * map instance, the value getValue returns.
     */
    private Object target;
    private Collection collection;
    private Map map;
    private Field field;

    /**
     * Each constructor sets exactly one of field, collection or map and leaves the other two null;
     * hasField, hasCollection and hasMap test exactly this.
     */
    ReflectiveFieldValue(Field field, Object target, FieldAccessor parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    ReflectiveFieldValue(Collection collection, Object target, FieldAccessor parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    ReflectiveFieldValue(Map map, Object target, FieldAccessor parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    @Override
    public final T getValue() {
        int next = flowState + 23;
        flowStep = next % 128;
        // Leaving this block means no field is set, which sends control to the collection or map
        // fallback below.
        fieldRead: {
            if (next % 2 == 0) {
                boolean present = this.hasField();
                int trap = 19 / 0;
                if (!present) {
                    break fieldRead;
                }
            } else if (!this.hasField()) {
                break fieldRead;
            }
            int step = flowStep + 97;
            flowState = step % 128;
            int parity = step % 2;
            Object value;
            // Field.get throws in cases such as an inaccessible field or a target of the wrong
            // type; any exception returns null, the same result as a field whose value is null.
            try {
                value = this.field.get(this.target);
            } catch (Exception e) {
                return null;
            }
            int after = flowStep + 51;
            flowState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return (T) value;
        }
        // Without a field, the value is the element held in the wrapped collection or map
        if (this.hasCollection() || this.hasMap()) {
            return (T) this.target;
        }
        return null;
    }

    /**
     * Does nothing for collection or map instances, since only a field can be written.
     */
    private void setValue(T value) {
        int next = flowState + 61;
        flowStep = next % 128;
        if (next % 2 == 0) {
            boolean present = this.hasField();
            int trap = 3 / 0;
            if (!present) {
                int step = flowState + 115;
                flowStep = step % 128;
                int parity = step % 2;
                return;
            }
        } else if (!this.hasField()) {
            int step = flowState + 115;
            flowStep = step % 128;
            int parity = step % 2;
            return;
        }
        // Any exception from Field.set, such as a type mismatch or a final field, is dropped, so
        // callers cannot tell whether the write took place.
        try {
            this.field.set(this.target, value);
        } catch (Exception e) {
            int step = flowState + 115;
            flowStep = step % 128;
            int parity = step % 2;
            return;
        }
        int step = flowState + 1;
        flowStep = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the wrapped Field, which is null for instances built from a collection or map.
     */
    @Override
    public final Field getField() {
        int next = flowStep + 43;
        flowState = next % 128;
        Field result;
        if (next % 2 != 0) {
            result = this.field;
            int trap = 42 / 0;
        } else {
            result = this.field;
        }
        return result;
    }

    /**
     * Tests only that field is non-null, not that target actually declares that field.
     */
    private boolean hasField() {
        int state = flowState;
        int next = state + 41;
        flowStep = next % 128;
        int parity = next % 2;
        if (this.field != null) {
            return true;
        }
        state += 15;
        flowStep = state % 128;
        if (state % 2 == 0) {
            ((ReflectiveFieldValue) null).superHashCode();
            throw null;
        }
        return false;
    }

    private boolean hasCollection() {
        int step = flowStep;
        int next = step + 47;
        flowState = next % 128;
        int parity = next % 2;
        if (this.collection != null) {
            return true;
        }
        step += 115;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
        return false;
    }

    /**
     * True only when the map constructor was given a non-null map.
     */
    private boolean hasMap() {
        if (this.map != null) {
            int state = flowState;
            int next = state + 125;
            flowStep = next % 128;
            int parity = next % 2;
            int after = state + 47;
            flowStep = after % 128;
            int afterParity = after % 2;
            return true;
        }
        int next = flowState + 51;
        flowStep = next % 128;
        int parity = next % 2;
        return false;
    }

    private Collection getCollection() {
        int next = flowState + 77;
        int step = flowStep = next % 128;
        int parity = next % 2;
        Collection result = this.collection;
        int after = step + 37;
        flowState = after % 128;
        int afterParity = after % 2;
        return result;
    }

    private Map getMap() {
        int state = flowState;
        int next = state + 1;
        flowStep = next % 128;
        int parity = next % 2;
        Map result = this.map;
        int after = state + 97;
        flowStep = after % 128;
        int afterParity = after % 2;
        return result;
    }

    private FieldAccessor getParent() {
        int next = flowStep + 73;
        int state = flowState = next % 128;
        int parity = next % 2;
        FieldAccessor result = this.parent;
        int after = state + 87;
        flowStep = after % 128;
        if (after % 2 == 0) {
            ((ReflectiveFieldValue) null).superHashCode();
            throw null;
        }
        return result;
    }

    private Object getTarget() {
        int state = flowState;
        int next = state + 15;
        flowStep = next % 128;
        int parity = next % 2;
        Object result = this.target;
        int after = state + 49;
        flowStep = after % 128;
        if (after % 2 == 0) {
            int trap = 32 / 0;
        }
        return result;
    }

    // Dispatches a call by its encoded method name
    @Override
    public final Object invoke(String name, List<Object> args, ScriptChannel context) {
        // Two different names can share a hashCode, so each case confirms the match with equals
        // before choosing an action; a mismatch or an unknown hash sets action to -1.
        int hashCode = name.hashCode();
        // Starts at 7 because the -1249356250 case leaves it unchanged on a match, so that name
        // resolves to getMap.
        int action = 7;
        switch (hashCode) {
            case -2039060844: {
                action = 5;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // Here action is set to 5 before the check and replaced by -1 on a mismatch; the
                // expected name is built at call time and interned before the comparison.
                if (!name.equals(decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                        "", false,
                        Drawable.resolveOpacity(0, 0) + 12, ExpandableListView.getPackedPositionType(0L) + 264)
                        .intern())) {
                    action = -1;
                }
                break;
            }
            case -1661939189: {
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeString(length, "", false,
                        4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0') + 264).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            }
            case -1249356250: {
                int[] blocks = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decryptString(blocks, 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    break;
                }
                action = -1;
                break;
            }
            case 100472786: {
                if (name.equals(decodeString(5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        "", false, TextUtils.getCapsMode("", 0, 0) + 4,
                        261 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int next = flowState + 1;
                    int step = flowStep = next % 128;
                    int parity = next % 2;
                    int after = step + 119;
                    flowState = after % 128;
                    int afterParity = after % 2;
                    action = 6;
                    break;
                }
                action = -1;
                break;
            }
            case 429960040: {
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeString(length, "", true,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                        264 - KeyEvent.keyCodeFromString("")).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            }
            case 700591008: {
                if (!name.equals(decodeString(9 - (ViewConfiguration.getTapTimeout() >> 16),
                        "", true,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8,
                        264 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    action = -1;
                    break;
                }
                int next = flowState + 83;
                flowStep = next % 128;
                // Counter parity chooses the action: 8 calls getParent, while 13 has no case in
                // the dispatch switch below and so yields null.
                action = next % 2 == 0 ? 13 : 8;
                break;
            }
            case 1406685743: {
                int[] blocks = {-1909707536, -903193793, 729703653, 1990065535};
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decryptString(blocks, 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    int next = flowState + 61;
                    flowStep = next % 128;
                    int parity = next % 2;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            }
            case 1953253188: {
                int[] blocks = {};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptString(blocks, 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                        .intern())) {
                    int next = flowState + 25;
                    flowStep = next % 128;
                    int parity = next % 2;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            }
            case 1967798203: {
                if (name.equals(decryptString(new int[]{},
                        ExpandableListView.getPackedPositionChild(0L) + 9).intern())) {
                    int next = flowStep + 109;
                    flowState = next % 128;
                    int parity = next % 2;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            }
            case 2058833392: {
                if (name.equals(decodeString(TextUtils.getCapsMode("", 0, 0) + 7, "", false,
                        4 - TextUtils.lastIndexOf("", '0', 0), View.resolveSize(0, 0) + 260).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }

        // Maps each action index to one accessor method; -1 and any index without a case return
        // null, so an unknown name returns null here instead of throwing.
        switch (action) {
            case 0:
                return this.getValue();
            case 1:
                // Passes entry 0 of args, fetched through getArg as an Object, to setValue and
                // returns null, because setValue has no result.
                this.setValue((T) getArg(args, 0, Object.class));
                return null;
            case 2:
                return this.hasField();
            case 3:
                return this.getField();
            case 4:
                return this.hasCollection();
            case 5:
                return this.getCollection();
            case 6:
                return this.hasMap();
            case 7:
                return this.getMap();
            case 8:
                return this.getParent();
            case 9:
                return this.getTarget();
            default:
                return null;
        }
    }

    // Decrypts a string stored as int blocks with a 16-round Feistel cipher
    private static String decryptString(int[] blocks, int length) {
        String result;
        // The cipher's working values live in static fields of BlockCipherState, so the whole
        // decode holds its lock; this keeps concurrent calls from overwriting each other's index,
        // left and right.
        synchronized (BlockCipherState.lock) {
            char[] chunk = new char[4];
            // Each int yields two 16-bit chars, so four blocks give eight output chars; length
            // then picks how many of them form the string.
            char[] output = new char[blocks.length << 1];
            // schedule only ever receives this clone, never cipherKey itself.
            int[] key = (int[]) cipherKey.clone();
            BlockCipherState.index = 0;
            // Consumes blocks two ints at a time as the left and right halves of one block, so
            // blocks must have even length or blocks[index + 1] throws.
            while (BlockCipherState.index < blocks.length) {
                chunk[0] = (char) (blocks[BlockCipherState.index] >> 16);
                chunk[1] = (char) blocks[BlockCipherState.index];
                chunk[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                chunk[3] = (char) blocks[BlockCipherState.index + 1];
                // Rebuilds each half from its two chars; the char casts keep only the low 16 bits
                // of each piece.
                BlockCipherState.left = (chunk[0] << 16) + chunk[1];
                BlockCipherState.right = (chunk[2] << 16) + chunk[3];
                BlockCipherState.schedule(key);
                // Each round XORs left with that round's key word, runs it through
                // BlockCipherState.round, XORs the output into right and swaps the halves, using
                // key[0] to key[15].
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last round's swap, then XORs in the remaining key words key[16] and
                // key[17].
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int leftCopy = BlockCipherState.left;
                int rightCopy = BlockCipherState.right;
                // Splits the halves back into chars with unsigned shifts and stores them from
                // output[2 * index] on, because index counts ints and each int gives two chars.
                chunk[0] = (char) (BlockCipherState.left >>> 16);
                chunk[1] = (char) BlockCipherState.left;
                chunk[2] = (char) (BlockCipherState.right >>> 16);
                chunk[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(key);
                output[BlockCipherState.index << 1] = chunk[0];
                output[(BlockCipherState.index << 1) + 1] = chunk[1];
                output[(BlockCipherState.index << 1) + 2] = chunk[2];
                output[(BlockCipherState.index << 1) + 3] = chunk[3];
                BlockCipherState.index += 2;
            }
            // Keeps only the first length chars, so length must not exceed twice the number of
            // blocks.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Decodes a string by shifting each char, then rotating and optionally reversing it
    private static String decodeString(int length, String encoded, boolean reverse, int rotation, int delta) {
        // Reads the chars of encoded by position, so encoded must supply at least length chars.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // index and current are static fields of CharShiftState, so the decode runs under its
        // lock.
        synchronized (CharShiftState.lock) {
            char[] decoded = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = source[CharShiftState.index];
                // Each char becomes (char) (c + delta - charOffset), wrapping mod 65536; for
                // example, c = 65 with delta 200 gives 65 + 200 - 160 = 105.
                decoded[CharShiftState.index] = (char) (CharShiftState.current + delta);
                decoded[CharShiftState.index] -= charOffset;
                CharShiftState.index++;
            }
            // Rotates left by rotation: chars from position rotation onward move to the front and
            // the first rotation chars go to the end, so with length 5 and rotation 2, abcde
            // becomes cdeab. A rotation above length makes arraycopy throw.
            if (rotation > 0) {
                CharShiftState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CharShiftState.shift, CharShiftState.shift);
                System.arraycopy(copy, CharShiftState.shift, decoded, 0, length - CharShiftState.shift);
            }
            // Reversal runs after the rotation, so the example above would end as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = decoded[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
