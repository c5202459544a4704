package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whether requests can go out: ready once the device has been connected since start(). The ReadyCallbacks
 * waiting for that are told when it happens.
 */
public final class ConnectionGate {
    private final Context context;
    private final List<ReadyCallback> listeners = new ArrayList<>();
    private boolean ready;

    ConnectionGate(Context context) {
        this.context = context;
    }

    void start() {
        if (ConnectivityChecker.isConnected(context)) {
            onConnected();
        } else {
            // Completion registers itself for broadcasts, so no reference needs to be kept here.
            new Completion(context, this::onConnected);
        }
    }

    private void onConnected() {
        List<ReadyCallback> waiting;
        // Listeners are copied under the lock and called outside it, so a listener may add or
        // remove listeners without deadlock or ConcurrentModificationException.
        synchronized (this) {
            ready = true;
            waiting = new ArrayList<>(listeners);
        }
        // Listeners stay registered after being told. Ones added after this runs are never told,
        // so callers should also check isReady().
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
