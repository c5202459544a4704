package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityNotifyTask extends Task {
    private ActivityPermissionHandler owner;
    private String eventName;
    private Activity activity;

    ActivityNotifyTask(ActivityPermissionHandler o, String s, Activity activity) {
        this.owner = o;
        this.eventName = s;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BridgeContext.dispatchMessage(this.owner.bridge, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
