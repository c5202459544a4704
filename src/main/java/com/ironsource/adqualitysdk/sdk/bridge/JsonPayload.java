package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named JSON document for PayloadStore to store.
 */
final class JsonPayload {
    private final String name;
    private final JSONObject json;

    JsonPayload(String name, JSONObject json) {
        this.name = name;
        // The object is stored as given. getJson returns a copy, so edits to that copy never reach
        // this field.
        this.json = json;
    }

    final String getName() {
        return this.name;
    }

    /** A copy of the document. */
    final JSONObject getJson() throws JSONException {
        return new JSONObject(this.json.toString());
    }
}
