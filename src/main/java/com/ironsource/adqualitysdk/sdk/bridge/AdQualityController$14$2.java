package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityController$14$2 extends Task {
    private AdQualityController$14 outer;

    AdQualityController$14$2(AdQualityController$14 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        if (outer.controller.waitsForConnectors()) {
            outer.controller.notifyInitResult();
        }
    }
}
