package com.ironsource.adqualitysdk.sdk.bridge;

/** The names of the events the SDK passes to its configs, and the event key for a timestamp. */
final class EventType {
    /**
     * The type under which events forwarded from scripts reach the configs.
     */
    static final String EVENT_RECEIVED = "eventReceived";
    static final String SEGMENT = "segment";
    static final String TIMESTAMP = "timestamp";

    private EventType() {
    }
}
