/*
 * ReflectionConfig keeps its fields private and exposes only getters, and only the nested Builder
 * writes them, reaching into the one instance it owns. A caller drives the Builder through invoke
 * with an operation name and an argument list. The name is matched first by hashCode and then by
 * equals against a decoded string. The matched action calls one private setter, which mutates the
 * config and returns the Builder. build hands back that same instance, and reset restores the
 * defaults that the ReflectionConfig constructor also applies.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration holding a target class, a depth, class lists and a minimum level.
 */
public class ReflectionConfig extends StateHolder {
    /**
     * This is null after reset, meaning no allowed list was given; setAllowedClasses stores the
     * caller's list reference as it is.
     */
    private List<Class> allowedClasses;
    /**
     * This defaults to true after reset, unlike the inherited enabled flag, which resets to false.
     */
    private boolean strict;
    /**
     * Created once in the constructor and only cleared by reset, so the same list object lives for
     * the whole life of the config.
     */
    private List<Class> excludedClasses;
    private Class targetClass;
    /**
     * This is 0 after reset; setDepth stores any int without a range check.
     */
    private int depth;
    /**
     * This is -1 after reset; setMinLevel overwrites it with any int.
     */
    private int minLevel;

    public ReflectionConfig() {
        // This must be assigned before reset() runs, because reset calls clear on this list.
        excludedClasses = new ArrayList<Class>();
        reset();
    }

    @Override
    protected final void reset() {
        // Clears flags, mask, enabled and priority in StateHolder before the fields of this class
        // are restored.
        super.reset();
        targetClass = null;
        depth = 0;
        strict = true;
        excludedClasses.clear();
        allowedClasses = null;
        minLevel = -1;
    }

    public final int getMinLevel() {
        return minLevel;
    }

