package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTaskQueue$4 extends BaseTask {
    private FrameTaskQueue queue;

    FrameTaskQueue$4(FrameTaskQueue queue) {
        super();
        this.queue = queue;

    }

    @Override
    public final void perform() {
        this.queue.scheduled = false;
    }
}
