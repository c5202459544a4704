package com.ironsource.adqualitysdk.sdk.bridge;

/** Sets a network's load status. */
final class AdvertisingState$5 extends Task {
    private final AdvertisingState state;
    private final String name;
    private final AdEventStatus.Kind kind;

    AdvertisingState$5(AdvertisingState state, String name, AdEventStatus.Kind kind) {
        super();
        this.state = state;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void perform() {
        synchronized (state) {
            state.statuses.put(AdvertisingState.normalize(name), kind);
        }
    }
}
