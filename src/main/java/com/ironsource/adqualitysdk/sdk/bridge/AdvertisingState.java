package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tracks the networks being loaded: which were tracked, each one's status and the configs that have loaded.
 * The connector is the network tracked first, the default one.
 */
public final class AdvertisingState {

    /** An object that hooks a network's views and WebViews for the tracker. */
    public interface HookListener {
    }

    private final List<String> tracked = new ArrayList<>();
    final Map<String, AdEventStatus.Kind> statuses = new HashMap<>();
    final Map<String, Config> loaded = new HashMap<>();

    public AdvertisingState() {
    }

    static String normalize(String name) {
        // Locale.ROOT keeps lookups independent of the device language, for example a Turkish
        // dotted I.
        return name == null ? null : name.toLowerCase(Locale.ROOT);
    }

    synchronized void trackKey(String name) {
        tracked.add(normalize(name));
    }

    synchronized boolean isConnectorLoaded() {
        // This depends on the order of trackKey calls. It is false while nothing has been tracked.
        return !tracked.isEmpty() && loaded.containsKey(tracked.get(0));
    }

    synchronized void clear() {
        tracked.clear();
        statuses.clear();
        loaded.clear();
    }
}
