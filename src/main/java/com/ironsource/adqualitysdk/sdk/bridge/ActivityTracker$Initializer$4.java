package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityTracker$Initializer$4 extends BaseTask {
    private Activity activity;

    ActivityTracker$Initializer$4(Activity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public final void perform() throws Exception {
        ExtraInfoWriter.write(this.activity);
    }
}
