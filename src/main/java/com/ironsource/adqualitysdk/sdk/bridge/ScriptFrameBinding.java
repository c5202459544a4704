package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A per-frame binding: runs the script's expression with (binding, extra args...) each time the frame queue runs it.
 */
final class ScriptFrameBinding implements FrameBinding {
    private final List args;
    private final Expression expression;
    private final Callback callback;
    private final BridgeContext bridgeContext;

    ScriptFrameBinding(List args, Expression expression, Callback callback, BridgeContext bridgeContext) {
        this.args = args;
        this.expression = expression;
        this.callback = callback;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void execute() {
        // Passes this binding along with the args; a throw from the script is not caught here and
        // reaches the caller of execute.
        this.expression.evaluate(this.callback, this.bridgeContext, ViewEventBridge.concatArgs(this.args, new Object[]{this}));
    }
}
