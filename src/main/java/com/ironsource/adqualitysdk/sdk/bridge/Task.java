package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A unit of background work: run() calls perform() and hands what it throws to the ErrorReporter.
 */
abstract class Task implements Runnable {

    @Override
    public void run() {
        try {
            perform();
        } catch (Throwable t) {
            ErrorReporter.report(getClass().getName(), String.valueOf(t), t, false);
        }
    }

    /**
     * Does nothing by default. Anything an override throws is reported by run() and not rethrown.
     */
    public void perform() throws Exception {
    }
}
