package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the Facebook network: named by its provider, it has no functions of its own. */
final class FacebookAdapter extends BaseAdapter {
    /**
     * The name is passed unchanged to BaseAdapter.
     */
    FacebookAdapter(String name) {
        super(name);
    }
}
