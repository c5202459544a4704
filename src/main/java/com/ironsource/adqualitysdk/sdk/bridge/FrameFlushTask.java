package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The body of flush(): from now on the pump stops while the app's activity is paused and starts again when one
 * resumes; and it starts again once the main thread has run what it holds.
 */
final class FrameFlushTask extends BaseTask {
    final FrameTaskQueue queue;

    FrameFlushTask(FrameTaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void perform() {
        // Callbacks are registered once per queue; later flushes only post the restart.
        if (this.queue.callbacks == null) {
            this.queue.callbacks = new FrameActivityCallbacks(this);
            ActivityTracker.getInstance().register(this.queue.callbacks);
        }
        // The restart waits until the handler has run what it already holds.
        this.queue.handler.post(new FrameRestartRunnable(this));
    }
}
