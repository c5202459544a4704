package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter;

/** The adapter of the AdMob network, named by its provider. */
class AdMobAdapter extends BaseAdapter {
    AdMobAdapter(String name) {
        super(name);
    }

    /** The AdMob adapter chosen when the newer AdMob SDK is present. */
    static final class Fallback extends AdMobAdapter {
        Fallback(String name) {
            super(name);
        }
    }
}
