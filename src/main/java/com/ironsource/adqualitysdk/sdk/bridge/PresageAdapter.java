package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the Presage network: named by its provider, it has no functions of its own. */
final class PresageAdapter extends BaseAdapter {
    /**
     * The name goes straight to BaseAdapter; nothing else is set here.
     */
    PresageAdapter(String name) {
        super(name);
    }
}
