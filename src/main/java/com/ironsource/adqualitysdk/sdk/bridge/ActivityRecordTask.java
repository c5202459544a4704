/*
 * Carries one activity to ExtraInfoWriter as a queued task, which ActivityTracker submits to
 * TaskExecutor when an activity is created.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityRecordTask extends BaseTask {
    private Activity activity;

    ActivityRecordTask(Activity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public final void perform() throws Exception {
        ExtraInfoWriter.write(this.activity);
    }
}
