/*
 * Queues an InitDoneTask, which receives this task and so its onDone, then asks the controller to
 * start a session with the stored context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class SessionStartTask extends Task {
    private AdQualityController controller;
    final Runnable onDone;
    private Context context;

    SessionStartTask(AdQualityController controller, Runnable onDone, Context context) {
        super();
        this.controller = controller;
        this.onDone = onDone;
        this.context = context;
    }

    @Override
    public final void perform() {
        TaskExecutor.execute(new InitDoneTask(this));
        controller.startSession(context);
    }

}
