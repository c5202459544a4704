package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** An object whose operations the script engine calls by name. */
public interface Invocable {
    /**
     * name selects the operation, args carries its arguments, and context is the calling channel.
     */
    Object invoke(String name, List<Object> args, ScriptChannel context);
}
