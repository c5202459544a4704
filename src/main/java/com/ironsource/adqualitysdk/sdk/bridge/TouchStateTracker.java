/*
 * Records the most recent touch-down or touch-up/cancel on the app's windows as one shared
 * TouchState, which other code reads through getTouchState. startTracking registers a ViewCallback
 * with CallbackRegistry, and each new root view is handed to attachListener. Depending on
 * ActivityTrackingConfig for that activity, attachListener either adds a transparent full-size
 * overlay that sees touches through onInterceptTouchEvent or installs a touch handler on every
 * view of the tree. A layout-change listener re-runs attachListener whenever the tree lays out
 * again, so views added later are covered too. Touch events are copied and handled on
 * TaskExecutor, and stopTracking removes the overlays and the callback so that tracking can be
 * started again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings("NullableProblems")
public final class TouchStateTracker {
    static int callCounter;
    static int branchSeed = 1;
    private static int decodeShift = 4;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static TouchStateTracker instance;
    private static char[] decodeTable = {};
    private ViewCallback viewCallback;
    /**
     * Keys are the overlays this tracker has added; the weak keys let an overlay drop out once
     * nothing else holds it, and the values are placeholders. stopTracking walks these keys to
     * detach every overlay that is still attached.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * Holds -1 for every constructor argument until the first touch is recorded, so readers get a
     * placeholder state rather than null.
     */
    private TouchState touchState = new TouchState(-1, -1, -1L, -1L);

    private TouchStateTracker() {
    }

    /**
     * Lazily creates the single tracker under the class lock, so concurrent first calls still
     * share one instance.
     */
    public static synchronized TouchStateTracker getInstance() {
        int i = callCounter + 97;
        branchSeed = i % 128;
        if (instance == null) {
            instance = new TouchStateTracker();
        }
        TouchStateTracker provider = instance;
        int j = branchSeed + 51;
        callCounter = j % 128;
        return provider;
    }

    /**
     * Repeated calls while a callback is registered do nothing, so at most one ViewCallback from
     * this tracker is registered at a time.
     */
    public final synchronized void startTracking() {
        int i = branchSeed + 73;
        callCounter = i % 128;
        if (viewCallback == null) {
            viewCallback = new ViewCallback() {
                @Override
                public final void onRootViewAdded(View rootView) {
                    // When the core reports it is disabled, the callback tears tracking down
                    // instead of attaching anything to the new root.
                    if (!AdQualityCore.getInstance().isDisabled()) {
                        if (rootView instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) rootView;
                            // Only for an Activity context is the root narrowed, through
                            // findRootBelow, to a group on the path to the content view; any other
                            // root is used whole.
                            if (viewGroup.getContext() instanceof Activity) {
                                viewGroup = findRootBelow(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                            }
                            // Each root gets its own layout listener, which captures that group so
                            // later layout passes re-attach to the same subtree.
                            TouchStateTracker.this.attachListener(viewGroup, TouchStateTracker.this.createLayoutListener(viewGroup));
                        }
                    } else {
                        TouchStateTracker.this.stopTracking();
                    }
                }

                @Override
                public final void onRootViewRemoved(View rootView) {
                }
            };
            CallbackRegistry.getInstance().addCallback(viewCallback);
            int j = branchSeed + 67;
            callCounter = j % 128;
        }
    }

    public final synchronized void stopTracking() {
        if (viewCallback != null) {
            int i = callCounter + 121;
            branchSeed = i % 128;
            // Overlays whose parent is not a ViewGroup, for example already detached ones, are
            // skipped; the map is cleared either way.
            for (RelativeLayout overlay : overlays.keySet()) {
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) {
                    int j = branchSeed + 1;
                    callCounter = j % 128;
                    if (j % 2 == 0) {
                        ((ViewGroup) parent).removeView(overlay);
                        continue;
                    }
                    ((ViewGroup) parent).removeView(overlay);
                    ((TouchStateTracker) null).superHashCode();
                    throw null;
                }
            }
            overlays.clear();
            // Removing the callback and nulling the field lets a later startTracking register a
            // fresh one.
            CallbackRegistry.getInstance().removeCallback(viewCallback);
            viewCallback = null;
        }
    }

    public final synchronized TouchState getTouchState() {
        int i = branchSeed + 73;
        int next = callCounter = i % 128;
        TouchState state = touchState;
        int j = next + 19;
        branchSeed = j % 128;
        if (j % 2 == 0) {
            int zero = 96 / 0;
            return state;
        }
        return state;
    }

    /**
     * The state is swapped as one object under the instance lock, so getTouchState never sees a
     * half-written value from the background task.
     */
    private synchronized void setTouchState(TouchState state) {
        int i = callCounter;
        branchSeed = (i + 15) % 128;
        touchState = state;
        branchSeed = (i + 59) % 128;
    }

    // Walks up from the content view towards the given root and returns the view found below it.
    private static ViewGroup findRootBelow(ViewGroup activityContainer, ViewGroup current) {
        // Without a content view the whole root is used.
        if (current == null) {
            return activityContainer;
        }
        ViewGroup prev = current;
        while (current != null) {
            ViewParent parent = current.getParent();
            // Example: root R > A > B > content C. The walk moves C→B→A; A's parent is R, so B,
            // the view one step below R's direct child, is returned. If C is itself R's direct
            // child, C is returned.
            if (parent == activityContainer) {
                if (prev == current) {
                    int i = branchSeed + 81;
                    callCounter = i % 128;
                    return current;
                }
                return prev;
            }
            // Reaching a parent that is not a ViewGroup before meeting the root stops the walk and
            // returns the topmost group found.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            int i = branchSeed + 93;
            callCounter = i % 128;
            prev = current;
            current = (ViewGroup) parent;
        }
        return current;
    }

    /**
     * The listener re-applies attachListener to the captured group on each layout change and
     * passes itself along, so it stays registered after every re-attach.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static int branchSeed = 1;
            private static int callCounter;
            private static char[] decodeTable = {};

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int i = branchSeed + 59;
                callCounter = i % 128;
                if (!AdQualityCore.getInstance().isDisabled()) {
                    try {
                        attachListener(viewGroup, this);
                    } catch (Throwable th) {
                        // Any failure while re-attaching is reported and swallowed, so a layout
                        // pass is never interrupted by tracking.
                        ErrorReporter.report(decode("", false, new int[]{}).intern(), decode(null, true, new int[]{}).intern(), th, false);
                        return;
                    }
                    int j = callCounter + 7;
                    branchSeed = j % 128;
                }
            }

            // Rebuilds a string from the table using the given start, length, shift and rotation.
            private static String decode(String bitSource, boolean reverse, int[] params) {
                byte[] bits;
                try {
                    // A non-null bit source switches on the extra pass below, where each bit picks
                    // whether one is added.
                    bits = bitSource != null ? bitSource.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
                String result;
                // CharDecoder.index is a shared static cursor, so the whole rebuild runs under
                // CharDecoder.lock.
                synchronized (CharDecoder.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = decodeTable;
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    if (bits != null) {
                        char[] out = new char[length];
                        CharDecoder.index = 0;
                        char previous = '\0';
                        while (CharDecoder.index < length) {
                            if (bits[CharDecoder.index] == 1) {
                                // Each output char is twice the table char, plus the bit, minus
                                // the previous output char, so every char depends on the one
                                // before it.
                                out[CharDecoder.index] = (char) ((chars[CharDecoder.index] << 1) + 1 - previous);
                            } else {
                                out[CharDecoder.index] = (char) ((chars[CharDecoder.index] << 1) - previous);
                            }
                            previous = out[CharDecoder.index];
                            CharDecoder.index++;
                        }
                        chars = out;
                    }
                    // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                    // cdeab.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] out = new char[length];
                        CharDecoder.index = 0;
                        while (CharDecoder.index < length) {
                            out[CharDecoder.index] = chars[length - CharDecoder.index - 1];
                            CharDecoder.index++;
                        }
                        chars = out;
                    }
                    // The shift is subtracted from every char last, after rotation and reversal.
                    if (shift > 0) {
                        CharDecoder.index = 0;
                        while (CharDecoder.index < length) {
                            chars[CharDecoder.index] = (char) (chars[CharDecoder.index] - params[2]);
                            CharDecoder.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }
        };
        int i = callCounter + 121;
        branchSeed = i % 128;
        return listener;
    }

    /**
     * A null group is ignored, and a group whose children are all TextViews gets neither overlay
     * nor touch handlers.
     */
    private void attachListener(final ViewGroup viewGroup, final View.OnLayoutChangeListener listener) {
        if (viewGroup != null) {
            int i = callCounter + 123;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                boolean textOnly = containsOnlyTextViews(viewGroup);
                int zero = 79 / 0;
                if (textOnly) {
                    return;
                }
            } else if (containsOnlyTextViews(viewGroup)) {
                return;
            }
            Activity activity = ViewActivityFinder.getActivity(viewGroup);
            // The overlay mode takes precedence; touch handlers are installed only when the
            // overlay is not wanted and touch listeners are allowed, and with neither allowed
            // nothing is attached.
            if (!ActivityTrackingConfig.getInstance().useOverlay(activity)) {
                if (ActivityTrackingConfig.getInstance().useTouchListeners(activity)) {
                    int j = callCounter + 57;
                    branchSeed = j % 128;
                    attachTouchTracking(viewGroup, listener);
                    if (j % 2 == 0) {
                        throw null;
                    }
                }
            } else {
                int j = callCounter + 97;
                branchSeed = j % 128;
                // findViewById also searches descendants, so an overlay added earlier anywhere in
                // this subtree prevents a second one on each layout pass.
                if (viewGroup.findViewById(160766228) == null) {
                    addOverlay(viewGroup, listener);
                }
            }
        }
    }

    private void addOverlay(final ViewGroup viewGroup, final View.OnLayoutChangeListener listener) {
        // The overlay only observes: it forwards every intercepted event to handleTouchEvent and
        // returns the superclass answer, so dispatch to the views underneath stays as it would be.
        RelativeLayout relativeLayout = new RelativeLayout(viewGroup.getContext()) {
            @Override
            public final boolean onInterceptTouchEvent(MotionEvent ev) {
                TouchStateTracker.this.handleTouchEvent(ev);
                return super.onInterceptTouchEvent(ev);
            }
        };
        // Zero alpha hides the overlay while it still takes part in touch dispatch as a full-size
        // child.
        relativeLayout.setAlpha(0.0F);
        synchronized (this) {
            // The overlay is recorded before being posted so stopTracking can find and remove it
            // even if the post has not run yet.
            overlays.put(relativeLayout, new Object());
        }
        relativeLayout.setId(160766228);
        // View tree changes are posted to the main looper because Android only allows them on the
        // UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public final void run() {
                boolean contains = false;
                // Direct children are re-checked at run time because several posts can be queued
                // before the first one adds its overlay.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i).getId() == 160766228) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    viewGroup.addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // Removing before adding keeps the listener registered just once no matter how
                // often this runs.
                viewGroup.removeOnLayoutChangeListener(listener);
                viewGroup.addOnLayoutChangeListener(listener);
            }
        });
    }

    /**
     * Recurses into every nested ViewGroup with its own posted task, while leaf views get the
     * handler directly. Each group also registers the root's layout listener, so a layout change
     * anywhere in the tree re-runs attachListener on the root.
     */
    private void attachTouchTracking(final ViewGroup viewGroup, final View.OnLayoutChangeListener listener) {
        final TouchListenerWrapper.TouchHandler touchHandler = new TouchListenerWrapper.TouchHandler() {
            @Override
            public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                handleTouchEvent(event);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                applyTouchHandler(viewGroup, touchHandler);
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        attachTouchTracking((ViewGroup) child, listener);
                    } else {
                        applyTouchHandler(child, touchHandler);
                    }
                }
                viewGroup.removeOnLayoutChangeListener(listener);
                viewGroup.addOnLayoutChangeListener(listener);
            }
        });
        int i = branchSeed + 31;
        callCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static void applyTouchHandler(View view, TouchListenerWrapper.TouchHandler touchHandler) {
        int i = branchSeed + 109;
        callCounter = i % 128;
        TouchUtils.setTouchListener(view, touchHandler);
        int j = callCounter + 109;
        branchSeed = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only the action of the copied event is read here; the copy matters because the original
     * event is read later on a background thread.
     */
    final void handleTouchEvent(final MotionEvent motionEvent) {
        try {
            final MotionEvent clone = MotionEvent.obtain(motionEvent);
            TaskExecutor.execute(new BackgroundTask() {
                public final void execute() {
                    // A down records state 1 and an up or cancel records state 0; moves and other
                    // actions leave the state unchanged. getAction keeps the pointer-index bits,
                    // so secondary-pointer downs and ups do not match these constants.
                    if (clone.getAction() == MotionEvent.ACTION_DOWN) {
                        setTouchState(new TouchState(clone, 1, Widget.receptor.TOUCH));
                    } else {
                        if (clone.getAction() != MotionEvent.ACTION_UP && clone.getAction() != MotionEvent.ACTION_CANCEL) {
                            return;
                        }
                        setTouchState(new TouchState(clone, 0, Widget.receptor.TOUCH));
                    }
                }
            });
        } catch (Throwable th) {
            // Failures while copying or scheduling are reported and swallowed so the touch
            // dispatch that called in is not disturbed.
            ErrorReporter.report(decode(MotionEvent.axisFromString("") + 128, null, null, "").intern(),
                    decode((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern(), th, false);
            return;
        }
        int i = branchSeed + 111;
        callCounter = i % 128;
        if (i % 2 != 0) {
            ((TouchStateTracker) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns false as soon as any child is not a TextView, and true only after every child is
     * checked.
     */
    private static boolean containsOnlyTextViews(final ViewGroup viewGroup) {
        try {
            if (viewGroup.getChildCount() == 0) {
                int i = branchSeed + 19;
                callCounter = i % 128;
                return i % 2 != 0;
            }
            int i = callCounter + 43;
            branchSeed = i % 128;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                if (!(viewGroup.getChildAt(index) instanceof TextView)) {
                    return false;
                }
                int j = branchSeed + 59;
                callCounter = j % 128;
            }
            return true;
        } catch (Throwable th) {
            // An error is logged and treated as false, which lets attachListener go on and attach.
            SdkLogger.logErrorWithThrowable(decode(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, null, "").intern(),
                    decode((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern(), th);
            return false;
        }
    }

    // Maps the given indices through the table in reverse order.
    private static String decode(int offset, String chars, int[] indices, String bytesSource) {
        // Three inputs are possible and the flags pick one: bytes first, then chars, then the
        // index array. Each output char is a table entry minus decodeShift, read from the end of
        // the input backwards.
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            // ReverseDecoder.index and length are shared statics, so only one decode may run at a
            // time.
            synchronized (ReverseDecoder.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;
                if (decodeFromBytes) {
                    char[] out = new char[ReverseDecoder.length = bytes.length];
                    ReverseDecoder.index = 0;
                    while (ReverseDecoder.index < ReverseDecoder.length) {
                        // Byte inputs add the offset to form the table index, while the char and
                        // index inputs subtract it.
                        out[ReverseDecoder.index] = (char) (table[bytes[ReverseDecoder.length - 1 - ReverseDecoder.index] + offset] - shift);
                        ReverseDecoder.index++;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[ReverseDecoder.length = charArray.length];
                    ReverseDecoder.index = 0;
                    while (ReverseDecoder.index < ReverseDecoder.length) {
                        out[ReverseDecoder.index] = (char) (table[charArray[ReverseDecoder.length - 1 - ReverseDecoder.index] - offset] - shift);
                        ReverseDecoder.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[ReverseDecoder.length = indices.length];
                ReverseDecoder.index = 0;
                while (ReverseDecoder.index < ReverseDecoder.length) {
                    out[ReverseDecoder.index] = (char) (table[indices[ReverseDecoder.length - 1 - ReverseDecoder.index] - offset] - shift);
                    ReverseDecoder.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
