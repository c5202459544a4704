/*
 * Runs one registry key's provider load in the background. The task keeps the controller, network
 * name, context, key, provider list and follow-up task, and perform() passes them all to
 * AdQualityController.loadAll, which receives the callback task to continue with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

/** Loads the providers of one registry key. */
final class ProvidersLoadTask extends Task {
    private final AdQualityController controller;
    private final String name;
    private final Context context;
    private final String key;
    private final List<SdkInfoProvider> providers;
    private final Task callback;

    ProvidersLoadTask(AdQualityController controller, String name, Context context, String key, List<SdkInfoProvider> providers, Task callback) {
        super();
        this.controller = controller;
        this.name = name;
        this.context = context;
        this.key = key;
        this.providers = providers;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        controller.loadAll(context, key, name, providers, callback);
    }
}
