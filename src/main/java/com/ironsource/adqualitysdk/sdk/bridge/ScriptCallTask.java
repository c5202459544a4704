package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ScriptCallTask extends Task {
    private ScriptHandler handler;
    private JSONObject payload;
    private Object arg1;
    private Object arg2;

    ScriptCallTask(ScriptHandler s1, JSONObject object, Object o, Object o1) {
        this.handler = s1;
        this.payload = object;
        this.arg1 = o;
        this.arg2 = o1;
    }

    @Override
    public final void run() {
        this.handler.handle(this.payload, this.arg1, this.arg2);
    }
}
