package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands the script's InfoHandler on to the background worker, so the app's thread does not wait for it.
 */
final class AsyncInfoHandler implements InfoListenerWrapper.InfoHandler {
    private final InfoListenerWrapper.InfoHandler handler;

    AsyncInfoHandler(InfoListenerWrapper.InfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void perform() {
                handler.handleInfo(wrapper, player, what, extra);
            }
        });
        // False reports the info as not handled; the handler's own boolean, known only later on
        // the worker, is dropped.
        return false;
    }
}
