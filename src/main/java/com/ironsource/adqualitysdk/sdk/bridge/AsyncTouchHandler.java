package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the script's TouchHandler on to the background worker, so the app's thread does not wait for it.
 */
final class AsyncTouchHandler implements TouchListenerWrapper.TouchHandler {
    private final TouchListenerWrapper.TouchHandler handler;

    AsyncTouchHandler(TouchListenerWrapper.TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        // Android recycles the event after dispatch: the worker gets a copy, as TouchStateTracker does.
        final MotionEvent copy = MotionEvent.obtain(event);
        TaskExecutor.execute(new Task() {
            @Override
            public final void perform() {
                handler.handleTouch(wrapper, view, copy);
            }
        });
        // False leaves the touch unconsumed, so the view's own handling still runs; the handler's
        // result, known only later, is dropped.
        return false;
    }
}
