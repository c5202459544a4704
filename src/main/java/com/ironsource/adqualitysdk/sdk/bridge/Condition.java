package com.ironsource.adqualitysdk.sdk.bridge;

/** A value expression of a script: tested by statements, and the operand of the operator nodes. */
public abstract class Condition {

    /**
     * Evaluates this expression; callers read its value from the returned Result.
     */
    public abstract Result test(Callback callback, BridgeContext context);
}
