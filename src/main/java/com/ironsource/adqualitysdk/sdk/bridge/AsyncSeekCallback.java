package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands the script's SeekCallback on to the background worker, so the app's thread does not wait for it.
 */
final class AsyncSeekCallback implements SeekCompleteDelegate.SeekCallback {
    private final SeekCompleteDelegate.SeekCallback handler;

    AsyncSeekCallback(SeekCompleteDelegate.SeekCallback handler) {
        this.handler = handler;
    }

    /**
     * This returns before the handler runs; the handler gets the same delegate and player later,
     * on the worker thread.
     */
    @Override
    public final void handleSeekComplete(SeekCompleteDelegate delegate, MediaPlayer player) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void perform() {
                handler.handleSeekComplete(delegate, player);
            }
        });
    }
}
