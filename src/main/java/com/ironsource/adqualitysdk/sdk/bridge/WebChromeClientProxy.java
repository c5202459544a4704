/*
 * Sits on a WebView as its chrome client and sends each overridden callback to two clients. The
 * hook gets it first, inside a try that catches any Throwable and passes it to ErrorReporter. The
 * target gets it next, outside any try. Boolean callbacks return only the target's answer, so the
 * hook can watch alerts, windows, consoles and file choosers but cannot decide how they are
 * handled. When no original client was installed, a shared plain WebChromeClient supplies the
 * platform's base behavior.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The WebChromeClient twin of DelegatingWebViewClient: every callback goes to the hook first
 * (its failures are reported) and then to the original client, or to the default when there is none.
 */
final class WebChromeClientProxy extends WebChromeClient implements AdvertisingState.HookListener {
    /**
     * The client the app had installed, or null when it had none; target() handles the null case.
     */
    private final WebChromeClient original;
    /**
     * Always called first; whatever it returns is discarded.
     */
    private final WebChromeClient hook;

    WebChromeClientProxy(WebChromeClient original, WebChromeClient hook) {
        this.original = original;
        this.hook = hook;
    }

    /**
     * One stateless instance shared by every proxy, since the base WebChromeClient holds no
     * per-view state.
     */
    private static final WebChromeClient DEFAULT = new WebChromeClient();

    private WebChromeClient target() {
        return original != null ? original : DEFAULT;
    }

    /**
     * Reports under this class's simple name, with the throwable's string form as the message.
     */
    private static void report(Throwable e) {
        ErrorReporter.report(WebChromeClientProxy.class.getSimpleName(), String.valueOf(e), e, false);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            hook.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            report(e);
        }
        // The target call sits outside the try, so an exception from the app's own client reaches
        // the WebView just as it would without the proxy.
        target().onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            hook.onReceivedTitle(view, title);
        } catch (Throwable e) {
            report(e);
        }
        target().onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            hook.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            report(e);
        }
        target().onReceivedIcon(view, icon);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            hook.onShowCustomView(view, callback);
        } catch (Throwable e) {
            report(e);
        }
        // Both clients get the same CustomViewCallback, so either one can end the custom view
        // through it.
        target().onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        try {
            hook.onHideCustomView();
        } catch (Throwable e) {
            report(e);
        }
        target().onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            hook.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable e) {
            report(e);
        }
        // Only the target decides whether a window is created; the hook's return value is dropped.
        return target().onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        try {
            hook.onCloseWindow(window);
        } catch (Throwable e) {
            report(e);
        }
        target().onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            // Both clients receive the same JsResult, and the target is called even if the hook
            // has already confirmed or cancelled it.
            hook.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            report(e);
        }
        return target().onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            hook.onJsConfirm(view, url, message, result);
        } catch (Throwable e) {
            report(e);
        }
        return target().onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            hook.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            report(e);
        }
        return target().onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            hook.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            report(e);
        }
        target().onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            hook.onPermissionRequest(request);
        } catch (Throwable e) {
            report(e);
        }
        // With no original client, the base WebChromeClient's handling of the request applies.
        target().onPermissionRequest(request);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            hook.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            report(e);
        }
        // Whether the console message counts as handled comes from the target alone.
        return target().onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            hook.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            report(e);
        }
        // Only the target's return value reaches the WebView, and it decides whether a chooser is
        // promised; both clients still receive the same filePathCallback.
        return target().onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
