package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * A script's handle on an ad WebView: stops or destroys it on the WebView's own thread.
 */
final class WebViewWrapper {
    private final WebView webView;

    private WebViewWrapper(WebView webView) {
        this.webView = webView;
    }

    /** name is the controller's name as the script gives it; the handle needs only the WebView. */
    static WebViewWrapper create(WebView webView, String name) {
        return new WebViewWrapper(webView);
    }

    /**
     * WebView methods must run on its UI thread, so both are posted. They return at once, before
     * the WebView acts.
     */
    final void stop() {
        this.webView.post(this.webView::stopLoading);
    }

    final void destroy() {
        this.webView.post(this.webView::destroy);
    }
}
