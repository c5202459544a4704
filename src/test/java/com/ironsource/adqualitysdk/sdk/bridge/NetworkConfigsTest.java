/*
 * Robolectric tests of AdQualityController managing network configs. They cover downloading a
 * config from a local HTTP peer, running the completion chain, and tracking ad-load status in
 * AdvertisingState. They also cover sending events to live configs, destroying them, and expiring
 * entries by time and app key. Each controller gets its own ConfigLoader and a SettingsSource
 * built with null. Tests that should not download point the loader at port 1 on localhost.
 * Recorder listeners attached to a config's bridge capture the argument lists that scripts would
 * receive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkConfigsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Init outcomes are ignored; these tests check controller and tracker state instead.
     */
    private static final ISAdQualityInitListener NO_LISTENER = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        }
    };

    private AdQualityController controller(AdvertisingState tracker, String baseUrl) {
        return new AdQualityController(new ConfigLoader(context, baseUrl), new SettingsSource(null), "app", tracker, NO_LISTENER);
    }

    /**
     * A fixed network description: name net, config file net.json with token tok, a GdtAdapter as
     * its wrapper, version 1, and Object as its SDK class, which always loads.
     */
    private static final class Provider implements SdkInfoProvider {
        final BaseAdapter adapter = new GdtAdapter("adapter");

        public String getSdkName() {
            return "net";
        }

        public Class getSdkClass() {
            return Object.class;
        }

        public SdkDescriptor.SdkNamePair getNamePair() {
            return new SdkDescriptor.SdkNamePair("net.json", "tok");
        }

        public BaseAdapter getWrapper() {
            return adapter;
        }

        public String getVersion() {
            return "1";
        }
    }

    /** A script function that records the arguments of its calls. */
    private static final class Recorder extends Expression {
        /**
         * The list is synchronized so that adds from other threads and reads on the test thread do
         * not race.
         */
        final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<>());

        @Override
        public Result evaluate(Callback callback, BridgeContext context) {
            // Records the argument list the event was dispatched with, and answers with a null
            // value.
            calls.add(callback.getArgs());
            return new Result(null);
        }
    }

    private Recorder listen(Config config, String event) {
        Recorder recorder = new Recorder();
        config.channel.bridge.addListener(event, recorder, true, false);
        return recorder;
    }

    @Test
    public void loadingANetworkDownloadsItsConfigRecordsItAndContinuesTheChain() throws Exception {
        // The peer answers with a config named net whose sync flag is false; the requests it
        // queues are not inspected here.
        HttpServer server = RequestsTest.peer(new LinkedBlockingQueue<>(), "{\"name\":\"net\",\"sync\":false}");
        try {
            AdvertisingState tracker = new AdvertisingState();
            AdQualityController controller = controller(tracker, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            CountDownLatch chain = new CountDownLatch(1);
            // The key is tracked before loading so the tracker can record a status under it.
            tracker.trackKey("net");
            controller.loadAll(context, "key", "net", Collections.<SdkInfoProvider>singletonList(new Provider()), new Task() {
                @Override
                public void perform() {
                    chain.countDown();
                }
            });
            // loadAll finishes asynchronously. The latch waits up to 10 seconds for the chained
            // task, then the worker is drained so status updates queued there are applied.
            assertTrue(chain.await(10, TimeUnit.SECONDS));
            TaskExecutorTest.drainWorker();
            assertTrue(tracker.isConnectorLoaded());
            // The stats entry for net carries the adapter's name, not the config's.
            assertEquals("adapter", controller.getAdStats().get("net").getString(JsonKeys.NAME));
            assertEquals(AdEventStatus.Kind.LOADING, tracker.statuses.get("net"));
            // the file is kept: the next load has it at once
            String kept = new ConfigLoader(context, "http://127.0.0.1:1/").load(new Provider().getNamePair(), file -> { });
            assertEquals("net", new JSONObject(kept).getString(JsonKeys.NAME));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void initializingAgainOnlyRunsOnDone() throws Exception {
        AdQualityController controller = controller(new AdvertisingState(), "http://127.0.0.1:1/");
        CountDownLatch done = new CountDownLatch(1);
        // The first call starts initialization with an empty callback; the second must still fire
        // its own callback within 10 seconds.
        controller.initialize(context, () -> { });
        controller.initialize(context, done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void liveConfigsAreReportedAndGetEveryEvent() throws Exception {
        AdvertisingState tracker = new AdvertisingState();
        AdQualityController controller = controller(tracker, "http://127.0.0.1:1/");
        Config first = controller.createCampaign(context, "{\"name\":\"one\"}", new GdtAdapter("a1"));
        Config second = controller.createCampaign(context, "{\"name\":\"two\"}", new GdtAdapter("a2"));
        controller.handleAdLoaded(first, "k1");
        controller.handleAdLoaded(second, "k2");
        // Drained before the listeners are attached, so both loads have been applied to the live
        // set.
        TaskExecutorTest.drainWorker();
        Recorder one = listen(first, "shown");
        Recorder two = listen(second, "shown");

        // dispatchEvent passes its list and sendEvent passes none, so each recorder sees ["ad", 2]
        // and then an empty list.
        controller.dispatchEvent("shown", Arrays.<Object>asList("ad", 2));
        controller.sendEvent("shown");

        assertEquals(Arrays.asList(Arrays.asList("ad", 2), Collections.emptyList()), one.calls);
        assertEquals(one.calls, two.calls);
        // A loaded config is marked LOADED under its config name.
        assertEquals(AdEventStatus.Kind.LOADED, tracker.statuses.get("one"));
        JSONObject settings = controller.getSettingsJson();
        // The first top-level entry of the settings maps each app-unit key to the name of the
        // config loaded for it.
        JSONObject networks = settings.getJSONObject(settings.keys().next());
        assertEquals("one", networks.getString("k1"));
        assertEquals("two", networks.getString("k2"));
    }

    @Test
    public void destroyDestroysTheLiveConfigs() throws Exception {
        AdQualityController controller = controller(new AdvertisingState(), "http://127.0.0.1:1/");
        Config config = controller.createCampaign(context, "{\"name\":\"one\"}", new GdtAdapter("a1"));
        controller.handleAdLoaded(config, "k1");
        TaskExecutorTest.drainWorker();
        Recorder recorder = listen(config, "shown");

        // After destroy, neither a direct onEvent on the config nor sendEvent through the
        // controller reaches the recorder, and the ad-unit list is null.
        controller.destroy();
        TaskExecutorTest.drainWorker();
        config.onEvent("shown", new ArrayList<>());
        controller.sendEvent("shown");

        assertTrue(recorder.calls.isEmpty());
        assertNull(controller.getAdUnits());
    }

    @Test
    public void aConfigExpiresForItsListedAppKeysOnceItsTimeHasCome() {
        AdQualityController controller = controller(new AdvertisingState(), "http://127.0.0.1:1/");
        // Times are epoch milliseconds, so one second ago is already past.
        long past = System.currentTimeMillis() - 1000;
        Map<String, AdUnitEntry> entries = new HashMap<>();
        entries.put("mine", new AdUnitEntry(past, Collections.singletonList("app")));
        entries.put("other", new AdUnitEntry(past, Collections.singletonList("other")));
        entries.put("all", new AdUnitEntry(past, Collections.<String>emptyList()));
        entries.put("later", new AdUnitEntry(System.currentTimeMillis() + 60000, null));
        // A past entry expires when its key list names this controller's app key ("app") or is
        // empty. Another app's key or a future time keeps it alive, and a key with no entry never
        // expires.
        controller.entries = entries;
        assertTrue(controller.isExpired("mine"));
        assertFalse(controller.isExpired("other"));
        assertTrue(controller.isExpired("all"));
        assertFalse(controller.isExpired("later"));
        assertFalse(controller.isExpired("unlisted"));
    }
}
