package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the Moloco network: named by its provider, it has no functions of its own. */
final class SdkAliasValue extends BaseAdapter {
    SdkAliasValue(String name) {
        super(name);
    }
}
