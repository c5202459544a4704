package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs a layout-change listener's expression on the background worker.
 */
final class ViewEventBridge$4$4 extends BaseTask {
    private final ViewEventBridge$4 listener;
    private final List args;

    ViewEventBridge$4$4(ViewEventBridge$4 listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void perform() {
        this.listener.expression.evaluate(this.listener.callback, this.listener.bridgeContext, this.args);
    }
}
