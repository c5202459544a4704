/*
 * Registers one Application lifecycle callback and fans each event out to the listeners added
 * through register, in the order they were added. Created and resumed events make the activity
 * current, and destroying the current activity clears it, so getActivity gives the most recently
 * created or resumed activity that is still alive. Creation also queues an ActivityRecordTask, and
 * the loaded and unloaded events follow created and destroyed on each listener. start must run
 * before any event arrives; until then listeners receive nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide source of activity lifecycle events: knows the current activity and hands each event on to the
 * registered listeners.
 */
public final class ActivityTracker {
    private static ActivityTracker instance;
    /**
     * Copy-on-write, so a listener can register or unregister during a dispatch without breaking
     * the loop; the change takes effect from the next event.
     */
    private final List<ActivityListenerBase> listeners = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so the tracker never keeps an activity alive; it starts out empty.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private final Initializer initializer = new Initializer();
    private Application application;

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /** Starts watching the activities of the context's app. */
    public final synchronized void start(Context context) {
        Application app = (Application) context.getApplicationContext();
        // Registers only when the app differs, so repeated start calls with the same context don't
        // deliver every event twice.
        if (this.application != app) {
            this.application = app;
            app.registerActivityLifecycleCallbacks(this.initializer);
        }
    }

    /**
     * Null before the first create or resume, after the current activity is destroyed, or once it
     * has been collected.
     */
    public final Activity getActivity() {
        return this.current.get();
    }

    public final void register(ActivityListenerBase listener) {
        this.listeners.add(listener);
    }

    public final void unregister(ActivityListenerBase listener) {
        this.listeners.remove(listener);
    }

    final class Initializer implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            current = new WeakReference<>(activity);
            TaskExecutor.execute(new ActivityRecordTask(activity));
            for (ActivityListenerBase listener : listeners) {
                listener.onActivityCreated(activity, bundle);
                listener.onActivityLoaded(activity);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            for (ActivityListenerBase listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            current = new WeakReference<>(activity);
            for (ActivityListenerBase listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            for (ActivityListenerBase listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            for (ActivityListenerBase listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            for (ActivityListenerBase listener : listeners) {
                listener.onActivitySaveInstanceState(activity, bundle);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is the current one, so destroying a
            // background activity leaves the foreground one in place.
            if (current.get() == activity) {
                current = new WeakReference<>(null);
            }
            for (ActivityListenerBase listener : listeners) {
                listener.onActivityDestroyed(activity);
                listener.onActivityUnloaded(activity);
            }
        }
    }
}
