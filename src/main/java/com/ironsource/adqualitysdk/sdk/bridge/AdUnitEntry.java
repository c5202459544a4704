package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collection;

/** The settings entry for one config name: from its expiry time on, the config is dropped for the listed app keys (all apps when none is listed). */
public final class AdUnitEntry {
    private final long expiryTime;
    private final Collection<String> appKeys;

    public AdUnitEntry(long expiryTime, Collection<String> appKeys) {
        this.expiryTime = expiryTime;
        this.appKeys = appKeys;
    }

    boolean isExpiredFor(String appKey) {
        // This uses currentTimeMillis, so expiryTime is in epoch milliseconds. With keys [a], key
        // a is dropped from the expiry time on and key b never is.
        return System.currentTimeMillis() >= expiryTime
                && (appKeys == null || appKeys.isEmpty() || appKeys.contains(appKey));
    }
}
