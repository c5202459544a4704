/*
 * Process-wide singleton that pairs FrameBinding keys with tasks in a map. The add, remove and
 * flush methods each post a task object to TaskExecutor rather than changing the map on the
 * caller's thread. The Handler is built on the main looper, and the callbacks, frame callback and
 * scheduled flag are package-visible fields that this class does not touch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameTaskQueue {
    HashMap<FrameBinding, BaseTask> tasks = new HashMap<>();
    ActivityCallbacks callbacks;
    Handler handler;
    Choreographer.FrameCallback frameCallback;
    boolean scheduled;
    private static FrameTaskQueue instance;

    private FrameTaskQueue() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameTaskQueue getInstance() {
        FrameTaskQueue frameTaskQueue;
        synchronized (FrameTaskQueue.class) {
            if (instance == null) {
                instance = new FrameTaskQueue();
            }
            frameTaskQueue = instance;
        }
        return frameTaskQueue;
    }

    public final synchronized void flush() {
        TaskExecutor.post(new FrameFlushTask(this));
    }

    /**
     * The key is captured in the posted task, so the map changes only when TaskExecutor runs it,
     * after this call returns.
     */
    public final void add(FrameBinding key) {
        TaskExecutor.post(new FrameAddTask(this, key));
    }

    public final void remove(FrameBinding key) {
        TaskExecutor.post(new FrameRemoveTask(this, key));
    }
}
