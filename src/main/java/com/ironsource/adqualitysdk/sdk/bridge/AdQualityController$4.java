package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

/** Registers a loaded config as live and records it in the stats and settings under the network's key. */
final class AdQualityController$4 extends Task {
    private final AdQualityController controller;
    private final Config entry;
    private final String name;
    private final String firstName;

    AdQualityController$4(AdQualityController controller, Config entry, String name, String firstName) {
        super();
        this.controller = controller;
        this.entry = entry;
        this.name = name;
        this.firstName = firstName;
    }

    @Override
    public final void perform() {
        AdQualityController.access$7400(controller).add(entry);
        AdQualityController.access$7000(controller).put(firstName, AdQualityController.access$9400(controller, entry));
        Map<String, String> settings = AdQualityController.access$9200(controller);
        settings.put(firstName, name);
    }
}
