package com.ironsource.adqualitysdk.sdk.bridge;

/** The init-timeout check: it runs once the init timeout has passed. */
final class AdQualityController$15 extends Task {
    final AdQualityController controller;

    AdQualityController$15(AdQualityController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void perform() {
        TaskExecutor.execute(new AdQualityController$15$5(this));
    }
}
