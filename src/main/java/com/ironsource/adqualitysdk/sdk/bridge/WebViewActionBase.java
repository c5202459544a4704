/*
 * Declares the callbacks a subclass implements for an ad WebView shown inside an Activity. Each
 * callback receives a JSON payload, the WebView and the Activity. runTwo, runFour and runFive also
 * have overloads that take an extra Object between the WebView and the Activity. The class itself
 * holds no state and no behavior.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** Callbacks for the WebView events of an ad shown in an Activity. */
public abstract class WebViewActionBase {
    public abstract void runOne(JSONObject json, WebView webView, Activity activity);

    public abstract void runTwo(JSONObject json, WebView webView, Activity activity);

    /**
     * The extra value is typed only as Object, so an implementation must check what it receives.
     */
    public abstract void runTwo(JSONObject json, WebView webView, Object extra, Activity activity);

    public abstract void runThree(JSONObject json, WebView webView, Activity activity);

    public abstract void runFour(JSONObject json, WebView webView, Activity activity);

    public abstract void runFour(JSONObject json, WebView webView, Object extra, Activity activity);

    public abstract void runFive(JSONObject json, WebView webView, Activity activity);

    public abstract void runFive(JSONObject json, WebView webView, Object extra, Activity activity);
}
