package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The optional listener an AdRequestConfig is built with; the config records its class.
 */
public interface RequestListener {
}
