package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the GDT network: named by its provider, it has no functions of its own. */
final class GdtAdapter extends BaseAdapter {
    /**
     * The name is passed unchanged to BaseAdapter.
     */
    GdtAdapter(String name) {
        super(name);
    }
}
