package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/** Finds, through a script function, the WebViews an object holds. */
interface ScriptInvoker {
    /**
     * The result holds the WebViews the script function finds in target.
     */
    List<WebView> call(Object target);
}
