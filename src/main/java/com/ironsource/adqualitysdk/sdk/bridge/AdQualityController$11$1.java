package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityController$11$1 extends Task {
    final AdQualityController$11 outer;

    AdQualityController$11$1(AdQualityController$11 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        if (outer.controller.waitsForConnectors()) {
            TaskExecutor.execute(new AdQualityController$11$1$5(this), ConnectivityChecker.getInstance().getRetryInterval());
        }
    }
}
