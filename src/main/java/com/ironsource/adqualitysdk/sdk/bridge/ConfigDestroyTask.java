/*
 * Queues a Config's destroy; once this has run, the config's onEvent stops passing events to its
 * channel.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Destroys an expired config. */
final class ConfigDestroyTask extends Task {
    private final Config config;

    ConfigDestroyTask(Config config) {
        super();
        this.config = config;
    }

    @Override
    public final void perform() {
        config.destroy();
    }
}
