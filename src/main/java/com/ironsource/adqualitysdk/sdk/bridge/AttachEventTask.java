/*
 * Holds a ScriptAttachListener with the expression and arguments to call it with, so the call can
 * be queued as a task; perform evaluates the expression in the listener's callback scope and
 * bridge context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs an attach-state listener's expression on the background worker.
 */
final class AttachEventTask extends BaseTask {
    private final ScriptAttachListener listener;
    private final Expression expression;
    private final List args;

    AttachEventTask(ScriptAttachListener listener, Expression expression, List args) {
        this.listener = listener;
        this.expression = expression;
        this.args = args;
    }

    @Override
    public final void perform() {
        // The value that evaluate returns is dropped.
        this.expression.evaluate(this.listener.callback, this.listener.bridgeContext, this.args);
    }
}
