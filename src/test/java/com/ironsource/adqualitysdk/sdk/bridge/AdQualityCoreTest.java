/*
 * Robolectric tests of the running core. Before each test, a new AdQualityCoreInit starts over the
 * shared AdQualityCore instance, and its init outcomes are recorded as strings in heard. The
 * worker is then drained so the start work has run. Each test reaches the controller through
 * init.getController(), pushes results, ad events, segments or connectivity changes into it, and
 * checks what arrives at the public listeners, at the scripts' bridge listeners, and in the
 * session lifecycle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdQualityCoreTest {
    private final List<String> heard = new ArrayList<>();
    private Context context;
    private AdQualityCore core;
    private AdQualityCoreInit init;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        core = AdQualityCore.getInstance();
        init = new AdQualityCoreInit(core, context, "KEY");
        init.start(new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add(error.name());
            }
        });
        // Runs the queued start work now, so each test body sees its effects synchronously.
        TaskExecutorTest.drainWorker();
    }

    /**
     * Reads a field declared on the owner's own runtime class; inherited fields are not found this
     * way.
     */
    private static Object read(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theControllersInitResultReachesTheInitListener() {
        AdQualityController controller = init.getController();
        // The first notification has no timeout, so the core becomes ready, stays enabled and the
        // listener hears success.
        controller.notifyInitResult();
        assertTrue(AdQualityCore.isReady(core));
        assertFalse(core.isDisabled());

        // With loadTimedOut set, the second notification reports CONNECTOR_LOAD_TIMEOUT and
        // disables the core.
        controller.loadTimedOut = true;
        controller.notifyInitResult();
        assertEquals(List.of("success", "CONNECTOR_LOAD_TIMEOUT"), heard);
        assertTrue(core.isDisabled());
    }

    @Test
    public void adEventsReachTheUsersAdListener() throws Exception {
        final List<String> ads = new ArrayList<>();
        IronSourceAdQuality.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType adType) {
                ads.add("displayed " + adId + " " + adType);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType adType) {
                ads.add("closed " + adId + " " + adType);
            }
        });
        // Pulls out by reflection the adapter listener the request manager was handed, and calls
        // it directly as a network would.
        ISAdQualityAdListener handedIn = (ISAdQualityAdListener) read(read(init.getController(), "requestManager"), "adListener");
        handedIn.adDisplayed("ad-1", ISAdQualityAdType.fromInt(1));
        // As the expected strings show, type 1 maps to BANNER and type 9 falls back to UNKNOWN.
        handedIn.adClosed("ad-1", ISAdQualityAdType.fromInt(9));
        assertEquals(List.of("displayed ad-1 BANNER", "closed ad-1 UNKNOWN"), ads);
    }

    @Test
    public void aSegmentAndScriptEventsReachTheRunningConfigs() throws Exception {
        AdQualityController controller = init.getController();
        Config config = controller.createCampaign(context, "{}", null);
        controller.getAdUnits().add(config);
        final List<Object> received = new ArrayList<>();
        Expression recorder = new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext bridge) {
                return null;
            }

            @Override
            public Result evaluate(Callback callback, BridgeContext bridge, List<Object> args) {
                received.addAll(args);
                return null;
            }
        };
        // One recorder serves both listeners, so received holds the segment first and the event
        // payload second, in dispatch order.
        config.channel.bridge.addListener(EventType.SEGMENT, recorder, true, false);
        config.channel.bridge.addListener(EventType.EVENT_RECEIVED, recorder, true, false);
        ISAdQualitySegment segment = new ISAdQualitySegment();
        controller.notifyInitResult();
        IronSourceAdQuality.setSegment(segment);
        // The segment is delivered through the worker, so the worker is drained before the event
        // is fired; the event then reaches the config without another drain.
        TaskExecutorTest.drainWorker();
        core.getEventListener().onEvent("shown", List.<Object>of(1));
        assertEquals(2, received.size());
        assertSame(segment, received.get(0));
        // The event name and its argument list arrive together as one JSON object keyed by the
        // name.
        assertEquals("{\"shown\":[1]}", received.get(1).toString());
    }

    @Test
    public void aConfigWithoutAMinimumSdkVersionIsSupported() {
        // With a minimum, RegexUtils.compareVersions stops on its hidden separator pattern.
        Config config = init.getController().createCampaign(context, "{}", null);
        assertTrue(AdQualityController.isSdkVersionSupported(config));
    }

    @Test
    public void withoutAConnectionTheSessionStartsOnceOneComesBack() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        AdQualityController first = init.getController();
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, reconnect drops the controller, and none exists until
        // connectivity returns.
        shadowOf(manager).setActiveNetworkInfo(null);
        AdQualityCore.reconnect(core);
        TaskExecutorTest.drainWorker();
        assertEquals(null, init.getController());

        shadowOf(manager).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The connectivity broadcast is handled on the main looper, so the looper is idled first
        // and the worker drained after, letting the new session be created.
        shadowOf(Looper.getMainLooper()).idle();
        TaskExecutorTest.drainWorker();
        assertNotNull(init.getController());
        // The restored session has a fresh controller, not the earlier one.
        assertNotSame(first, init.getController());
    }

    @Test
    public void aSettingsChangeThatFailsTheCheckStartsANewSession() throws Exception {
        AdQualityController first = init.getController();
        // A settings update that fails the connectivity check restarts the session, which shows up
        // as a different controller.
        ConnectivityChecker.getInstance().update(new JSONObject().put("", "OTHER"), null);
        TaskExecutorTest.drainWorker();
        assertNotSame(first, init.getController());
    }
}
