/*
 * Robolectric tests for the bridge's reflection helpers and its WebView hook. The first tests
 * check that unknown operation names give null, that a ReflectiveFieldValue reads its field when
 * asked rather than when built, and that a ComponentRegistry becomes initialized only on
 * initialize(). The WebView tests put recording clients on both the app side and the hook side,
 * then check that page, progress and URL-override callbacks reach both.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Event records, reflective search results and the WebView hooks. */
@RunWith(RobolectricTestRunner.class)
public class WebViewHookTest {
    /**
     * Robolectric's WebView does not fetch this URL; the shadow only runs client callbacks.
     */
    private static final String URL = "http://localhost/ad";

    public static final class Holder {
        public String name = "first";
    }

    /**
     * Records each callback with its URL; override fixes what shouldOverrideUrlLoading answers.
     */
    static final class RecordingClient extends WebViewClient {
        final List<String> events = new ArrayList<>();
        final boolean override;

        RecordingClient(boolean override) {
            this.override = override;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            events.add("started " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            events.add("finished " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            events.add("override " + url);
            return override;
        }
    }

    static final class RecordingChrome extends WebChromeClient {
        final List<Integer> progress = new ArrayList<>();

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progress.add(newProgress);
        }
    }

    @Test
    public void unknownOperationNamesYieldNull() {
        assertNull(new EventPayload().invoke("unknown", Collections.emptyList(), null));
        // the builder used to spin forever on a name it does not know
        assertNull(new ReflectionConfig.Builder().invoke("unknown", Collections.emptyList(), null));
    }

    @Test
    public void foundValuesAreReadThroughTheirHandlesAndCollected() throws Exception {
        Holder holder = new Holder();
        ReflectiveFieldValue<String> field = new ReflectiveFieldValue<>(Holder.class.getField("name"), holder, null);
        List<Object> list = new ArrayList<Object>(Arrays.asList("element"));
        ReflectiveFieldValue<Object> element = new ReflectiveFieldValue<>(list, "element", field);
        // Changed after the handle was built, so the next assertion shows that getValue reads the
        // field at call time.
        holder.name = "second";

        assertEquals("second", field.getValue());
        assertEquals("element", element.getValue());

        ComponentRegistry<Holder> registry = new ComponentRegistry<>(new AdRequestConfig((byte) 0));
        registry.addInstance(holder);
        registry.addProvider(field);
        registry.addProvider(element);
        assertFalse(registry.isInitialized());
        // initialize() returns the registry, which is why isInitialized can be chained on its
        // result.
        assertTrue(registry.initialize().isInitialized());
        // Two providers were added; the instance added before them is not counted among providers.
        assertEquals(2, registry.getProviders().size());
    }

    @Test
    public void hookedWebViewCallbacksReachTheHookAndTheAppsClients() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        RecordingClient app = new RecordingClient(false);
        RecordingChrome appChrome = new RecordingChrome();
        webView.setWebViewClient(app);
        webView.setWebChromeClient(appChrome);
        RecordingClient hookClient = new RecordingClient(false);
        RecordingChrome hookChrome = new RecordingChrome();

        WebViewHook hook = new WebViewHook(webView);
        hook.hookWebViewClient(hookClient);
        hook.hookWebChromeClient(hookChrome);

        assertTrue(hook.isInstalled());
        // The hook has replaced the WebView's client with its own listener, yet the app's client
        // still gets every callback below.
        assertSame(webView.getWebViewClient(), hook.getListener());
        // Makes the shadow fire onPageStarted, onPageFinished and progress callbacks on each
        // loadUrl.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(URL);
        // The callbacks are posted to the main looper, so it must run before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("started " + URL, "finished " + URL), hookClient.events);
        // The app's client sees the same events in the same order as the hook's.
        assertEquals(hookClient.events, app.events);
        assertTrue(hookChrome.progress.contains(100));
        assertEquals(hookChrome.progress, appChrome.progress);
    }

    @Test
    public void urlIsOverriddenWhenTheHookOrElseTheAppsClientSaysSo() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        RecordingClient app = new RecordingClient(true);
        webView.setWebViewClient(app);
        WebViewHook hook = new WebViewHook(webView);
        hook.hookWebViewClient(new RecordingClient(false));
        // The hook says false, so the app's client is asked, and its true is the result.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, URL));
        assertEquals(Collections.singletonList("override " + URL), app.events);

        app.events.clear();
        // A second call replaces the hook's client with one that answers true.
        hook.hookWebViewClient(new RecordingClient(true));
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, URL));
        // With the hook answering true, the app's client is never asked.
        assertTrue(app.events.isEmpty());
    }
}
