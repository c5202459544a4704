/*
 * Performs a deferred bridge send for ChannelListener: run() dispatches the stored event name and
 * arguments through the owner's bridge, with the synchronous flag false and the stored mainThread
 * flag as the fourth argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ChannelDispatchTask extends ChannelBaseTask {
    private ChannelListener owner;
    private String eventName;
    private boolean mainThread;
    private List args;

    ChannelDispatchTask(ChannelListener owner, String eventName, boolean mainThread, List args) {
        this.owner = owner;
        this.eventName = eventName;
        this.mainThread = mainThread;
        this.args = args;
    }

    @Override
    public final void run() {
        BridgeContext.dispatchMessage(this.owner.bridge, this.eventName, false, this.mainThread, this.args);
    }
}
