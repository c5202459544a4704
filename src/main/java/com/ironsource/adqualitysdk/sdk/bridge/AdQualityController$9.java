package com.ironsource.adqualitysdk.sdk.bridge;

/** Destroys an expired config. */
final class AdQualityController$9 extends Task {
    private final Config config;

    AdQualityController$9(Config config) {
        super();
        this.config = config;
    }

    @Override
    public final void perform() {
        config.destroy();
    }
}
