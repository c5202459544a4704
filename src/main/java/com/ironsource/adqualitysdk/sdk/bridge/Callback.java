package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The scope a script node runs in, chained to the scope it was opened in; a call's scope holds its arguments. */
public class Callback {
    private final Callback parent;
    private final List<Object> args;

    public Callback(Callback parent) {
        this(parent, null);
    }

    public Callback(Callback parent, List<Object> args) {
        this.parent = parent;
        this.args = args;
    }

    /** The arguments of the innermost call this scope lies in, or null outside any call. */
    public final List<Object> getArgs() {
        // The nearest non-null args up the chain: a block scope inside a call with [1, 2] returns
        // [1, 2]; a chain with no call returns null; an empty list counts as found.
        return args != null || parent == null ? args : parent.getArgs();
    }
}
