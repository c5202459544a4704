package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity lifecycle events that ActivityTracker hands on: Android's callbacks, plus loaded (an activity
 * first seen) and unloaded (an activity gone).
 */
interface ActivityListenerBase {
    /**
     * This comes for each listener right after its onActivityCreated call.
     */
    void onActivityLoaded(Activity activity);

    /**
     * This comes for each listener right after its onActivityDestroyed call.
     */
    void onActivityUnloaded(Activity activity);

    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    void onActivityDestroyed(Activity activity);
}
