/*
 * Carries one layout change to the script: it holds the listener and the arguments captured at the
 * change, and evaluates the listener's expression with its callback, bridge context and those
 * arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs a layout-change listener's expression on the background worker.
 */
final class LayoutEventTask extends BaseTask {
    private final ScriptLayoutListener listener;
    private final List args;

    LayoutEventTask(ScriptLayoutListener listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void perform() {
        this.listener.expression.evaluate(this.listener.callback, this.listener.bridgeContext, this.args);
    }
}
