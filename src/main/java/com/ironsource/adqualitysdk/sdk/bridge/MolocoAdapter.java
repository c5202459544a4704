package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the Moloco network: named by its provider, it has no functions of its own. */
final class MolocoAdapter extends BaseAdapter {
    MolocoAdapter(String name) {
        super(name);
    }
}
