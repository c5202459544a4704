package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A statement of a script, and a script function when a script hands it on as a value. */
public abstract class Expression {

    public abstract Result evaluate(Callback callback, BridgeContext context);

    /** Calls the node as a function: it runs in a new scope that holds the arguments. */
    public Result evaluate(Callback callback, BridgeContext context, List<Object> args) {
        // The new Callback is built from the caller's and the arguments; the caller's is not
        // changed.
        return evaluate(new Callback(callback, args), context);
    }

    /**
     * Defaults to the runtime class's simple name.
     */
    public String getName() {
        return getClass().getSimpleName();
    }
}
