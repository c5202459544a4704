package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sends each call on an object bridge to the script as the message name, with (proxy, method name, args...):
 * inline when synchronous, else from the background worker.
 */
final class ObjectBridgeHandler implements InvocationHandler {
    private final String name;
    private final boolean synchronous;
    private final BridgeContext bridgeContext;

    ObjectBridgeHandler(ViewEventBridge owner, String name, boolean synchronous, BridgeContext bridgeContext) {
        this.name = name;
        this.synchronous = synchronous;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // proxy and the method name always come first, so the script finds the call's own
        // arguments from position 2.
        List<Object> list = new ArrayList<>(Arrays.asList(proxy, method.getName()));
        // A method with no parameters gives a null args, and then only proxy and name are sent.
        if (args != null) {
            list.addAll(Arrays.asList(args));
        }
        if (this.synchronous) {
            BridgeContext.dispatchMessage(this.bridgeContext, this.name, true, false, list);
        } else {
            // On this path invoke returns before the message is dispatched.
            TaskExecutor.execute(new Task() {
                @Override
                public final void perform() {
                    BridgeContext.dispatchMessage(bridgeContext, name, false, false, list);
                }
            });
        }
        // Every call returns null, so a proxied method with a primitive return type throws
        // NullPointerException.
        return null;
    }
}
