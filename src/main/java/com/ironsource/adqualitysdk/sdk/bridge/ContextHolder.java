package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Keeps the application context for the code that is given none.
 */
final class ContextHolder {
    private static Context context;

    ContextHolder(Context context) {
        // Keeps the application context rather than the caller's; each new instance replaces the
        // one stored before.
        ContextHolder.context = context.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
