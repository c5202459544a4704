/*
 * A lazily created singleton that turns ActivityTracker lifecycle events into root-view events.
 * When an activity resumes, every registered ViewCallback is told that its window's decor view was
 * added, and when it is destroyed, that the view was removed. A callback added while an activity
 * is current hears about that root at once, so it does not wait for the next resume.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its ViewCallbacks when an activity's window root view is shown or goes away.
 */
final class CallbackRegistry {
    private static CallbackRegistry instance;
    /**
     * CopyOnWriteArrayList lets a callback be added or removed during a notification without
     * breaking the loop over the list.
     */
    private final List<ViewCallback> callbacks = new CopyOnWriteArrayList<>();

    private CallbackRegistry() {
        ActivityTracker.getInstance().register(new ActivityCallbacks() {
            @Override
            public final void onActivityResumed(Activity activity) {
                // An activity can resume many times, so a callback may be told about the same root
                // more than once.
                View root = activity.getWindow().getDecorView();
                for (ViewCallback callback : callbacks) {
                    callback.onRootViewAdded(root);
                }
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                View root = activity.getWindow().getDecorView();
                for (ViewCallback callback : callbacks) {
                    callback.onRootViewRemoved(root);
                }
            }
        });
    }

    static synchronized CallbackRegistry getInstance() {
        if (instance == null) {
            instance = new CallbackRegistry();
        }
        return instance;
    }

    final void addCallback(ViewCallback callback) {
        this.callbacks.add(callback);
        Activity activity = ActivityTracker.getInstance().getActivity();
        if (activity != null) {
            callback.onRootViewAdded(activity.getWindow().getDecorView());
        }
    }

    final void removeCallback(ViewCallback callback) {
        this.callbacks.remove(callback);
    }
}
