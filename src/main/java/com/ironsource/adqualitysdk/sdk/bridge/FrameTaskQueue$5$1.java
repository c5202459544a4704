package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Stops the pump when an activity pauses and starts it again when one resumes.
 */
final class FrameTaskQueue$5$1 extends ActivityCallbacks {
    final FrameTaskQueue$5 parent;

    FrameTaskQueue$5$1(FrameTaskQueue$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        TaskExecutor.post(new FrameTaskQueue$5$1$5(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        TaskExecutor.post(new FrameTaskQueue$4(this.parent.queue));
    }
}
