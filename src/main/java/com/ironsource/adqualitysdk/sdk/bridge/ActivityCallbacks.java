/*
 * Gives every ActivityListenerBase event an empty body, so a listener registered with
 * ActivityTracker overrides only the events it uses. ActivityTracker calls onActivityCreated and
 * then onActivityLoaded, and onActivityDestroyed and then onActivityUnloaded, on each listener in
 * turn, so overriding both events of a pair sees them back to back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * An ActivityListenerBase that does nothing: subclasses override the events they need.
 */
class ActivityCallbacks implements ActivityListenerBase {
    @Override
    public void onActivityLoaded(Activity activity) {
    }

    @Override
    public void onActivityUnloaded(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
