/*
 * Returns the clients through WebView's public getters, which the platform provides only from API
 * level 26.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Reads the clients currently installed on a WebView. */
final class WebViewReflection {
    private WebViewReflection() {
    }

    static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }
}
