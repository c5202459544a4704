/*
 * Callback that, once the gate reports ready, unregisters itself from the Dispatcher's
 * ConnectionGate and calls dispatch again with the same sink and source.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyListener implements ReadyCallback {

    private DispatchTask outer;
    private MessageSink sink;
    private Dispatcher.ResultSource source;


    ReadyListener(DispatchTask dispatchTask, MessageSink messageSink, Dispatcher.ResultSource resultSource) {
        this.outer =  dispatchTask;
        this.sink =  messageSink;
        this.source =  resultSource;
    }

    @Override
    public void onReady() {
        // Unregisters before dispatching again; if the Dispatcher is still not started, dispatch
        // logs a warning and drops the request.
        outer.owner.tracker.removeListener(this);
        outer.owner.dispatch(sink, source);
    }
}
