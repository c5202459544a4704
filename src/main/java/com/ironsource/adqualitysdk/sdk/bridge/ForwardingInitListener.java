/*
 * Turns the init listener's two callbacks into calls on the core held by the init object: success
 * goes to onInitSuccess, and failure goes to onInitError with the error kind and its message
 * passed on unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class ForwardingInitListener implements ISAdQualityInitListener
{
    private AdQualityCoreInit parent;

    ForwardingInitListener(AdQualityCoreInit parent)
    {
        this.parent = parent;
    }

    @Override
    public final void adQualitySdkInitSuccess()
    {
        AdQualityCore.onInitSuccess(parent.core);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error,
                                             java
                                                 .lang.String errorMessage)
    {
        AdQualityCore.onInitError(parent.core, error, errorMessage);
    }
}
