package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyListener implements ReadyCallback {

    private DispatchTask outer;
    private MessageSink sink;
    private Dispatcher.ResultSource callback;


    ReadyListener(DispatchTask dispatchTask, MessageSink messageSink, Dispatcher.ResultSource resultSource) {
        this.outer =  dispatchTask;
        this.sink =  messageSink;
        this.callback =  resultSource;
    }

    @Override
    public void onReady() {
        outer.owner.tracker.removeListener(this);
        outer.owner.dispatch(sink, callback);
    }
}
