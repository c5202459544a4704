package com.ironsource.adqualitysdk.sdk.bridge;

/** What a script node gives back: a value, and whether the run returned, stopped (break) there. */
public final class Result {
    private final Object value;
    /**
     * Both flags start false; setReturned can clear returned, but nothing clears broken once set.
     */
    private boolean returned;
    private boolean broken;

    public Result(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** A Boolean is its own truth; any other value is true when it is there. */
    public boolean asBoolean() {
        // Example: Boolean.FALSE is false, null is false, and an Integer 0 is true.
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    /** Marks the result as returned: enclosing blocks hand it up unchanged. */
    public void setReturned(boolean returned) {
        this.returned = returned;
    }

    public boolean isReturned() {
        return returned;
    }

    /** A run that failed carries what it threw as its value. */
    public boolean isError() {
        return value instanceof Throwable;
    }

    /** Marks the result as a break out of the enclosing block or loop. */
    public void setBreak() {
        broken = true;
    }

    public boolean isBreak() {
        return broken;
    }
}
