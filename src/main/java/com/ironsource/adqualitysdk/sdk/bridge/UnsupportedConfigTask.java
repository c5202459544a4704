package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A config that needs a newer SDK: the network is marked disabled in the stats. */
final class UnsupportedConfigTask extends Task {
    private final ConfigLoadedTask outer;

    UnsupportedConfigTask(ConfigLoadedTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void perform() {
        // The name and its current stats entry come from the enclosing load, so markDisabled
        // updates that same network's record.
        String name = outer.config.getName();
        JSONObject status = outer.controller.getAdStats().get(name);
        outer.controller.markDisabled(name, status);
    }
}
