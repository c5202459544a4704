/*
 * Decides equality by the runtime types of both operands. Two numbers go through the base class's
 * compare and isValid, and two strings go to equalsString. Any other pair goes to sameReference.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The equality operator: numbers by value, strings by their text, other values by reference. */
public abstract class EqualityOperator extends ComparisonOperator {

    EqualityOperator(Condition left, Condition right, Options options) {
        super(left, right, options);
    }

    abstract boolean equalsString(String first, String second);

    abstract boolean sameReference(Object first, Object second);

    @Override
    final boolean check(Object first, Object second) {
        // Both sides must match: Integer 1 against String "1" is neither pair, so it falls through
        // to sameReference.
        if (first instanceof Number && second instanceof Number) {
            return isValid(compare(first, second));
        }
        if (first instanceof String && second instanceof String) {
            return equalsString((String) first, (String) second);
        }
        return sameReference(first, second);
    }
}