    public final List<Class> getAllowedClasses() {
        return allowedClasses;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this config and are
     * wiped by the next reset.
     */
    public final List<Class> getExcludedClasses() {
        return excludedClasses;
    }

    public final boolean isStrict() {
        return strict;
    }

    public final int getDepth() {
        return depth;
    }

    /**
     * Builds a {@link ReflectionConfig}; operations are dispatched by name through {@link #invoke}.
     */
    public static final class Builder extends StateHolder.BaseBuilder implements Invocable {
        private static long xorKey = 3676334867703908658L;
        private static int charOffset = 114;
        private static int cursor;
        private static int seed = 1;
        /**
         * The one config this Builder fills; every setter writes straight into it, and build
         * returns it without copying.
         */
        private ReflectionConfig config = new ReflectionConfig();

        /**
         * Stores the class reference as given; null is accepted and equals the reset default.
         */
        private Builder setTargetClass(Class cls) {
            int step = seed + 121;
            cursor = step % 128;
            int parity = step % 2;
            config.targetClass = cls;
            int exitStep = cursor + 17;
            seed = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        /**
         * Stores depth as given; negative values are kept unchanged.
         */
        private Builder setDepth(int depth) {
            int step = cursor + 93;
            seed = step % 128;
            if (step % 2 == 0) {
                config.depth = depth;
                ((Builder) null).superHashCode();
                throw null;
            }
            config.depth = depth;
            int exitStep = cursor + 13;
            seed = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        /**
         * Sets the strict flag, the only boolean in ReflectionConfig that resets to true.
         */
        private Builder setStrict(boolean strict) {
            int step = cursor + 29;
            seed = step % 128;
            if (step % 2 == 0) {
                config.strict = strict;
                ((Builder) null).superHashCode();
                throw null;
            }
            config.strict = strict;
            int exitStep = seed + 71;
            cursor = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        private Builder addFlags(int flag) {
            int step = seed + 111;
            cursor = step % 128;
            int parity = step % 2;
            StateHolder stateHolder = config;
            // ORs the bits in, so flags only accumulate: adding 0b0101 and then 0b0011 leaves
            // 0b0111. Only reset clears them.
            stateHolder.flags = flag | stateHolder.flags;
            int exitStep = seed + 67;
            cursor = exitStep % 128;
            if (exitStep % 2 != 0) {
                int failure = 8 / 0;
            }
            return this;
        }

        private Builder addMask(int maskBits) {
            int step = seed + 31;
            cursor = step % 128;
            int parity = step % 2;
            StateHolder stateHolder = config;
            // This uses the same accumulation as addFlags but on mask; no Builder call clears
            // single bits.
            stateHolder.mask = maskBits | stateHolder.mask;
            int exitStep = cursor + 91;
            seed = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Builder) null).superHashCode();
                throw null;
            }
            return this;
        }

        /**
         * Sets both StateHolder fields in one step; invoke supplies -1 as the priority when only
         * the enabled flag is passed.
         */
        private Builder setEnabledAndPriority(boolean enabled, int priority) {
            int step = seed + 45;
            cursor = step % 128;
            if (step % 2 != 0) {
                config.enabled = enabled;
                config.priority = priority;
                int failure = 33 / 0;
            } else {
                config.enabled = enabled;
                config.priority = priority;
            }
            int exitStep = seed + 15;
            cursor = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        /**
         * Appends to the excluded list with no duplicate check, so adding the same class twice
         * stores it twice.
         */
        private Builder addExcludedClass(Class cls) {
            int step = cursor + 79;
            seed = step % 128;
            if (step % 2 == 0) {
                config.excludedClasses.add(cls);
                int failure = 44 / 0;
            } else {
                config.excludedClasses.add(cls);
            }
            return this;
        }

        /**
         * Replaces the whole allowed list by reference, so later changes to the caller's list show
         * through getAllowedClasses.
         */
        private Builder setAllowedClasses(List<Class> classes) {
            int step = seed + 49;
            cursor = step % 128;
            int parity = step % 2;
            config.allowedClasses = classes;
            int exitStep = seed + 87;
            cursor = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        /**
         * Overwrites any earlier minimum level; invoke reads argument 0 as an Integer and unboxes
         * it for this.
         */
        private Builder setMinLevel(int level) {
            int step = cursor + 41;
            seed = step % 128;
            int parity = step % 2;
            config.minLevel = level;
            int exitStep = cursor + 81;
            seed = exitStep % 128;
            if (exitStep % 2 == 0) {
                int failure = 4 / 0;
            }
            return this;
        }

        /**
         * Resets the owned config in place rather than making a new one, so a config already
         * returned by build is reset as well.
         */
        private Builder reset() {
            int step = cursor + 55;
            seed = step % 128;
            if (step % 2 == 0) {
                config.reset();
                ((Builder) null).superHashCode();
                throw null;
            }
            config.reset();
            int exitStep = seed + 33;
            cursor = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        /**
         * Returns the builder's own instance: setters called after build keep changing the
         * returned config, and a second build returns the same object.
         */
        private ReflectionConfig build() {
            int current = cursor;
            int step = current + 43;
            seed = step % 128;
            int parity = step % 2;
            ReflectionConfig reflectionConfig = config;
            int exitStep = current + 63;
            seed = exitStep % 128;
            if (exitStep % 2 == 0) {
                throw null;
            }
            return reflectionConfig;
        }

        @Override
        public final Object invoke(String name, List<Object> args, ScriptChannel context) {
            while (true) {
                // hashCode only narrows the candidates; each case then confirms with equals
                // against a decoded name, so a different string with a colliding hash gets action
                // -1.
                int hashCode = name.hashCode();
                // This is preset to 9 so that case 108404047, which breaks on a match without
                // assigning, selects reset.
                int action = 9;
                // This is the priority used when the enabled/priority action receives a single
                // argument.
                int defaultPriority = -1;
                switch (hashCode) {
                    case -2020212392:
                        {
                            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (name.equals(decodeShift(length,
                                    "",
                                    false, 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    216 - Color.blue(0)).intern())) {
                                int step = seed + 53;
                                cursor = step % 128;
                                int parity = step % 2;
                                action = 8;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case -600792781:
                        if (name.equals(decodeXor("",
                                TextUtils.getOffsetAfter("", 0) + 5923).intern())) {
                            int step = seed + 95;
                            cursor = step % 128;
                            int parity = step % 2;
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    case 94094958:
                        {
                            int length = 5 - View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (name.equals(decodeShift(length, "", false,
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1,
                                    219 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                                int step = seed + 27;
                                cursor = step % 128;
                                int parity = step % 2;
                                action = 10;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 108404047:
                        if (name.equals(decodeShift(5 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                "", true, View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                                ExpandableListView.getPackedPositionType(0L) + 223).intern())) {
                            // This leaves action at 9, which dispatches reset.
                            break;
                        }
                        action = -1;
                        break;
                    case 132643084:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (name.equals(decodeShift(21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    "",
                                    true, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                                    217 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                                int step = cursor + 111;
                                seed = step % 128;
                                int parity = step % 2;
                                action = 2;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 200590504:
                        if (name.equals(decodeXor("",
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 28571).intern())) {
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    case 387034026:
                        if (name.equals(decodeShift(18 - TextUtils.indexOf("", ""),
                                "",
                                false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 6, 218 - Color.argb(0, 0, 0, 0))
                                .intern())) {
                            int step = seed + 9;
                            cursor = step % 128;
                            // The action comes from the parity of seed + 9: 7 calls
                            // setEnabledAndPriority, and any other value reaches the default
                            // branch and returns null.
                            action = step % 2 != 0 ? 115 : 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        {
                            int length = TextUtils.getCapsMode("", 0, 0) + 21;
                            int rotation = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (name.equals(decodeShift(length,
                                    "",
                                    false, rotation, 216 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                                int step = seed + 79;
                                cursor = step % 128;
                                int parity = step % 2;
                                action = 5;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 393987200:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (name.equals(decodeXor("",
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42132)
                                    .intern())) {
                                int step = seed + 83;
                                cursor = step % 128;
                                int parity = step % 2;
                                action = 0;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 1423210564:
                        if (name.equals(decodeShift((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21,
                                "",
                                false, View.MeasureSpec.makeMeasureSpec(0, 0) + 15,
                                215 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            int step = cursor + 31;
                            seed = step % 128;
                            int parity = step % 2;
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    case 1773646829:
                        if (name.equals(decodeShift(18 - View.combineMeasuredStates(0, 0),
                                "",
                                false, 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                220 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    // A name whose hash matches no case also gets -1, which makes invoke return
                    // null.
                    default:
                        action = -1;
                        break;
                }
                // Mapping: 0 sets the target class, 1 the allowed classes, 2 the minimum level, 3
                // the depth, 4 strict, 5 adds flags, 6 adds mask bits, 7 sets enabled and
                // priority, 8 adds an excluded class, 9 resets and 10 builds.
                switch (action) {
                    case 0:
                        return setTargetClass(getArg(args, 0, Class.class));
                    case 1:
                        return setAllowedClasses(getArg(args, 0, List.class));
                    case 2:
                        return setMinLevel(getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return setDepth(getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return setStrict(getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return addFlags(getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return addMask(getArg(args, 0, Integer.class).intValue());
                    case 7:
                        // With args [true] the priority is -1; with [true, 5] it is 5. Elements
                        // past index 1 are ignored.
                        return setEnabledAndPriority(getArg(args, 0, Boolean.class).booleanValue(),
                                args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : defaultPriority);
                    case 8:
                        return addExcludedClass(getArg(args, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        {
                            // Unlike the other actions, this returns the ReflectionConfig itself
                            // rather than the Builder.
                            ReflectionConfig result = build();
                            int step = cursor + 69;
                            seed = step % 128;
                            int parity = step % 2;
                            return result;
                        }
                    default:
                        return null;
                }
            }
        }

        // Decodes a string by XOR-ing each character with a position-dependent key.
        private static String decodeXor(String encoded, int key) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            // key and index live in static XorState fields shared by all callers, so the lock
            // covers the whole loop.
            synchronized (XorState.lock) {
                XorState.key = key;
                char[] result = new char[source.length];
                XorState.index = 0;
                while (XorState.index < source.length) {
                    // Each char is XORed with index times key and with the 64-bit xorKey, then cut
                    // to its low 16 bits by the char cast. At index 0 the position term is 0.
                    result[XorState.index] = (char) (int) (source[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                    XorState.index++;
                }
                decoded = new String(result);
            }
            return decoded;
        }

        // Decodes a string by shifting each character, then optionally rotating and reversing the result.
        private static String decodeShift(int length, String encoded, boolean reverse, int rotation, int offset) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            // This shares the static index, temp and shift of DecodeState, so the lock must cover
            // every step below.
            synchronized (DecodeState.lock) {
                char[] result = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.temp = source[DecodeState.index];
                    result[DecodeState.index] = (char) (DecodeState.temp + offset);
                    // The net change per character is offset minus this class's charOffset of 114;
                    // with offset 216 that is +102.
                    result[DecodeState.index] -= charOffset;
                    DecodeState.index++;
                }
                // Left-rotates by rotation: abcdef with rotation 4 becomes efabcd. rotation must
                // not exceed length, or arraycopy throws.
                if (rotation > 0) {
                    DecodeState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - DecodeState.shift, DecodeState.shift);
                    System.arraycopy(copy, DecodeState.shift, result, 0, length - DecodeState.shift);
                }
                // Reversal happens after rotating, so efabcd becomes dcbafe.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = result[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    result = reversed;
                }
                decoded = new String(result);
            }
            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
