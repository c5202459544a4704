/*
 * Stores a kind for one network in the tracker's status map, keyed by the name as
 * AdvertisingState.normalize returns it; a later update for that key replaces the earlier kind.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Sets a network's load status. */
final class LoadStatusUpdateTask extends Task {
    private final AdvertisingState state;
    private final String name;
    private final AdEventStatus.Kind kind;

    LoadStatusUpdateTask(AdvertisingState state, String name, AdEventStatus.Kind kind) {
        super();
        this.state = state;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void perform() {
        // Locks the state object itself, the same lock LoadedConfigRecordTask takes when it writes
        // the loaded map.
        synchronized (state) {
            state.statuses.put(AdvertisingState.normalize(name), kind);
        }
    }
}
