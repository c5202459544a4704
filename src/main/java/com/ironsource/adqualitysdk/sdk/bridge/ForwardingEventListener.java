/*
 * Passes each JSON message it receives to the core's event sender as an EVENT_RECEIVED event,
 * reaching the core through the init object given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ForwardingEventListener implements EventListener
{
    private                                  AdQualityCoreInit parent;

    ForwardingEventListener(AdQualityCoreInit parent)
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
