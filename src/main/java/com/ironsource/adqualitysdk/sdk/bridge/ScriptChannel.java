package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The context a script-called object sends named messages back through. */
public interface ScriptChannel {
    /**
     * eventName names the message; args carry its values in order.
     */
    void onMessage(String eventName, List<Object> args);
}
