package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Run on the main thread after what it already held: starts the pump again.
 */
final class FrameRestartRunnable implements Runnable {
    final FrameFlushTask parent;

    FrameRestartRunnable(FrameFlushTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Hands the restart back to TaskExecutor once the handler has drained.
        TaskExecutor.post(new FrameRestartTask(this));
    }
}
