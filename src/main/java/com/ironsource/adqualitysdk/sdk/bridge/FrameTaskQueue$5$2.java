package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Run on the main thread after what it already held: starts the pump again.
 */
final class FrameTaskQueue$5$2 implements Runnable {
    final FrameTaskQueue$5 parent;

    FrameTaskQueue$5$2(FrameTaskQueue$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        TaskExecutor.post(new FrameTaskQueue$5$2$3(this));
    }
}
