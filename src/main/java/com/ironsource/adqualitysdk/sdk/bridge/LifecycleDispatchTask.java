/*
 * Performs the deferred half of ActivityLifecycleHandler's dispatch: run() calls the owner's
 * sendEvent with the synchronous flag false, so the message gets the same decoded prefix as the
 * immediate send, and advances the handler's shared counters before and after.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class LifecycleDispatchTask extends Task {
    private ActivityLifecycleHandler owner;
    private String eventName;
    private List eventArgs;

    LifecycleDispatchTask(ActivityLifecycleHandler owner, String eventName, List eventArgs) {
        this.owner = owner;
        this.eventName = eventName;
        this.eventArgs = eventArgs;
    }

    @Override
    public final void run() {
        int i = 71 + ActivityLifecycleHandler.stepIndex;
        ActivityLifecycleHandler.stepCounter = i % 128;
        int i2 = i % 2;
        this.owner.sendEvent(this.eventName, false, this.eventArgs);
        int i3 = 87 + ActivityLifecycleHandler.stepIndex;
        ActivityLifecycleHandler.stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }
}
