package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter of the myTarget network: named by its provider, it has no functions of its own. */
final class MyTargetAdapter extends BaseAdapter {
    MyTargetAdapter(String name) {
        super(name);
    }
}
