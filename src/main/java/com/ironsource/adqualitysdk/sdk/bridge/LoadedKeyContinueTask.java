/*
 * Runs after the retry delay and has the controller process the queue again, with the context,
 * queue and onDone held by the QueuedKeyLoadTask two levels out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadedKeyContinueTask extends Task {
    private KeyLoadedTask outer;

    LoadedKeyContinueTask(KeyLoadedTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        outer.outer.controller.processQueue(outer.outer.context, outer.outer.queue, outer.outer.onDone);
    }
}
