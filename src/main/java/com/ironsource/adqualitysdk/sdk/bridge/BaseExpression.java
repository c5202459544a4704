package com.ironsource.adqualitysdk.sdk.bridge;

/** The expression statement: runs one value expression and gives back its result. */
public class BaseExpression extends Expression {
    private final Condition inner;

    public BaseExpression(Condition inner) {
        this.inner = inner;
    }

    final Condition getInner() {
        return inner;
    }

    @Override
    public Result evaluate(Callback callback, BridgeContext context) {
        // A statement with no inner expression yields a Result holding null instead of throwing;
        // toString then prints "null".
        return inner != null ? inner.test(callback, context) : new Result(null);
    }

    @Override
    public String toString() {
        return String.valueOf(inner);
    }
}
