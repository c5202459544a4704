/*
 * Handles one key of a load queue. If ConnectivityChecker allows the network for the controller's
 * app key, candidates are loaded and a KeyLoadedTask built from this task follows. Otherwise the
 * network's stats entry is marked disabled and a DisabledKeyContinueTask is scheduled after the
 * checker's retry interval.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class QueuedKeyLoadTask extends Task {
    final AdQualityController controller;
    private String name;
    final Context context;
    private String key;
    private List providers;
    final List queue;
    final Runnable onDone;

    QueuedKeyLoadTask(AdQualityController controller, String name, Context context, String key, List providers, List queue, Runnable onDone) {
        super();
        this.controller = controller;
        this.name = name;
        this.context = context;
        this.key = key;
        this.providers = providers;
        this.queue = queue;
        this.onDone = onDone;
    }

    @Override
    public final void perform() {
        if (ConnectivityChecker.getInstance().isAllowed(name, controller.appKey)) {
            controller.loadCandidates(context, key, name, providers, new KeyLoadedTask(this));
            return;
        }
        // markDisabled fills this status object, and it is stored in the ad stats under the
        // network name before the retry is scheduled.
        JSONObject status = new JSONObject();
        controller.markDisabled(name, status);
        controller.getAdStats().put(name, status);
        TaskExecutor.execute(new DisabledKeyContinueTask(this), ConnectivityChecker.getInstance().getRetryInterval());
    }
}
