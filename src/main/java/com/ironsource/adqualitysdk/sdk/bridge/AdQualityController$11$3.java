package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityController$11$3 extends Task {
    private AdQualityController$11 outer;

    AdQualityController$11$3(AdQualityController$11 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        outer.controller.processQueue(outer.context, outer.queue, outer.onDone);
    }
}
