/*
 * Relays ad display and close events from the SDK to the listener the app set on the core, reached
 * through the init object's core field; an event is dropped when no listener is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class ForwardingAdListener implements ISAdQualityAdListener
{
    private AdQualityCoreInit                 parent;

    ForwardingAdListener(AdQualityCoreInit parent)
    {
        this.parent = parent;
    }

    @Override
    public final void adDisplayed(java.lang.String advertisementId, ISAdQualityAdType format)
    {
        // The listener is read from the core on each event, so whichever listener is set at that
        // moment receives it.
        if ((AdQualityCore.getAdListener(parent.core)) != null)
        {
            AdQualityCore.getAdListener(parent.core).adDisplayed(advertisementId,
            format);
        }
    }

    @Override
    public final void adClosed(java.lang.String advertisementId, ISAdQualityAdType format)
    {
        if ((AdQualityCore.getAdListener(parent.core)) != null)
        {
            AdQualityCore.getAdListener(parent.core).adClosed(advertisementId, format);
        }
    }
}
