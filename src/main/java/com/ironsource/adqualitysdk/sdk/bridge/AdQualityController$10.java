package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AdQualityController$10 extends Task {
    private AdQualityController controller;
    final Runnable onDone;
    private Context context;

    AdQualityController$10(AdQualityController controller, Runnable onDone, Context context) {
        super();
        this.controller = controller;
        this.onDone = onDone;
        this.context = context;
    }

    @Override
    public final void perform() {
        TaskExecutor.execute(new AdQualityController$10$4(this));
        controller.startSession(context);
    }

}
