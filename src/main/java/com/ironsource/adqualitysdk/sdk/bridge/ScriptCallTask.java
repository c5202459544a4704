/*
 * Holds a payload and two opaque values and, when run, passes all three unchanged to
 * ScriptHandler.handle, so a handler call can be queued and executed later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ScriptCallTask extends Task {
    private ScriptHandler handler;
    private JSONObject payload;
    private Object first;
    private Object second;

    ScriptCallTask(ScriptHandler handler, JSONObject payload, Object first, Object second) {
        this.handler = handler;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.handler.handle(this.payload, this.first, this.second);
    }
}
