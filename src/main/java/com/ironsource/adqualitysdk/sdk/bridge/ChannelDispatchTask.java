package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ChannelDispatchTask extends ChannelBaseTask {
    private ChannelListener owner;
    private String eventName;
    private boolean flag;
    private List args;

    ChannelDispatchTask(ChannelListener o, String s, boolean z, List list) {
        this.owner = o;
        this.eventName = s;
        this.flag = z;
        this.args = list;
    }

    @Override
    public final void run() {
        BridgeContext.dispatchMessage(this.owner.bridge, this.eventName, false, this.flag, this.args);
    }
}
