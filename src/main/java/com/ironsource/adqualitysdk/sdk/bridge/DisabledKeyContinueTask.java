/*
 * Resumes controller.processQueue with the context, queue and done-task of the QueuedKeyLoadTask
 * it was built from.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DisabledKeyContinueTask extends Task {
    private QueuedKeyLoadTask outer;

    DisabledKeyContinueTask(QueuedKeyLoadTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        outer.controller.processQueue(outer.context, outer.queue, outer.onDone);
    }
}
