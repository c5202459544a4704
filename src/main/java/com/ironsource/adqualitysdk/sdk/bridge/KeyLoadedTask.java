/*
 * After a key loads, if the controller still waits for connectors it schedules
 * LoadedKeyContinueTask after the connectivity checker's retry interval, to process the queue
 * again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class KeyLoadedTask extends Task {
    final QueuedKeyLoadTask outer;

    KeyLoadedTask(QueuedKeyLoadTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        if (outer.controller.waitsForConnectors()) {
            TaskExecutor.execute(new LoadedKeyContinueTask(this), ConnectivityChecker.getInstance().getRetryInterval());
        }
    }
}
