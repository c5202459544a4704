/*
 * Clears the queue's scheduled flag, so the next pump run stops without posting tasks or another
 * frame callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FramePauseTask extends BaseTask {
    private FrameTaskQueue queue;

    FramePauseTask(FrameTaskQueue queue) {
        super();
        this.queue = queue;

    }

    @Override
    public final void perform() {
        this.queue.scheduled = false;
    }
}
