/*
 * Names the JSON fields of an event record, so the code that writes these records and the code
 * that reads them use one spelling per field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** JSON keys of an event record. */
final class BridgeKeys {
    static final String SESSION_ID = "sessionId";
    static final String CONFIG = "config";
    static final String PLACEMENT = "placement";
    static final String LABEL = "label";
    static final String TAGS = "tags";
    static final String PAYLOAD = "payload";

    private BridgeKeys() {
    }
}
