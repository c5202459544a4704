package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONObject;

/** The core's channel to the running configs: events, the user's segment and named reports go to each of them. */
final class EventSender {
    private final AdQualityController controller;

    EventSender(AdQualityController controller) {
        this.controller = controller;
    }

    /**
     * A null sender is ignored, so callers may pass one that is not created yet.
     */
    static void send(EventSender sender, String type, JSONObject message) {
        if (sender != null) {
            sender.controller.dispatchEvent(type, Collections.<Object>singletonList(message));
        }
    }

    void notifySegment(ISAdQualitySegment segment) {
        controller.dispatchEvent(EventType.SEGMENT, Collections.<Object>singletonList(segment));
    }

    /**
     * The supplier is called here, once per report, and its list is passed on as given.
     */
    void report(String name, Supplier<List<Object>> params) {
        controller.dispatchEvent(name, params.get());
    }
}
