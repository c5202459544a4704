/*
 * One step of the frame loop: while scheduled, it posts each registered task to the queue's
 * handler and asks the Choreographer for the next frame, whose callback reposts this pump.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.HashMap;

/**
 * 调度中时把当前任务逐个投递到主线程，并注册下一帧回调
 */
final class FramePumpTask extends BaseTask {
    private FrameTaskQueue queue;

    FramePumpTask(FrameTaskQueue queue) {
        super();
        this.queue = queue;

    }

    @Override
    public final void perform() {
        if (queue.scheduled) {
            // Iterating a copy lets tasks be added or removed while this loop posts them.
            HashMap<FrameBinding, BaseTask> snapshot = new HashMap<>(queue.tasks);
            for (FrameBinding key : snapshot.keySet()) {
                queue.handler.post(snapshot.get(key));
            }
            if (queue.frameCallback == null) {
                queue.frameCallback = new FramePumpCallback(this);
            }
            Choreographer.getInstance().postFrameCallback(queue.frameCallback);
            return;
        }
        // Dropping the callback lets the next start build a fresh one bound to its own pump.
        queue.frameCallback = null;
    }
}
