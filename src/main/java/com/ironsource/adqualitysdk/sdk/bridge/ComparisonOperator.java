package com.ironsource.adqualitysdk.sdk.bridge;

/** The ordering operators: compare both operands and test the sign of the result. */
public abstract class ComparisonOperator extends Condition {
    private final Condition left;
    private final Condition right;

    ComparisonOperator(Condition left, Condition right, Options options) {
        this.left = left;
        this.right = right;
    }

    /** Whether the operator holds for the sign of a comparison. */
    abstract boolean isValid(int compareResult);

    /** The operator's symbol. */
    public abstract String symbol();

    /**
     * Only the sign of the comparison reaches isValid.
     */
    boolean check(Object first, Object second) {
        return isValid(compare(first, second));
    }

    /** Numbers compare by value whatever their type; other values by their natural order. */
    @SuppressWarnings("unchecked")
    static int compare(Object first, Object second) {
        // Mixed number types compare by double value, so Integer 2 and Double 2.0 are equal; very
        // large longs can lose precision.
        if (first instanceof Number && second instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        // Throws ClassCastException if first is not Comparable or the types do not match, and
        // NullPointerException if first is null.
        return ((Comparable<Object>) first).compareTo(second);
    }

    @Override
    public final Result test(Callback callback, BridgeContext context) {
        // Both operands are evaluated on every test, left first.
        return new Result(check(left.test(callback, context).getValue(), right.test(callback, context).getValue()));
    }

    @Override
    public String toString() {
        // The symbol sits between the operands with no spaces added.
        return left + symbol() + right;
    }
}
