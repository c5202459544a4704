/*
 * Performs the deferred half of an AppStateHandler notification: run() sends the already prefixed
 * message name through the owner's bridge, with the activity as its only argument and both
 * dispatch flags false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityNotifyTask extends Task {
    private AppStateHandler owner;
    private String eventName;
    private Activity activity;

    ActivityNotifyTask(AppStateHandler owner, String eventName, Activity activity) {
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BridgeContext.dispatchMessage(this.owner.bridge, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
