/*
 * Lets one WebView serve two WebViewClient instances. Every callback goes first to the secondary
 * client inside a try that catches Throwable and reports failures through ErrorReporter. It then
 * goes to the primary client, or to the WebViewClient default when the primary is null. Results
 * come from the primary or default path, except that a true from the secondary in either
 * shouldOverrideUrlLoading makes the call return true. invoke hands out either wrapped client by
 * key. Two private static decoders, each holding a lock on shared static cipher state, build the
 * ErrorReporter strings and the keys invoke matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Forwards every callback to the secondary client first (reporting its failures) and then
 * to the primary client, falling back to the default implementation when there is none.
 */
public class DelegatingWebViewClient extends WebViewClient implements AdvertisingState.HookListener, Invocable
{
    // Rolling counters that decide the opaque branches below.
    private static int flowSeed = 1;
    /**
     * Static, so shared by every instance and every callback. Each update takes a sum modulo 128,
     * which keeps both counters in 0..127, and several methods branch on the parity of the sum
     * before the modulo.
     */
    private static int flowPhase;
    /**
     * Key words for decryptString. Each call clones this array, so BlockCipherState.schedule works
     * on the copy and the static array keeps the same contents between calls. Entries 0 to 17 of
     * the copy are read.
     */
    private static int[] cipherKey = {};
    /**
     * Passed to SeededCipherState.prepare and multiplied by each char's offset in
     * decodeSeededString. Only the low 16 bits of each product reach a char after the cast.
     */
    private static long xorKey = -299123282086682097L;
    /**
     * Client whose results are returned for most callbacks. When null, the WebViewClient default
     * runs instead, except in onRenderProcessGone, which returns true. It may itself be a
     * DelegatingWebViewClient, which the two URL override handlers recurse into.
     */
    private WebViewClient primaryClient;
    /**
     * Client told first of every callback; its return values are dropped except in the two
     * shouldOverrideUrlLoading paths. It is never null-checked: each call sits in a try that
     * catches Throwable, so any failure, a null field included, is reported and the primary path
     * still runs.
     */
    private WebViewClient secondaryClient;

