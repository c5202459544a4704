package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Told when an app window's root view appears or goes away.
 */
interface ViewCallback {
    /**
     * rootView is the top view of the window that appeared.
     */
    void onRootViewAdded(View rootView);

    void onRootViewRemoved(View rootView);
}
