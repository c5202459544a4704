package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the caller's onDone when initialize is called again. */
final class RepeatInitDoneTask extends Task {
    private final Runnable onDone;

    RepeatInitDoneTask(Runnable onDone) {
        super();
        this.onDone = onDone;
    }

    @Override
    public final void perform() {
        // onDone is optional; with null this task does nothing.
        if (onDone != null) {
            onDone.run();
        }
    }
}
