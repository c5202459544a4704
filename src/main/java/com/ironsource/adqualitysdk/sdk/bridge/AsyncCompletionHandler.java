package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands the script's CompletionHandler on to the background worker, so the app's thread does not wait for it.
 */
final class AsyncCompletionHandler implements CompletionListenerWrapper.CompletionHandler {
    private final CompletionListenerWrapper.CompletionHandler handler;

    AsyncCompletionHandler(CompletionListenerWrapper.CompletionHandler handler) {
        this.handler = handler;
    }

    /**
     * This returns at once; the handler runs later on the worker, so it sees the player as it is
     * then, not at completion.
     */
    @Override
    public final void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer player) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void perform() {
                handler.handleCompletion(wrapper, player);
            }
        });
    }
}
