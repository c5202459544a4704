package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BridgeContext;
import com.ironsource.adqualitysdk.sdk.bridge.Callback;

/** A value expression of the loop interpreter: a loop's init, condition and update, a statement's expression. */
public abstract class Environment {

    /**
     * Same signature as BaseNode.run, but a separate type and not a subclass of it.
     */
    public abstract StepResult run(Callback callback, BridgeContext context);
}
