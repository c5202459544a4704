package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

/**
 * On each frame, runs the pump again.
 */
final class FrameTaskQueue$2$4 implements Choreographer.FrameCallback {
    private final FrameTaskQueue$2 pump;

    FrameTaskQueue$2$4(FrameTaskQueue$2 pump) {
        this.pump = pump;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        TaskExecutor.post(this.pump);
    }
}
