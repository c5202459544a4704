package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the caller's onDone when initialize is called again. */
final class AdQualityController$7 extends Task {
    private final Runnable onDone;

    AdQualityController$7(Runnable onDone) {
        super();
        this.onDone = onDone;
    }

    @Override
    public final void perform() {
        if (onDone != null) {
            onDone.run();
        }
    }
}
