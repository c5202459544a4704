/*
 * Reports when the app leaves the foreground and later returns, using activity lifecycle
 * callbacks. Each pause posts a PauseNotifyTask on a main-looper Handler to run 500 ms later. A
 * create, start, resume or destroy before then clears all pending messages, so a quick switch
 * between activities cancels the report. The callbacks are registered with ActivityTracker in the
 * constructor and removed by stop().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 监听 Activity 生命周期：暂停 500 毫秒内无 Activity 创建、启动或恢复则通知 onPause，之后恢复时通知 onResume
 */
public final class ActivityResumeWatcher {
    /**
     * Resume callbacks reach the listener only while this is true, and they clear it first, so one
     * pause gives at most one onResume.
     */
    boolean paused = false;
    private Handler handler;
    ResumeListener resumeListener;
    private ActivityListenerBase listener;

    public ActivityResumeWatcher(ResumeListener resumeListener) {
        this.resumeListener = resumeListener;
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = new ActivityCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                // Passing null removes every pending message on this handler, which cancels a
                // delayed pause report.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (paused) {
                    paused = false;
                    ResumeListener currentListener = ActivityResumeWatcher.this.resumeListener;
                    if (currentListener != null) {
                        currentListener.onResume(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Example: a pause at 0 ms followed by another activity resuming at 200 ms removes
                // this task. With no such callback, the task runs at 500 ms.
                handler.postDelayed(new PauseNotifyTask(ActivityResumeWatcher.this, activity), 500L);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };

        //向 ActivityTracker 注册生命周期监听
        ActivityTracker.getInstance().register(this.listener);
    }

    /**
     * Cancels any pending pause task, then unregisters. The null check means a repeat call only
     * clears the handler.
     */
    public final void stop() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.listener != null) {
            ActivityTracker.getInstance().unregister(this.listener);
            this.listener = null;
        }
    }
}
