/*
 * Records an activity pause on the watcher, then tells its resume listener, if one is set, passing
 * the paused activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class PauseNotifyTask extends BaseTask {
    private ActivityResumeWatcher watcher;
    private Activity activity;

    PauseNotifyTask(ActivityResumeWatcher watcher, Activity activity) {
        super();
        this.watcher = watcher;
        this.activity = activity;

    }

    @Override
    public final void perform() {
        // The flag is set before the listener runs, so the listener already sees the watcher as
        // paused.
        this.watcher.paused = true;
        if (this.watcher.resumeListener != null) {
            this.watcher.resumeListener.onPause(this.activity);
        }
    }
}
