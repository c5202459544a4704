/*
 * When the awaited completion is done, asks AdQualityCore to reconnect the core held by the parent
 * initializer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReconnectListener implements Completion.DoneListener
{
    private AdQualityCoreInit                 parent;

    ReconnectListener(AdQualityCoreInit parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onDone()
    {
        AdQualityCore.reconnect(parent.core);
    }
}
