package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The handler an AdRequestConfig is built for; the config records its class.
 */
public interface RequestTarget {
}
