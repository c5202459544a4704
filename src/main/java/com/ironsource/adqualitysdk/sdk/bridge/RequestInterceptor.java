package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Answers a request locally: a non-null result is the response for that URL, and the request is not sent. */
interface RequestInterceptor {
    /**
     * Return null to let the next interceptor or the network handle the request.
     */
    JSONObject intercept(String url, JSONObject payload);
}
