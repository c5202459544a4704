/*
 * Starts loading the default network's config. It takes the name and provider from
 * CampaignRegistry and marks the lowercased key in the controller's loadTracker before submitting
 * the load task. That task reads this task's controller, context and callback fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.Locale;

final class DefaultConfigFetchTask extends Task {
    final AdQualityController controller;
    final Context context;
    final Task callback;

    DefaultConfigFetchTask(AdQualityController controller, Context context, Task callback) {
        super();
        this.controller = controller;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        SdkInfoProvider info = CampaignRegistry.getDefaultProvider();
        String name = CampaignRegistry.getDefaultName();
        // Locale.ROOT keeps the key the same on every device locale, so a Turkish locale does not
        // turn "I" into a dotless "ı".
        String key = name.toLowerCase(Locale.ROOT);
        controller.loadTracker.trackKey(key);
        TaskExecutor.submit(new DefaultConfigLoadTask(this, key, name, info));
    }
}
