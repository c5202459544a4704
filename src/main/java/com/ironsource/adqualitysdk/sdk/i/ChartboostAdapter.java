package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter;

/** The adapter of the Chartboost network, named by its provider. */
final class ChartboostAdapter extends BaseAdapter {
    /**
     * name goes to BaseAdapter unchanged; this class adds no behaviour.
     */
    ChartboostAdapter(String name) {
        super(name);
    }
}
