package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking work (the requests) on background threads, off the SDK's serial worker.
 */
final class ThreadUtil {
    /**
     * A cached pool starts a new thread whenever none is idle, so blocking requests never wait on
     * one another. Daemon threads leave the process free to exit.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdQualityRequest");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtil() {
    }

    static void execute(Runnable task) {
        POOL.execute(task);
    }
}
