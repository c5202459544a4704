package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class AdQualityCoreInit$5 implements EventListener
{
    private                                  AdQualityCoreInit parent;

    AdQualityCoreInit$5(AdQualityCoreInit parent)
    {
        this.parent = parent;
    }

    @Override
    public void onEventReceived(JSONObject message)
    {
        EventSender.send(AdQualityCore.getEventSender(parent.core),
                EventType.EVENT_RECEIVED, message);
    }
}
