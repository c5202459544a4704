package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityController$15$5 extends Task {
    private AdQualityController$15 outer;

    AdQualityController$15$5(AdQualityController$15 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        if (!outer.controller.waitsForConnectors()) {
            outer.controller.notifyInitResult();
            return;
        }
        outer.controller.loadTimedOut = true;
    }
}
