package com.ironsource.adqualitysdk.sdk.bridge;

/** Records that a network's config has loaded, from the loader or after the retry delay. */
final class LoadedConfigRecordTask extends Task {
    private final AdvertisingState state;
    private final String name;
    private final Config config;

    LoadedConfigRecordTask(AdvertisingState state, String name, Config config, boolean isAuto) {
        super();
        this.state = state;
        this.name = name;
        this.config = config;
    }

    @Override
    public final void perform() {
        // The write holds the state lock, and a second config under the same normalized name
        // replaces the first.
        synchronized (state) {
            state.loaded.put(AdvertisingState.normalize(name), config);
        }
    }
}
