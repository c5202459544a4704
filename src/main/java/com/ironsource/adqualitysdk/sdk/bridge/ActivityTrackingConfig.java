package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * How touches are captured in a window: an overlay on an activity's views, touch listeners elsewhere.
 */
final class ActivityTrackingConfig {
    private static ActivityTrackingConfig instance;

    private ActivityTrackingConfig() {
    }

    static synchronized ActivityTrackingConfig getInstance() {
        if (instance == null) {
            instance = new ActivityTrackingConfig();
        }
        return instance;
    }

    final boolean useOverlay(Activity activity) {
        return activity != null;
    }

    final boolean useTouchListeners(Activity activity) {
        return activity == null;
    }
}
