package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter;

/** The adapter of the Chartboost network, named by its provider. */
final class NameValue extends BaseAdapter {
    NameValue(String name) {
        super(name);
    }
}
