package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's background queues. execute, submit and dispatch share one serial worker (their tasks share the
 * controller's state), in the order they are handed in; post runs a task on the main thread, which has the
 * Looper the frame queue needs. A delay is in milliseconds.
 */
final class TaskExecutor {
    /**
     * A single daemon thread, so queued tasks never overlap and never keep the process alive.
     */
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdQualityWorker");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    /** The executor for the request layer: its requests block, so they run on ThreadUtil's threads. */
    static Executor getDefault() {
        // Each request goes to ThreadUtil's pool, so a slow request never holds up the serial
        // worker.
        return ThreadUtil::execute;
    }

    /** What a task throws, also one that overrides run(), reaches the ErrorReporter as in Task.run(). */
    private static Runnable reporting(Task task) {
        // The worker keeps a thrown exception inside its future, where nobody reads it, so it is
        // caught and reported here instead.
        return () -> {
            try {
                task.run();
            } catch (Throwable t) {
                ErrorReporter.report(task.getClass().getName(), String.valueOf(t), t, false);
            }
        };
    }

    static void execute(Task task) {
        WORKER.execute(reporting(task));
    }

    static void execute(Task task, long delayMs) {
        // A delay of zero or less runs the task as soon as the worker is free.
        WORKER.schedule(reporting(task), delayMs, TimeUnit.MILLISECONDS);
    }

    static void submit(Task task) {
        WORKER.execute(reporting(task));
    }

    static void submit(Task task, long delayMs) {
        WORKER.schedule(reporting(task), delayMs, TimeUnit.MILLISECONDS);
    }

    static void dispatch(Task task) {
        WORKER.execute(reporting(task));
    }

    static void post(Task task) {
        // Runs after what is already posted to the main thread. A new Handler is made on each
        // call.
        new Handler(Looper.getMainLooper()).post(reporting(task));
    }
}
