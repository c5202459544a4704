package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AdQualityController$1 extends Task {
    private AdQualityController controller;
    private Context context;
    private String campaignId;
    private BaseAdapter adapter;
    private String name;
    private String key;
    private SdkInfoProvider candidate;
    private Task callback;

    AdQualityController$1(AdQualityController controller, Context context, String campaignId, BaseAdapter adapter, String name, String key, SdkInfoProvider candidate, Task callback) {
        super();
        this.controller = controller;
        this.context = context;
        this.campaignId = campaignId;
        this.adapter = adapter;
        this.name = name;
        this.key = key;
        this.candidate = candidate;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        Config config = controller.createCampaign(context, campaignId, adapter);
        controller.onCampaignLoaded(context, name, key, candidate, config, true, adapter, callback);
    }
}
