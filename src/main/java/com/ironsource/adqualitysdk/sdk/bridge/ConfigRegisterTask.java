package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

/** Registers a loaded config as live and records it in the stats and settings under the network's key. */
final class ConfigRegisterTask extends Task {
    private final AdQualityController controller;
    private final Config entry;
    private final String name;
    private final String key;

    ConfigRegisterTask(AdQualityController controller, Config entry, String name, String key) {
        super();
        this.controller = controller;
        this.entry = entry;
        this.name = name;
        this.key = key;
    }

    @Override
    public final void perform() {
        // The config is listed as live even if the key already had an entry.
        controller.getAdUnits().add(entry);
        // Stats and settings share the network's key, and an earlier entry under that key is
        // replaced.
        controller.getAdStats().put(key, AdQualityController.campaignToJson(entry));
        Map<String, String> settings = controller.getSettings();
        settings.put(key, name);
    }
}
