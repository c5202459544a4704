/*
 * Passes the key, name and provider, with the fetch task's context and follow-up task, to
 * controller.loadCandidate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Loads the default network's config. */
final class DefaultConfigLoadTask extends Task {
    private final DefaultConfigFetchTask outer;
    private final String key;
    private final String name;
    private final SdkInfoProvider info;

    DefaultConfigLoadTask(DefaultConfigFetchTask outer, String key, String name, SdkInfoProvider info) {
        super();
        this.outer = outer;
        this.key = key;
        this.name = name;
        this.info = info;
    }

    @Override
    public final void perform() {
        // The fetch task has already recorded the key in loadTracker before submitting this task.
        outer.controller.loadCandidate(outer.context, key, name, info, outer.callback);
    }
}
