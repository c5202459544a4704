package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the Presage network: named by its provider, it has no functions of its own. */
final class SdkTagValue extends BaseAdapter {
    SdkTagValue(String name) {
        super(name);
    }
}
