/*
 * Links display frames to the pump: each frame posts the same pump task to the executor, which
 * then decides whether the loop goes on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

/**
 * On each frame, runs the pump again.
 */
final class FramePumpCallback implements Choreographer.FrameCallback {
    private final FramePumpTask pump;

    FramePumpCallback(FramePumpTask pump) {
        this.pump = pump;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        TaskExecutor.post(this.pump);
    }
}
