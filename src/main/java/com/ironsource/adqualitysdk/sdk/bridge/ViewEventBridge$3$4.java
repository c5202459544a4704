package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs an attach-state listener's expression on the background worker.
 */
final class ViewEventBridge$3$4 extends BaseTask {
    private final ViewEventBridge$3 listener;
    private final Expression expression;
    private final List args;

    ViewEventBridge$3$4(ViewEventBridge$3 listener, Expression expression, List args) {
        this.listener = listener;
        this.expression = expression;
        this.args = args;
    }

    @Override
    public final void perform() {
        this.expression.evaluate(this.listener.callback, this.listener.bridgeContext, this.args);
    }
}
