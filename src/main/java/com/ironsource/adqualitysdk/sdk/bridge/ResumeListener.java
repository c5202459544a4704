package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Told when the app comes back to the foreground (onResume) and when it went to the background (onPause).
 */
interface ResumeListener {
    void onResume(Activity activity);

    /**
     * PauseNotifyTask sets the watcher's paused flag before calling this.
     */
    void onPause(Activity activity);
}
