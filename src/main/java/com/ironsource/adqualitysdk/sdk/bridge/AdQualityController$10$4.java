package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the caller's onDone once the default network has loaded. */
final class AdQualityController$10$4 extends Task {
    private final AdQualityController$10 outer;

    AdQualityController$10$4(AdQualityController$10 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        if (outer.onDone != null) {
            outer.onDone.run();
        }
    }
}
