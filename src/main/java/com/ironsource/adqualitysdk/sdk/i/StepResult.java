package com.ironsource.adqualitysdk.sdk.i;

/** What a statement of the loop interpreter gives back: a value, and whether it broke out or returned. */
public final class StepResult {
    private final Object value;
    /**
     * The flags only go from false to true; nothing clears them.
     */
    private boolean breaking;
    private boolean returning;

    public StepResult(Object value) {
        this.value = value;
    }

    /** A Boolean is its own truth; any other value is true when it is there. */
    public boolean isTrue() {
        // Boolean.FALSE is false although it is not null. new StepResult(0) is true because 0 is a
        // non-null Integer, and new StepResult(null) is false.
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    public boolean isBreak() {
        return breaking;
    }

    public void setBreak() {
        breaking = true;
    }

    public boolean isReturn() {
        return returning;
    }

    public void setReturn() {
        returning = true;
    }
}
