/*
 * Body of adding a binding to the frame queue: it stores a task that runs the binding, keyed by
 * the binding so adding it again replaces its task, then starts the pump.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class FrameAddTask extends BaseTask {
    private FrameTaskQueue queue;
    final FrameBinding key;

    FrameAddTask(FrameTaskQueue queue, FrameBinding key) {
        super();
        this.queue = queue;
        this.key = key;

    }

    @Override
    public final void perform() {
        this.queue.tasks.put(key, new BaseTask() {
            @Override
            public final void perform() {
                key.execute();
            }
        });
        // A pump is posted only when none is scheduled, so repeated adds never start a second
        // frame loop.
        if (!this.queue.scheduled) {
            HashMap snapshot = new HashMap(this.queue.tasks);
            if (!snapshot.isEmpty()) {
                this.queue.scheduled = true;
                TaskExecutor.post(new FramePumpTask(this.queue));
            }
        }
    }
}
