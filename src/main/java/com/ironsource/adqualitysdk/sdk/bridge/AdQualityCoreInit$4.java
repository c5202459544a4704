package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityCoreInit$4 implements Completion.DoneListener
{
    private AdQualityCoreInit                 parent;

    AdQualityCoreInit$4(AdQualityCoreInit parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onDone()
    {
        AdQualityCore.reconnect(parent.core);
    }
}
