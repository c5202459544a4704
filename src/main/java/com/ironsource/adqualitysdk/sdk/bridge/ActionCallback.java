package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

/**
 * A callback run when ConnectivityChecker's settings change. Its three names lead to one another
 * (run, onUpdate, execute), so each implementer overrides the one it uses and the checker calls run().
 */
interface ActionCallback {
    /**
     * Overriding run() bypasses onUpdate and execute. With nothing overridden, run() does nothing.
     */
    default void run() throws UnsupportedEncodingException {
        onUpdate();
    }

    default void onUpdate() throws UnsupportedEncodingException {
        execute();
    }

    default void execute() throws UnsupportedEncodingException {
    }
}
