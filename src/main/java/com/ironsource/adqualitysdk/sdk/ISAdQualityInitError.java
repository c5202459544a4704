package com.ironsource.adqualitysdk.sdk;

/** Why the SDK's init failed. */
public enum ISAdQualityInitError {
    /**
     * Handed to the init listener together with a text message.
     */
    CONNECTOR_LOAD_TIMEOUT,
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION
}
