package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Hands the version that VersionReadTask read to its callback.
 */
final class VersionDeliverTask extends BaseTask {
    private final VersionReadTask read;
    private final int value;

    VersionDeliverTask(VersionReadTask read, int value) {
        this.read = read;
        this.value = value;
    }

    @Override
    public final void perform() {
        // Runs as its own task after VersionReadTask submits it, so the callback never runs inside
        // the read.
        this.read.callback.onValue(this.value);
    }
}
