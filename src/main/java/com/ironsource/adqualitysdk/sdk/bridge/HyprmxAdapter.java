package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the HyprMX network: named by its provider, it has no functions of its own. */
final class HyprmxAdapter extends BaseAdapter {
    /**
     * The name goes to BaseAdapter unchanged, and this class adds no state.
     */
    HyprmxAdapter(String name) {
        super(name);
    }
}
