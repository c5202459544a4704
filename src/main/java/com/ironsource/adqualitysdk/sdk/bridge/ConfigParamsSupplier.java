package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** The params of a ConfigTask's report: its key and its two flags. */
final class ConfigParamsSupplier implements Supplier<List<Object>> {
    private final ConfigTask task;

    ConfigParamsSupplier(ConfigTask task) {
        this.task = task;
    }

    @Override
    public List<Object> get() {
        // The values are read each time get() runs, so a report sees the task's key and flags as
        // they are at that moment.
        return Arrays.<Object>asList(task.key, task.enabled, task.silent);
    }
}
