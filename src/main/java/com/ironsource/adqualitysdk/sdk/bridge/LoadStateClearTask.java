package com.ironsource.adqualitysdk.sdk.bridge;

/** Tears the tracker down when the controller is destroyed. */
final class LoadStateClearTask extends Task {
    private final AdvertisingState state;

    LoadStateClearTask(AdvertisingState state) {
        super();
        this.state = state;
    }

    @Override
    public final void perform() {
        // The state captured at construction is cleared only when perform runs.
        state.clear();
    }
}
