package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Hands the script's ClickHandler on to the background worker, so the app's thread does not wait for it.
 */
final class AsyncClickHandler implements ClickListenerWrapper.ClickHandler {
    private final ClickListenerWrapper.ClickHandler handler;

    AsyncClickHandler(ClickListenerWrapper.ClickHandler handler) {
        this.handler = handler;
    }

    /**
     * This returns before the handler runs; the handler gets the same wrapper and view later, on
     * the worker thread.
     */
    @Override
    public final void handleClick(ClickListenerWrapper wrapper, View view) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void perform() {
                handler.handleClick(wrapper, view);
            }
        });
    }
}
