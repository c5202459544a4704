package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs one request of the Dispatcher: waits for its tracker to be ready, then gets the response and has a
 * ResultReporter hand it to the sink on the main thread.
 */
final class DispatchTask extends Task {
    final Dispatcher owner;
    private final MessageSink sink;
    private final Dispatcher.ResultSource source;

    DispatchTask(Dispatcher owner, MessageSink sink, Dispatcher.ResultSource source) {
        this.owner = owner;
        this.sink = sink;
        this.source = source;
    }

    @Override
    public void perform() {
        ConnectionGate tracker = owner.tracker;
        // Readiness is checked and the listener added under the tracker's own lock; if not ready,
        // nothing is posted now.
        synchronized (tracker) {
            if (!tracker.isReady()) {
                tracker.addListener(new ReadyListener(this, sink, source));
                return;
            }
        }
        TaskExecutor.post(new ResultReporter(source.getResult(), sink));
    }
}
