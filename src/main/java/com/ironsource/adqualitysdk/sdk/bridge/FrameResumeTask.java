/*
 * Restarts the frame pump when an activity resumes, only if it was stopped and tasks remain; the
 * flag is set before posting, so a later resume finds it scheduled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class FrameResumeTask extends BaseTask {
    private FrameActivityCallbacks outer;

    FrameResumeTask(FrameActivityCallbacks outer) {
        super();
        this.outer = outer;

    }

    @Override
    public final void perform() {
        FrameTaskQueue queue = outer.parent.queue;
        if (!queue.scheduled && !new HashMap(queue.tasks).isEmpty()) {
            queue.scheduled = true;
            TaskExecutor.post(new FramePumpTask(queue));
        }
    }
}
