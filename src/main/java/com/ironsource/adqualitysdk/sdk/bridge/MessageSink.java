package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Receives the response of a request sent through the Dispatcher, with a line about it.
 */
public interface MessageSink {
    /**
     * result holds the response, and message is the line that goes with it.
     */
    void send(ResponseHolder result, String message);
}