    /**
     * Stores both clients as given, with no null check, so either may be null; the field comments
     * say what each null leads to.
     */
    public DelegatingWebViewClient(WebViewClient primaryClient, WebViewClient secondaryClient) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
    }

    /**
     * Returns primaryClient for invoke while stepping the shared counters. For example, from
     * flowSeed 1 the step is 48, so flowPhase becomes 48 and flowSeed becomes (48 + 51) % 128 =
     * 99.
     */
    private WebViewClient getPrimaryClient() {
        int step = flowSeed + 47;
        int phase = flowPhase = step % 128;
        WebViewClient client = primaryClient;
        flowSeed = (phase + 51) % 128;
        return client;
    }

    /**
     * Same as getPrimaryClient but for secondaryClient, with its own offsets. It is declared as
     * Object because invoke only returns Object.
     */
    private Object getSecondaryClient() {
        int step = flowSeed + 37;
        int phase = flowPhase = step % 128;
        WebViewClient client = secondaryClient;
        flowSeed = (phase + 97) % 128;
        return client;
    }

    /**
     * True only for a non-null primary whose exact runtime class is not WebViewClient itself. A
     * plain WebViewClient instance therefore counts as absent and handleUrlOverride uses the
     * default instead. Any subclass, DelegatingWebViewClient included, passes.
     */
    private boolean hasCustomPrimaryClient() {
        flowSeed = (flowPhase + 13) % 128;
        WebViewClient client = primaryClient;
        if (client != null && !client.getClass().equals(WebViewClient.class)) {
            flowSeed = (flowPhase + 59) % 128;
            return true;
        }
        return false;
    }

    /**
     * The parity of flowSeed + 95 becomes the forceOverride flag, so which handler path runs
     * depends on the shared counter.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int step = flowSeed + 95;
        flowPhase = step % 128;
        boolean result = handleUrlOverride(view, url, step % 2 != 0);
        step = flowSeed + 85;
        flowPhase = step % 128;
        if (step % 2 != 0) {
            ((DelegatingWebViewClient) null).superHashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns true when the secondary claims the URL or forceOverride is set. In that case a
     * nested DelegatingWebViewClient primary also receives the URL through its own
     * handleUrlOverride, and its answer is ignored. This client's primary shouldOverrideUrlLoading
     * is then never called. Otherwise the primary decides when hasCustomPrimaryClient holds, and
     * the WebViewClient default decides last.
     */
    private boolean handleUrlOverride(WebView view, String url, boolean forceOverride) {
        int step = flowSeed + 75;
        flowPhase = step % 128;
        try {
            // If the secondary throws, control jumps to the catch before forceOverride is read, so
            // the flag has no effect on that path and the primary is asked instead.
            if (secondaryClient.shouldOverrideUrlLoading(view, url) || forceOverride == true) {
                WebViewClient client = primaryClient;
                // Only nested DelegatingWebViewClient instances are reached on this path. Any
                // other WebViewClient subclass used as primary gets no call when the secondary
                // returns true.
                if (client instanceof DelegatingWebViewClient) {
                    step = flowSeed + 3;
                    flowPhase = step % 128;
                    if (step % 2 != 0) {
                        ((DelegatingWebViewClient) client).handleUrlOverride(view, url, false);
                    } else {
                        ((DelegatingWebViewClient) client).handleUrlOverride(view, url, true);
                    }
                    flowSeed = (flowPhase + 33) % 128;
                }
                // True tells the WebView the host handled the URL, so it does not load it.
                return true;
            }
        } catch (Throwable e) {
            // Reports the secondary's failure and carries on, so a failing secondary never keeps
            // the primary from handling the URL. Both strings are decoded at call time and
            // interned.
            ErrorReporter.report(
                    decryptString(new int[]{}, 21 - MotionEvent.axisFromString("")).intern(),
                    decryptString(new int[]{}, 50 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    e, false);
        }
        // Uses hasCustomPrimaryClient rather than a plain null check, unlike the request overload
        // below.
        if (hasCustomPrimaryClient()) {
            try {
                // A failure here is reported too, after which the default answer is used.
                return primaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                ErrorReporter.report(decryptString(new int[]{}, TextUtils.getOffsetAfter("", 0) + 22).intern(),
                        decryptString(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 53).intern(), e, false);
            }
        }
        // Reached when there is no custom primary, or when the primary threw.
        boolean result = super.shouldOverrideUrlLoading(view, url);
        step = flowSeed + 59;
        flowPhase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The request overload follows the same flow through handleRequestOverride, with the parity of
     * flowSeed + 65 as the flag.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int step = flowSeed + 65;
        flowPhase = step % 128;
        return handleRequestOverride(view, request, step % 2 != 0);
    }

    /**
     * Like handleUrlOverride, with two differences. A nested DelegatingWebViewClient primary is
     * always called with forceOverride true, so it recurses further down the chain whatever its
     * own secondary answers, unless that secondary throws. Also, the primary is asked whenever it
     * is non-null, even when it is a plain WebViewClient.
     */
    private boolean handleRequestOverride(WebView view, WebResourceRequest request, boolean forceOverride) {
        try {
            boolean overridden = secondaryClient.shouldOverrideUrlLoading(view, request);
            if (!overridden) {
                flowPhase = (flowSeed + 11) % 128;
            }
            if (overridden || forceOverride == true) {
                WebViewClient client = primaryClient;
                if (client instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) client).handleRequestOverride(view, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(
                    decryptString(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22).intern(),
                    decodeSeededString("", 1 - KeyEvent.normalizeMetaState(0)).intern(),
                    e, false);
        }
        // Only null is excluded here, so an instance of WebViewClient itself is still called.
        if (primaryClient != null) {
            flowSeed = (flowPhase + 115) % 128;
            try {
                return primaryClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                ErrorReporter.report(decryptString(new int[]{}, 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                        decryptString(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 56).intern(), e, false);
            }
        }
        // Reached when the primary is null or threw.
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Notification-only callback. The secondary is isolated by the catch, but an exception from
     * the primary is not caught and reaches the WebView's caller.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        flowSeed = (flowPhase + 3) % 128;
        try {
            secondaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            // Only the sign of the uptime is used, folded to -1, 0 or 1 and combined with a
            // constant to give the length passed to decryptString.
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decryptString(new int[]{}, 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                    decryptString(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 34).intern(), e, false);
        }
        if (primaryClient != null) {
            int step = flowSeed + 63;
            flowPhase = step % 128;
            primaryClient.onPageStarted(view, url, favicon);
            if (step % 2 != 0) {
                throw null;
            }
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Same order as onPageStarted, so the secondary sees the finished page before the primary
     * does.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        int step = flowSeed + 81;
        flowPhase = step % 128;
        try {
            secondaryClient.onPageFinished(view, url);
            if (step % 2 != 0) {
                throw null;
            }
        } catch (Throwable e) {
            String name = decryptString(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 23).intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(name,
                    decryptString(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35).intern(), e, false);
        }
        // Like the other notification callbacks, the primary call is outside any try.
        if (primaryClient != null) {
            flowPhase = (flowSeed + 83) % 128;
            primaryClient.onPageFinished(view, url);
            flowPhase = (flowSeed + 87) % 128;
        } else {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Runs for every resource the page loads, so a secondary that keeps failing produces one
     * ErrorReporter call per resource.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            secondaryClient.onLoadResource(view, url);
        } catch (Throwable e) {
            String name = decryptString(new int[]{}, 22 - ExpandableListView.getPackedPositionGroup(0L)).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(name,
                    decryptString(new int[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34).intern(), e, false);
        }
        if (primaryClient != null) {
            flowSeed = (flowPhase + 49) % 128;
            primaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
            flowSeed = (flowPhase + 19) % 128;
        }
    }

    /**
     * The secondary's response is computed and then discarded. It can observe requests but never
     * supplies content; only the primary's or the default response reaches the WebView.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url){
        int step = flowSeed + 49;
        flowPhase = step % 128;
        try {
            secondaryClient.shouldInterceptRequest(view, url);
            if (step % 2 != 0) {
                int trap = 57 / 0;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 22 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                    decodeSeededString("", -android.os.Process.getGidForName("")).intern(), e, false);
        }
        if (primaryClient != null) {
            step = flowPhase + 103;
            flowSeed = step % 128;
            WebResourceResponse response = primaryClient.shouldInterceptRequest(view, url);
            if (step % 2 == 0) {
                ((DelegatingWebViewClient) null).superHashCode();
                throw null;
            }
            return response;
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Same as the String overload: the secondary only observes, and the primary or the default
     * supplies the response.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int step = flowSeed + 103;
        flowPhase = step % 128;
        try {
            secondaryClient.shouldInterceptRequest(view, request);
            if (step % 2 != 0) {
                int trap = 8 / 0;
            }
        } catch (Throwable e) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(decryptString(new int[]{}, 22 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                    decodeSeededString("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e, false);
        }
        if (primaryClient != null) {
            flowPhase = (flowSeed + 119) % 128;
            return primaryClient.shouldInterceptRequest(view, request);
        } else {
            WebResourceResponse response = super.shouldInterceptRequest(view, request);
            flowSeed = (flowPhase + 49) % 128;
            return response;
        }
    }

    /**
     * Both clients receive the same cancelMsg and continueMsg. With no primary, the WebViewClient
     * default handles them after the secondary has run.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        int step = flowSeed + 45;
        flowPhase = step % 128;
        try {
            secondaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            if (step % 2 != 0) {
                throw null;
            }
        } catch (Throwable e) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decryptString(new int[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 23).intern(),
                    decodeSeededString("", -android.os.Process.getGidForName("")).intern(), e, false);
        }
        if (primaryClient != null) {
            step = flowPhase + 45;
            flowSeed = step % 128;
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            if (step % 2 == 0) {
                ((DelegatingWebViewClient) null).superHashCode();
                throw null;
            }
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    /**
     * Numeric-code error callback, forwarded in the same secondary-then-primary order. A failure
     * from the primary or the default is not caught.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22).intern(),
                    decryptString(new int[]{}, 35 - TextUtils.indexOf("", '0', 0, 0)).intern(), e, false);
        }
        if (primaryClient != null) {
            flowSeed = (flowPhase + 35) % 128;
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
            int step = flowPhase + 9;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                int trap = 71 / 0;
            }
        }
    }

    /**
     * Unlike the other callbacks, failures from the primary or the default are caught here too,
     * but only subclasses of Error; a RuntimeException still propagates. After a primary call the
     * method returns at once, so the final counter update runs only after the default path.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        flowSeed = (flowPhase + 13) % 128;
        try {
            secondaryClient.onFormResubmission(view, dontResend, resend);
            flowPhase = (flowSeed + 97) % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 22 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                    decodeSeededString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), e, false);
        }
        try {
            if (primaryClient != null) {
                primaryClient.onFormResubmission(view, dontResend, resend);
                return;
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        } catch (Error e) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decryptString(new int[]{}, 22 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern(),
                    decryptString(new int[]{}, 27 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
            return;
        }
        flowSeed = (flowPhase + 11) % 128;
    }

    /**
     * The secondary records the history update first. The primary or the default then runs outside
     * any try.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        flowSeed = (flowPhase + 27) % 128;
        try {
            secondaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
                    decodeSeededString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
            flowSeed = (flowPhase + 103) % 128;
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
            int step = flowSeed + 53;
            flowPhase = step % 128;
            if (step % 2 != 0) {
                int trap = 99 / 0;
            }
        }
    }

    /**
     * The same SslErrorHandler goes to both clients, so anything the secondary does with it
     * happens before the primary or the default acts. The WebViewClient default cancels the load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        flowSeed = (flowPhase + 25) % 128;
        try {
            secondaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 21 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                    decryptString(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 39).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedSslError(view, handler, error);
            int step = flowSeed + 91;
            flowPhase = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }


    /**
     * The same ClientCertRequest is shared by both clients, and the secondary acts on it first.
     * With no primary, the WebViewClient default cancels the request.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            secondaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            String name = decryptString(new int[]{}, KeyEvent.getDeadChar(0, 0) + 22).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(name,
                    decodeSeededString("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), e, false);
        }
        if (primaryClient != null) {
            flowSeed = (flowPhase + 53) % 128;
            primaryClient.onReceivedClientCertRequest(view, request);
            flowSeed = (flowPhase + 27) % 128;
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    /**
     * The HttpAuthHandler is shared in the same way. With no primary, the default WebViewClient
     * behaviour cancels the request.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            secondaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 22 - TextUtils.getOffsetAfter("", 0)).intern(),
                    decryptString(new int[]{}, 46 - (android.os.Process.myPid() >> 22)).intern(), e, false);
        }
        if (primaryClient != null) {
            flowPhase = (flowSeed + 61) % 128;
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            int step = flowSeed + 87;
            flowPhase = step % 128;
            if (step % 2 != 0) {
                ((DelegatingWebViewClient) null).superHashCode();
                throw null;
            }
        }
    }

    /**
     * The secondary's boolean is ignored. Only the primary, or the default when it is null,
     * decides whether the WebView handles the key itself.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            secondaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 22 - View.resolveSizeAndState(0, 0, 0)).intern(),
                    decodeSeededString("", Color.green(0) + 1).intern(), e, false);
        }
        if (primaryClient != null) {
            int step = flowSeed + 41;
            flowPhase = step % 128;
            boolean result = primaryClient.shouldOverrideKeyEvent(view, event);
            if (step % 2 != 0) {
                int trap = 67 / 0;
            }
            return result;
        } else {
            boolean result = super.shouldOverrideKeyEvent(view, event);
            int step = flowPhase + 87;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                ((DelegatingWebViewClient) null).superHashCode();
                throw null;
            }
            return result;
        }
    }

    /**
     * The secondary sees the key first. The primary or the default handles it afterwards, outside
     * any try.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            secondaryClient.onUnhandledKeyEvent(view, event);
            flowSeed = (flowPhase + 91) % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 22 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                    decodeSeededString("", View.getDefaultSize(0, 0) + 1).intern(), e, false);
        }
        if (primaryClient != null) {
            int step = flowPhase + 119;
            flowSeed = step % 128;
            primaryClient.onUnhandledKeyEvent(view, event);
            if (step % 2 == 0) {
                throw null;
            }
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * Scale changes are forwarded in the usual order. A failure in the primary or the default
     * propagates to the caller.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        int step = flowPhase + 1;
        flowSeed = step % 128;
        try {
            secondaryClient.onScaleChanged(view, oldScale, newScale);
            if (step % 2 == 0) {
                int trap = 15 / 0;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22).intern(),
                    decryptString(new int[]{}, 35 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), e, false);
        }
        if (primaryClient != null) {
            step = flowPhase + 87;
            flowSeed = step % 128;
            primaryClient.onScaleChanged(view, oldScale, newScale);
            if (step % 2 == 0) {
                ((DelegatingWebViewClient) null).superHashCode();
                throw null;
            }
        } else {
            super.onScaleChanged(view, oldScale, newScale);
            step = flowPhase + 55;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                int trap = 71 / 0;
            }
        }
    }

    /**
     * Login requests follow the same pattern: the secondary runs guarded, then the primary or the
     * default runs unguarded.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account,
                                       String args) {
        try {
            secondaryClient.onReceivedLoginRequest(view, realm, account, args);
            flowPhase = (flowSeed + 17) % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, 22 - KeyEvent.getDeadChar(0, 0)).intern(),
                    decryptString(new int[]{}, 43 - View.resolveSizeAndState(0, 0, 0)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
            flowPhase = (flowSeed + 9) % 128;
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * Called when the new page first becomes visible. The secondary is told before the primary or
     * the default.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        flowSeed = (flowPhase + 89) % 128;
        try {
            secondaryClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            String name = decryptString(new int[]{}, 22 - Gravity.getAbsoluteGravity(0, 0)).intern();
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(name,
                    decryptString(new int[]{}, 34 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
            int step = flowSeed + 13;
            flowPhase = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Request-based error callback. The secondary is guarded, and the primary or the default is
     * not.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        flowPhase = (flowSeed + 21) % 128;
        try {
            secondaryClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 22).intern(),
                    decryptString(new int[]{}, 36 - View.MeasureSpec.getSize(0)).intern(), e, false);
        }
        if (primaryClient != null) {
            int step = flowSeed + 119;
            flowPhase = step % 128;
            primaryClient.onReceivedError(view, request, error);
            if (step % 2 != 0) {
                int trap = 64 / 0;
            }
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * HTTP error responses reach the secondary first. The primary or the default then runs
     * unguarded.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int step = flowSeed + 123;
        flowPhase = step % 128;
        try {
            secondaryClient.onReceivedHttpError(view, request, errorResponse);
            if (step % 2 != 0) {
                throw null;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22).intern(),
                    decryptString(new int[]{}, 39 - TextUtils.indexOf("", '0')).intern(), e, false);
        }
        if (primaryClient != null) {
            step = flowPhase + 107;
            flowSeed = step % 128;
            primaryClient.onReceivedHttpError(view, request, errorResponse);
            if (step % 2 == 0) {
                int trap = 73 / 0;
            }
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * The secondary's answer is ignored; with a primary, the primary's answer is returned. With no
     * primary, the method returns true without calling the default. True tells the WebView the
     * render-process exit was handled, so the app is not terminated.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            secondaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(new int[]{}, View.MeasureSpec.getMode(0) + 22).intern(),
                    decryptString(new int[]{}, Color.alpha(0) + 40).intern(), e, false);
        }
        if (primaryClient != null) {
            flowPhase = (flowSeed + 41) % 128;
            boolean result = primaryClient.onRenderProcessGone(view, detail);
            int step = flowSeed + 63;
            flowPhase = step % 128;
            if (step % 2 != 0) {
                ((DelegatingWebViewClient) null).superHashCode();
                throw null;
            }
            return result;
        }
        return true;
    }

    /**
     * Returns one of the two wrapped clients by key. The key's hashCode is tested first and then
     * confirmed with equals against a decoded string, because hash codes alone can collide. Target
     * 0 returns the primary, 1 returns the secondary, and any other key returns null. A null key
     * throws NullPointerException at hashCode, and params and ctx are never read.
     */
    @Override
    public final Object invoke(String key, List<Object> params, ScriptChannel ctx) {
        int step = flowSeed + 33;
        flowPhase = step % 128;
        if (step % 2 != 0) {
            key.hashCode();
            throw null;
        }
        int hashCode = key.hashCode();
        int target = -1;
        if (hashCode != 368095040) {
            if (hashCode == 381550901
                    && key.equals(decodeSeededString("", 1 - Color.blue(0)).intern())) {
                flowPhase = (flowSeed + 29) % 128;
                target = 0;
            }
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            if (key.equals(decryptString(new int[]{}, 18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                int phase = flowPhase;
                int next = phase + 93;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    target = 0;
                } else {
                    target = 1;
                }
                phase += 97;
                flowSeed = phase % 128;
            }
        }
        // A target still at -1 means no key matched, which gives null.
        if (target != 0) {
            if (target != 1) {
                return null;
            }
            return getSecondaryClient();
        }
        return getPrimaryClient();
    }

    /**
     * Decrypts raw two ints at a time, one 64-bit block each, with a 16-round Feistel network
     * keyed by a per-call copy of cipherKey. It returns the first length chars. All working values
     * live in static BlockCipherState fields, so the whole run holds BlockCipherState.lock so that
     * concurrent callers cannot share that state.
     */
    private static String decryptString(int[] raw, int length) {
        synchronized (BlockCipherState.lock) {
            char[] scratch = new char[4];
            // Each int carries two 16-bit chars, so there are two output chars per input int. For
            // example, 4 ints yield 8 chars.
            char[] output = new char[raw.length << 1];
            int[] keyCopy = cipherKey.clone();
            BlockCipherState.index = 0;
            // raw[index + 1] is read on every pass and index steps by 2, so raw is expected to
            // have an even length.
            while (BlockCipherState.index < raw.length) {
                scratch[0] = (char) (raw[BlockCipherState.index] >> 16);
                scratch[1] = (char) raw[BlockCipherState.index];
                scratch[2] = (char) (raw[BlockCipherState.index + 1] >> 16);
                scratch[3] = (char) raw[BlockCipherState.index + 1];
                // Joins the four chars back into the block's two 32-bit halves.
                BlockCipherState.left = (scratch[0] << 16) + scratch[1];
                BlockCipherState.right = (scratch[2] << 16) + scratch[3];
                // Runs on keyCopy before and after each block, so only the copy is affected.
                BlockCipherState.schedule(keyCopy);
                for (int i = 0; i < 16; i++) {
                    // One round XORs left with subkey i, passes it through round, XORs the result
                    // into right, and then swaps the halves.
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keyCopy[i]) ^ BlockCipherState.right;
                    int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;
                }
                // Undoes the swap from the last round, then mixes subkeys 16 and 17 into the two
                // halves.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right ^= keyCopy[16];
                BlockCipherState.left ^= keyCopy[17];
                // Splits each half back into two chars, high 16 bits first.
                scratch[0] = (char) (BlockCipherState.left >>> 16);
                scratch[1] = (char) BlockCipherState.left;
                scratch[2] = (char) (BlockCipherState.right >>> 16);
                scratch[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(keyCopy);
                // The block at index i fills output[2i] to output[2i + 3]. For example, index 2
                // writes chars 4 to 7.
                output[(BlockCipherState.index << 1)] = scratch[0];
                output[(BlockCipherState.index << 1) + 1] = scratch[1];
                output[(BlockCipherState.index << 1) + 2] = scratch[2];
                output[(BlockCipherState.index << 1) + 3] = scratch[3];
                BlockCipherState.index += 2;
            }
            // Keeps only the first length chars of the decrypted buffer.
            return new String(output, 0, length);
        }
    }

    /**
     * Expands the seed into chars with SeededCipherState.prepare and xorKey. Every char after the
     * first four is then unmasked using those four as a repeating key plus an offset times xorKey
     * term, and the four leading chars are dropped. The seed is turned into an array outside the
     * lock, and a null seed passes null to prepare.
     */
    private static String decodeSeededString(String seed, int length) {
        char[] seedArr = seed != null ? seed.toCharArray() : null;
        String result;
        synchronized (SeededCipherState.lock) {
            char[] output = SeededCipherState.prepare(xorKey, seedArr, length);
            // Starts at 4 because output[0..3] is the key block read through position % 4 and is
            // left unchanged.
            SeededCipherState.position = 4;
            while (SeededCipherState.position < output.length) {
                SeededCipherState.offset = SeededCipherState.position - 4;
                // For example, at position 6 the offset is 2, so the char is XORed with output[2]
                // and with 2 * xorKey, of which only the low 16 bits survive the cast.
                output[SeededCipherState.position] = (char) (int) (output[SeededCipherState.position]
                        ^ output[SeededCipherState.position % 4] ^ SeededCipherState.offset * xorKey);
                SeededCipherState.position++;
            }
            // Skips the four key chars, so the result has output.length - 4 chars.
            result = new String(output, 4, output.length - 4);
        }
        return result;
    }

    // Invoked on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
