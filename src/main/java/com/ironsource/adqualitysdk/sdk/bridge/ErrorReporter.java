package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reports the SDK's internal failures: logs them and hands them to the registered request layer.
 */
final class ErrorReporter {
    private static RequestManager requestManager;

    private ErrorReporter() {
    }

    static synchronized void register(RequestManager manager) {
        requestManager = manager;
    }

    static void report(String tag, String message, Throwable error, boolean fatal) {
        SdkLogger.logErrorWithThrowable(tag, message, error);
        RequestManager manager;
        // Only the field read is locked; the manager is called outside the lock, so a slow report
        // never blocks register.
        synchronized (ErrorReporter.class) {
            manager = requestManager;
        }
        if (manager != null) {
            manager.reportError(tag, message, error, fatal);
        }
    }
}
