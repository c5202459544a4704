package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityController$11$1$5 extends Task {
    private AdQualityController$11$1 outer;

    AdQualityController$11$1$5(AdQualityController$11$1 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        outer.outer.controller.processQueue(outer.outer.context, outer.outer.queue, outer.outer.onDone);
    }
}
