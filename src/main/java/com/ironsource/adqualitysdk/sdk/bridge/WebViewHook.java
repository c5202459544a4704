/*
 * Wraps a WebView's current WebViewClient or WebChromeClient in a new client built from both the
 * current one and a supplied one, and records whether the WebViewClient wrap took effect. The
 * WebView is held weakly, so each hook first resolves it and skips wrapping when it has been
 * collected. Current clients are read through WebViewReflection. A failure there or while setting
 * the wrapper goes to ErrorReporter with two messages built by decodeName. Only the WebViewClient
 * wrapper is stored as the listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewHook {
    private static int stateA = 1;
    private static int stateB;
    private static int keyA = 1775464732;
    private static short[] shortKeys;
    private static int offset = 13;
    private static int seedKey = -1770478042;
    private static byte[] byteKeys = new byte[]{};

    private WeakReference<AdvertisingState.HookListener> listenerRef;
    /**
     * True only after the latest hookWebViewClient call wrapped and set the client. A missing
     * WebView or any exception resets it to false.
     */
    private boolean installed;
    /**
     * Held weakly so this hook does not keep the WebView alive. getWebView returns null once it is
     * collected.
     */
    private WeakReference<WebView> webViewRef;

    public WebViewHook(WebView webView) {
        this.webViewRef = new WeakReference(webView);
    }

    public final WebView getWebView() {
        int i = stateB + 7;
        stateA = i % 128;
        int i2 = i % 2;
        WebView webView = this.webViewRef.get();
        int i3 = stateB + 49;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 78 / 0;
        }
        return webView;
    }

    public final AdvertisingState.HookListener getListener() {
        int i = stateB + 89;
        int i2 = i % 128;
        stateA = i2;
        if (i % 2 == 0) {
            WeakReference<AdvertisingState.HookListener> reference = this.listenerRef;
            int i3 = 79 / 0;
            if (reference == null) {
                return null;
            }
        } else if (this.listenerRef == null) {
            return null;
        }
        i = i2 + 61;
        stateB = i % 128;
        if (i % 2 != 0) {
            Object obj = this.listenerRef.get();
            ((WebViewHook) null).superHashCode();
            throw null;
        }
        return this.listenerRef.get();
    }

    private void setListener(AdvertisingState.HookListener listener) {
        this.listenerRef = new WeakReference(listener);
        int i = stateA + 85;
        stateB = i % 128;
        int i2 = i % 2;
    }

    private static void keepListener(AdvertisingState.HookListener listener) {
        new WeakReference<>(listener);
        int i = stateB + 57;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void hookWebViewClient(WebViewClient webViewClient) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The existing client is read before anything changes and is handed to the wrapper
                // together with the supplied client.
                WebViewClient originalClient = WebViewReflection.getWebViewClient(webView);
                DelegatingWebViewClient wrapperWebViewClient = new DelegatingWebViewClient(originalClient, webViewClient);
                // Stored before setWebViewClient, so the listener points at the wrapper even if
                // installing it throws.
                setListener(wrapperWebViewClient);
                webView.setWebViewClient(wrapperWebViewClient);
                // Set only on this path. The early return skips the reset to false at the end of
                // the method.
                this.installed = true;
                int i = stateB + 121;
                stateA = i % 128;
                int i2 = i % 2;
                return;
            } catch (Exception e) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Failures are reported with two decodeName messages plus the exception itself.
                // Their arguments mix constants with results of platform calls.
                ErrorReporter.report((decodeName((short) (119 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1770478042 + TextUtils.indexOf("", ""), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1775464646, (byte) TextUtils.getTrimmedLength(""), 3 - Color.red(0))).intern(), (decodeName((short) (114 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 1770478058 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), -1775464662 + TextUtils.lastIndexOf("", '0', 0, 0), (byte) Color.blue(0), 14 - ExpandableListView.getPackedPositionGroup(0L))).intern(), e, false);
            }
        }
        // Reached when the WebView is gone or wrapping threw, which clears a true value left by an
        // earlier call.
        this.installed = false;
        int i3 = stateB + 87;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void hookWebChromeClient(WebChromeClient webChromeClient) {
        int i = stateB + 61;
        stateA = i % 128;
        int i2 = i % 2;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient originalClient = WebViewReflection.getWebChromeClient(webView);
                WebChromeClientProxy wrapperWebChromeClient = new WebChromeClientProxy(originalClient, webChromeClient);
                // Unlike the WebViewClient path, the wrapper is not stored in a field.
                keepListener(wrapperWebChromeClient);
                webView.setWebChromeClient(wrapperWebChromeClient);
                // Returns without touching installed, which reflects only the WebViewClient hook.
                return;
            } catch (Exception e) {
                ErrorReporter.report((decodeName((short) (TextUtils.indexOf("", '0', 0) + 120), 1770478042 - TextUtils.getTrimmedLength(""), ((int) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) & -1)) - 1775464645, (byte) TextUtils.getTrimmedLength(""), Color.blue(0) + 3)).intern(), (decodeName((short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 90), 1770478083 - TextUtils.getOffsetAfter("", 0), -1775464663 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0') - 32)).intern(), e, false);
            }
        }
        int i3 = stateA + 39;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    public final boolean isInstalled() {
        int i = stateA;
        int i2 = i + 67;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        boolean result = this.installed;
        int i4 = i + 9;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 91 / 0;
        }
        return result;
    }

    /**
     * Builds a string of g characters, where g is i3 plus offset, or a table entry at seedKey + i
     * when that sum is -1. The first character is keyA + i2. Each later one adds a value from
     * byteKeys, or from shortKeys when byteKeys is null, to the previous character. The table is
     * read downward from a shared cursor. All of this runs under DeltaDecodeState.lock because the
     * cursor and the last character live in shared static fields.
     */
    private static String decodeName(short s, int i, int i2, byte b, int i3) {
        String result;
        synchronized (DeltaDecodeState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int i4 = offset;
            i3 += i4;
            boolean z = false;
            int g = i3;
            if (i3 == -1) {
                z = true;
            }
            if (z) {
                if (byteKeys != null) {
                    g = (byte) (byteKeys[seedKey + i] + i4);
                } else {
                    g = (short) (shortKeys[seedKey + i] + i4);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (g > 0) {
                // The cursor starts g - 2 entries above index seedKey + i and moves down one entry
                // per character, so g - 1 entries are read.
                DeltaDecodeState.position = ((i + g) - 2) + seedKey;
                if (z) {
                    // When the length came from entry seedKey + i, this shifts the cursor up one,
                    // so the entries read run from seedKey + i + g - 1 down to seedKey + i + 1 and
                    // never include that length entry.
                    DeltaDecodeState.position++;
                }
                DeltaDecodeState.key = b;
                DeltaDecodeState.current = (char) (keyA + i2);
                stringBuilder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.index = 1;
                while (DeltaDecodeState.index < g) {
                    if (byteKeys != null) {
                        byte b2 = byteKeys[DeltaDecodeState.position--];
                        // Each entry is added to s, narrowed to the table's type, XORed with b and
                        // added to the previous character, so the table holds differences between
                        // characters rather than the characters themselves.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (b2 + s) ^ DeltaDecodeState.key));
                    } else {
                        short s2 = shortKeys[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (s2 + s) ^ DeltaDecodeState.key));
                    }
                    stringBuilder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.index++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Returns Object's hashCode for this instance, since the class declares no override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
