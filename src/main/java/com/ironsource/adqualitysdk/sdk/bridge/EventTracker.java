package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks whether the request layer has started, and tells the ReadyCallbacks waiting for it once it has.
 */
public final class EventTracker {
    private final Context context;
    private final List<ReadyCallback> listeners = new ArrayList<>();
    private boolean ready;

    EventTracker(Context context) {
        this.context = context;
    }

    void start() {
        List<ReadyCallback> waiting;
        synchronized (this) {
            ready = true;
            waiting = new ArrayList<>(listeners);
        }
        for (ReadyCallback listener : waiting) {
            listener.onReady();
        }
    }

    synchronized boolean isReady() {
        return ready;
    }

    synchronized void addListener(ReadyCallback listener) {
        listeners.add(listener);
    }

    synchronized void removeListener(ReadyCallback listener) {
        listeners.remove(listener);
    }
}
