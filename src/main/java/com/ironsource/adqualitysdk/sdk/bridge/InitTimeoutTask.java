package com.ironsource.adqualitysdk.sdk.bridge;

/** The init-timeout check: it runs once the init timeout has passed. */
final class InitTimeoutTask extends Task {
    final AdQualityController controller;

    InitTimeoutTask(AdQualityController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void perform() {
        // The check is handed to TaskExecutor as its own task, not run inline here.
        TaskExecutor.execute(new InitTimeoutCheckTask(this));
    }
}
