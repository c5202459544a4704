package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON helpers of the payloads.
 */
final class JsonBuilder {
    private JsonBuilder() {
    }

    // A copy of the payload, so that what is added to it leaves the caller's object as it was.
    static JSONObject normalize(JSONObject json) throws JSONException {
        return new JSONObject(json.toString());
    }

    // Adds every key of the source to the target, replacing what the target held under it.
    static void appendJson(JSONObject target, JSONObject source) {
        // A JSONException stops the copy and is only logged, so keys copied before it stay in
        // target.
        try {
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (JSONException e) {
            SdkLogger.logErrorWithThrowable(JsonBuilder.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    // The last touch (a TouchState) as JSON.
    static JSONObject build(int x, int y, long downTime, long upTime) {
        JSONObject json = new JSONObject();
        try {
            // On a JSONException the error is logged and the object comes back with the keys put
            // so far.
            json.put("x", x).put("y", y).put("downTime", downTime).put("upTime", upTime);
        } catch (JSONException e) {
            SdkLogger.logErrorWithThrowable(JsonBuilder.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
        return json;
    }
}
