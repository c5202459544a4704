package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base of the SDK's listener wrappers: holds the listener that was installed before the SDK wrapped it.
 */
public abstract class ListenerWrapper<T> {
    private final T listener;

    protected ListenerWrapper(T listener) {
        // The listener is kept as given, with no null check. getListener returns this same
        // reference.
        this.listener = listener;
    }

    public final T getListener() {
        return this.listener;
    }
}
