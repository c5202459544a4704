package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class FrameTaskQueue$5$2$3 extends BaseTask {
    private FrameTaskQueue$5$2 outer;

    FrameTaskQueue$5$2$3(FrameTaskQueue$5$2 outer) {
        super();
        this.outer = outer;

    }

    @Override
    public final void perform() {
        FrameTaskQueue queue = outer.parent.queue;
        if (!queue.scheduled && !new HashMap(queue.tasks).isEmpty()) {
            queue.scheduled = true;
            TaskExecutor.post(new FrameTaskQueue$2(queue));
        }
    }
}
