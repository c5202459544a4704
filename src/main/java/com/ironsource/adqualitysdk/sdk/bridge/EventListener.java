package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Receives the events that scripts send out: onEvent(name, params) arrives as {name: [params]}. */
interface EventListener {
    void onEventReceived(JSONObject message);

    /**
     * The params list becomes one JSON array under the name, e.g. onEvent("click", [1, 2]) sends
     * {"click":[1,2]}.
     */
    default void onEvent(String name, List<Object> params) {
        JSONObject message = new JSONObject();
        try {
            message.put(name, new JSONArray(params));
        } catch (JSONException e) {
            ErrorReporter.report(EventListener.class.getSimpleName(), name, e, false);
            return;
        }
        onEventReceived(message);
    }
}
