package com.ironsource.adqualitysdk.sdk.bridge;

/** What a script node gives back: a value, and whether the run returned, stopped (break) there. */
public final class Result {
    private final Object value;
    private boolean flag;
    private boolean stop;

    public Result(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** A Boolean is its own truth; any other value is true when it is there. */
    public boolean asBoolean() {
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    /** Marks the result as returned: enclosing blocks hand it up unchanged. */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isPresent() {
        return flag;
    }

    /** A run that failed carries what it threw as its value. */
    public boolean isError() {
        return value instanceof Throwable;
    }

    /** Marks the result as a break out of the enclosing block or loop. */
    public void finish() {
        stop = true;
    }

    public boolean isStop() {
        return stop;
    }
}
