package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the caller's onDone once the default network has loaded. */
final class InitDoneTask extends Task {
    private final SessionStartTask outer;

    InitDoneTask(SessionStartTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        // onDone may be null, and then this task does nothing at all.
        if (outer.onDone != null) {
            outer.onDone.run();
        }
    }
}
