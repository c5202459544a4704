/*
 * Registers itself for connectivity-change broadcasts as soon as it is constructed and checks
 * connectivity on each broadcast.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Waits until the device is connected again, then tells its listener once. */
final class Completion extends BroadcastReceiver {
    interface DoneListener {
        void onDone();
    }

    private final DoneListener listener;

    Completion(Context context, DoneListener listener) {
        this.listener = listener;
        // onReceive unregisters through the application context, so registration must use that
        // same context.
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityChecker.isConnected(context)) {
            // Unregistering before calling onDone stops later broadcasts from firing it again;
            // while the device is still offline the receiver stays registered.
            context.getApplicationContext().unregisterReceiver(this);
            listener.onDone();
        }
    }
}
