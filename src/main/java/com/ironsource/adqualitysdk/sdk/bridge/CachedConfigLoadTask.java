/*
 * Builds a network's config from config file text on a worker task and passes it, with the key,
 * name, provider and callback captured at construction, to the controller's loaded step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class CachedConfigLoadTask extends Task {
    private AdQualityController controller;
    private Context context;
    private String file;
    private BaseAdapter adapter;
    private String key;
    private String name;
    private SdkInfoProvider candidate;
    private Task callback;

    CachedConfigLoadTask(AdQualityController controller, Context context, String file, BaseAdapter adapter, String key, String name, SdkInfoProvider candidate, Task callback) {
        super();
        this.controller = controller;
        this.context = context;
        this.file = file;
        this.adapter = adapter;
        this.key = key;
        this.name = name;
        this.candidate = candidate;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        // createCampaign must finish first, because its config is what onCampaignLoaded receives;
        // that step checks the config for null.
        Config config = controller.createCampaign(context, file, adapter);
        controller.onCampaignLoaded(context, key, name, candidate, config, true, adapter, callback);
    }
}
