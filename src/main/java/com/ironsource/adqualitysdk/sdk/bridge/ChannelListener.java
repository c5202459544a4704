/*
 * Relays each script channel message three times: once synchronously through
 * BridgeContext.dispatchMessage, then as two ChannelDispatchTasks scheduled on the bridge, one
 * with both flags false and one with both true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ChannelListener implements ScriptChannel {
    final BridgeContext bridge;

    ChannelListener(BridgeContext bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onMessage(String eventName, List<Object> args) {
        BridgeContext.dispatchMessage(this.bridge, eventName, true, false, args);
        BridgeContext.scheduleTask(this.bridge, new ChannelDispatchTask(this, eventName, false, args), false);
        BridgeContext.scheduleTask(this.bridge, new ChannelDispatchTask(this, eventName, true, args), true);
    }
}
