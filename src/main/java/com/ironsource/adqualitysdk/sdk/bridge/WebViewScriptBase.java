/*
 * Declares the callbacks a subclass implements for an ad WebView shown inside a View. Each
 * callback receives a JSON payload, the WebView and that View. runScriptOne, runScriptTwo and
 * runScriptThree also have overloads that take an extra Object before the View.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** Callbacks for the WebView events of an ad shown in a View. */
public abstract class WebViewScriptBase {
    public abstract void runScriptOne(JSONObject json, WebView webView, View view);

    public abstract void runScriptOne(JSONObject json, WebView webView, Object extra, View view);

    public abstract void runScriptTwo(JSONObject json, WebView webView, View view);

    public abstract void runScriptTwo(JSONObject json, WebView webView, Object extra, View view);

    public abstract void runScriptThree(JSONObject json, WebView webView, View view);

    public abstract void runScriptThree(JSONObject json, WebView webView, Object extra, View view);

    /**
     * runScriptFour and runScriptFive have no overload with an extra argument.
     */
    public abstract void runScriptFour(JSONObject json, WebView webView, View view);

    public abstract void runScriptFive(JSONObject json, WebView webView, View view);
}
