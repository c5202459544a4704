package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The body of remove(key): drops the key's task; the pump stops when no task is left.
 */
final class FrameRemoveTask extends BaseTask {
    private final FrameTaskQueue queue;
    private final FrameBinding key;

    FrameRemoveTask(FrameTaskQueue queue, FrameBinding key) {
        this.queue = queue;
        this.key = key;
    }

    @Override
    public final void perform() {
        this.queue.tasks.remove(this.key);
        if (this.queue.tasks.isEmpty()) {
            // Clearing the flag stops the pump on its next run; a later add starts it again.
            this.queue.scheduled = false;
        }
    }
}
