package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The hook into one ad network's SDK. It is named after the network, reports the network SDK's version,
 * resolves the SDK's classes by name and offers scripts a table of functions, built when it is activated and
 * called by name like the engine's other objects.
 */
public abstract class BaseAdapter implements Invocable {

    /** One function that scripts can call: positional arguments and the caller's channel. */
    public interface BridgeHandler {
        Object handle(List<Object> args, ScriptChannel context);
    }

    private final String name;
    /**
     * Empty until activate, so every invoke before it returns null.
     */
    private Map<String, BridgeHandler> handlers = Collections.emptyMap();

    protected BaseAdapter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The network SDK's version, or null when this adapter does not know it. */
    public String getSdkVersion() {
        return null;
    }

    /** The network SDK class with this short or fully-qualified name, or null. */
    Class resolveClass(String name) {
        return null;
    }

    /** The functions this adapter offers to scripts, keyed by function name. */
    Map<String, BridgeHandler> buildHandlers() {
        return Collections.emptyMap();
    }

    /** Starts monitoring the network: builds the function table that scripts call through. */
    public void activate() {
        // Each call rebuilds the table and replaces the whole map, so handlers from an earlier
        // build are dropped.
        handlers = buildHandlers();
    }

    /** Calls the function of the table with this name; an unknown name yields null. */
    @Override
    public Object invoke(String name, List<Object> args, ScriptChannel context) {
        BridgeHandler handler = handlers.get(name);
        return handler != null ? handler.handle(args, context) : null;
    }

    /** Reports to the script channel that {@code methodName} was called on {@code target} with {@code args}. */
    void reportCall(Object target, ScriptChannel context, String methodName, Object... args) {
        // The message list is the target, then the args in order: reportCall(ad, ctx, "show", 1,
        // "x") sends "show" with [ad, 1, "x"].
        List<Object> messageArgs = new ArrayList<>();
        messageArgs.add(target);
        messageArgs.addAll(Arrays.asList(args));
        context.onMessage(methodName, messageArgs);
    }
}
