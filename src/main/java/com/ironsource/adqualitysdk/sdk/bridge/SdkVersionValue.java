package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the myTarget network: named by its provider, it has no functions of its own. */
final class SdkVersionValue extends BaseAdapter {
    SdkVersionValue(String name) {
        super(name);
    }
}
