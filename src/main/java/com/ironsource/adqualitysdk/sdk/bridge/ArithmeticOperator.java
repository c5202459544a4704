/*
 * Evaluates both operand conditions against the same callback and context, left first, and hands
 * their Number values to the subclass's calculate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The arithmetic operators: compute on the values of both operands. */
public abstract class ArithmeticOperator extends Condition {
    private final Condition left;
    private final Condition right;

    ArithmeticOperator(Condition left, Condition right, Options options) {
        this.left = left;
        this.right = right;
    }

    public abstract Number calculate(Number first, Number second);

    /** The operator's symbol. */
    public abstract String symbol();

    @Override
    public final Result test(Callback callback, BridgeContext context) {
        // An operand value that is not a Number throws ClassCastException; the computed value is
        // wrapped in a new Result.
        return new Result(calculate((Number) left.test(callback, context).getValue(),
                (Number) right.test(callback, context).getValue()));
    }

    @Override
    public String toString() {
        // No spaces are added: operands that print as 1 and 2 with symbol + give 1+2.
        return left + symbol() + right;
    }
}
