package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the Activity a view belongs to: through its Context, or else the current activity whose window holds it.
 */
final class ViewActivityFinder {
    private ViewActivityFinder() {
    }

    /**
     * A view's Context may wrap its Activity, so the wrapper chain is walked first. The tracked
     * activity is used only when its decor view is this view's root; otherwise null.
     */
    static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = ActivityTracker.getInstance().getActivity();
        if (activity != null && activity.getWindow().getDecorView() == view.getRootView()) {
            return activity;
        }
        return null;
    }
}
