package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Stops the pump when an activity pauses and starts it again when one resumes.
 */
final class FrameActivityCallbacks extends ActivityCallbacks {
    final FrameFlushTask parent;

    FrameActivityCallbacks(FrameFlushTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resuming restarts the pump only when tasks exist and it is stopped.
        TaskExecutor.post(new FrameResumeTask(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Clearing the flag makes the pump's next run stop.
        TaskExecutor.post(new FramePauseTask(this.parent.queue));
    }
}
