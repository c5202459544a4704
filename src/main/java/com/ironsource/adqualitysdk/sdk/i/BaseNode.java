package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BridgeContext;
import com.ironsource.adqualitysdk.sdk.bridge.Callback;

/** A statement of the loop interpreter. */
public abstract class BaseNode {

    /**
     * The break and return flags on the result tell an enclosing loop whether to stop.
     */
    public abstract StepResult run(Callback callback, BridgeContext context);
}
