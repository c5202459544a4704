package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Handles a script call that ScriptCallTask defers to the worker. */
interface ScriptHandler {
    /**
     * Both extra objects are untyped, so implementations must check their types.
     */
    void handle(JSONObject payload, Object first, Object second);
}
