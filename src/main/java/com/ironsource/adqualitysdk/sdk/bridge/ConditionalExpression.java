/*
 * Tests a condition once and evaluates either the then expression or the else expression, giving a
 * FALSE result when the test fails and there is no else branch. toString rebuilds a text form by
 * placing decoded fixed pieces around the condition and branch texts, and it picks some pieces by
 * whether a branch is a ListExpression. equals and hashCode compare the same three parts field by
 * field. indexA and indexB are static counters that every instance shares and that most methods
 * advance modulo 128; decodeString holds ArrayDecoder.lock because that decoder keeps its index
 * and offset in static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ConditionalExpression extends Expression {
    private static int indexB = 0;
    /**
     * Key used by decodeString, both as the argument to decodeChars and as the per-position
     * multiplier in the XOR loop.
     */
    private static long keyLong = 1910815883943563463L;
    private Expression thenBranch;
    private Condition condition;
    private Expression elseBranch;
    private static int indexA = 1;

    /**
     * The then branch must be non-null whenever the condition can hold, because evaluate calls it
     * without a null check; a null else branch is allowed and changes what a false test returns.
     */
    public ConditionalExpression(Condition condition, Expression thenBranch, Expression elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    @Override
    public final Result evaluate(Callback callback, BridgeContext context) {
        // Only the Boolean value of the condition's Result chooses the branch.
        if (!this.condition.test(callback, context).asBoolean()) {
            Expression expression = this.elseBranch;
            if (expression != null) {
                int step = indexB + 119;
                indexA = step % 128;
                if (step % 2 == 0) {
                    expression.evaluate(callback, context);
                    throw null;
                }
                return expression.evaluate(callback, context);
            }
            // A false test with no else branch still yields a non-null Result carrying
            // Boolean.FALSE, not a null value.
            Result result = new Result(Boolean.FALSE);
            int step = indexB + 123;
            indexA = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return result;
        }
        indexA = (indexB + 33) % 128;
        return this.thenBranch.evaluate(callback, context);
    }

    @Override
    public final String toString() {
        String str = "";
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(str, 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        sb.append(this.condition);
        sb.append(decodeString(str, TextUtils.getOffsetAfter(str, 0) + 1).intern());
        // The piece after the condition depends on whether the then branch is a ListExpression, so
        // list branches and single-expression branches get different pieces.
        if (this.thenBranch instanceof ListExpression) {
            int step = indexA + 9;
            indexB = step % 128;
            sb.append(decodeString(str, step % 2 != 0 ? 1 / TextUtils.indexOf(str, str, 1, 0) : TextUtils.indexOf(str, str, 0, 0) + 1).intern());
        } else {
            sb.append(decodeString(str, 1 - TextUtils.getCapsMode(str, 0, 0)).intern());
        }
        sb.append(this.thenBranch);
        Expression expression = this.elseBranch;
        // The else part is appended only when an else branch exists, and its joining pieces again
        // depend on whether that branch is a ListExpression.
        if (expression != null) {
            int step = indexB + 85;
            indexA = step % 128;
            if (step % 2 == 0) {
                boolean isList = expression instanceof ListExpression;
                throw null;
            }
            if (!(expression instanceof ListExpression)) {
                sb.append(decodeString(str, (ViewConfiguration.getTapTimeout() >> 16) + 1).intern());
            } else {
                sb.append(decodeString(str, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern());
            }
            sb.append(decodeString(str, TextUtils.indexOf(str, str) + 1).intern());
            if (this.elseBranch instanceof ListExpression) {
                sb.append(decodeString(str, -((byte) KeyEvent.getModifierMetaStateMask())).intern());
            } else {
                sb.append(decodeString(str, Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern());
            }
            sb.append(this.elseBranch);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            indexB = (indexA + 53) % 128;
            return true;
        }
        if (o != null) {
            indexA = (indexB + 115) % 128;
            if (getClass() == o.getClass()) {
                ConditionalExpression conditionalExpression = (ConditionalExpression) o;
                Condition ownCondition = this.condition;
                // Each part is compared null-safely: two null parts match, one null and one
                // non-null do not, and otherwise the part's own equals decides.
                if (ownCondition != null) {
                    indexA = (indexB + 59) % 128;
                    if (!ownCondition.equals(conditionalExpression.condition)) {
                        return false;
                    }
                } else if (conditionalExpression.condition != null) {
                    return false;
                }
                Expression expression = this.thenBranch;
                if (expression != null ? !expression.equals(conditionalExpression.thenBranch) : conditionalExpression.thenBranch != null) {
                    return false;
                }
                Expression elseExpression = this.elseBranch;
                Expression otherElse = conditionalExpression.elseBranch;
                if (elseExpression != null) {
                    return elseExpression.equals(otherElse);
                }
                if (otherElse == null) {
                    indexA = (indexB + 13) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the part hashes as (c * 31 + t) * 31 + e, with null parts counting as 0, which
        // matches the fields that equals compares; for example hashes 1 and 2 with no else give
        // (31 + 2) * 31 = 1023.
        Condition ownCondition = this.condition;
        int conditionHash = (ownCondition != null ? ownCondition.hashCode() : 0) * 31;
        Expression expression = this.thenBranch;
        int thenHash;
        if (expression != null) {
            int step = indexA + 21;
            indexB = step % 128;
            if (step % 2 != 0) {
                expression.hashCode();
                throw null;
            }
            thenHash = expression.hashCode();
        } else {
            indexB = (indexA + 61) % 128;
            thenHash = 0;
        }
        int hash = (conditionHash + thenHash) * 31;
        Expression elseExpression = this.elseBranch;
        return hash + (elseExpression != null ? elseExpression.hashCode() : 0);
    }

    // Decodes an obfuscated string constant with the shared array decoder.
    private static String decodeString(String str, int hashCode) {
        // decodeChars produces a buffer whose first four characters act only as a rolling key.
        // From position 4 onward, each character is XORed with decoded[i % 4] and with (i - 4) *
        // keyLong, then truncated to 16 bits. Only the text after position 4 is returned; for
        // example, position 6 uses decoded[2] and 2 * keyLong.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (ArrayDecoder.lock) {
            char[] decoded = ArrayDecoder.decodeChars(keyLong, charArray, hashCode);
            ArrayDecoder.index = 4;
            while (ArrayDecoder.index < decoded.length) {
                ArrayDecoder.offset = ArrayDecoder.index - 4;
                decoded[ArrayDecoder.index] = (char) ((decoded[ArrayDecoder.index] ^ decoded[ArrayDecoder.index % 4]) ^ (ArrayDecoder.offset * keyLong));
                ArrayDecoder.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
