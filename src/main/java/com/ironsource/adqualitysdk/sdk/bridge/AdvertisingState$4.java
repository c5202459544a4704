package com.ironsource.adqualitysdk.sdk.bridge;

/** Tears the tracker down when the controller is destroyed. */
final class AdvertisingState$4 extends Task {
    private final AdvertisingState state;

    AdvertisingState$4(AdvertisingState state) {
        super();
        this.state = state;
    }

    @Override
    public final void perform() {
        state.clear();
    }
}
