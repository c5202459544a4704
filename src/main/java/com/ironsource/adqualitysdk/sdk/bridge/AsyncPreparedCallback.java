package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands the script's PreparedCallback on to the background worker, so the app's thread does not wait for it.
 */
final class AsyncPreparedCallback implements PreparedDelegate.PreparedCallback {
    private final PreparedDelegate.PreparedCallback handler;

    AsyncPreparedCallback(PreparedDelegate.PreparedCallback handler) {
        this.handler = handler;
    }

    /**
     * This returns before the handler runs; the handler gets the same delegate and player later,
     * on the worker thread.
     */
    @Override
    public final void handlePrepared(PreparedDelegate delegate, MediaPlayer player) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void perform() {
                handler.handlePrepared(delegate, player);
            }
        });
    }
}
