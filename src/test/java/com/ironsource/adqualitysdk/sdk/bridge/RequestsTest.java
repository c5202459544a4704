/*
 * Checks the request layer against a real HTTP server on the loopback address. A fresh server
 * starts before each test and stops after it, and it pushes every request it gets onto a queue as
 * "METHOD body", so a test can wait on that queue to see what a Dispatcher actually sent. Two
 * tests drive a Dispatcher, one online and one that starts offline and comes online through a
 * connectivity broadcast. The other two build AdRequestConfig objects with their Builder and check
 * the limit checks and equality they expose.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /**
     * The server's handler thread fills this queue and the test thread reads it, so it is a
     * blocking queue; a timed poll lets a test both wait for a request and show that none came.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer peer;
    private String url;

    /** A started HTTP peer on loopback: it queues each request as "METHOD body" and answers with {@code answer}. */
    static HttpServer peer(BlockingQueue<String> received, String answer) throws IOException {
        // Port 0 lets the system pick a free port, so repeated runs don't clash; callers read the
        // real port back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The request body is read to the end before answering, which also gives its text for
            // the queue entry.
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // The entry is queued before the response goes out, so by the time the client has its
            // answer the request is already in the queue.
            received.add(exchange.getRequestMethod() + " " + body);
            byte[] bytes = answer.getBytes("UTF-8");
            // Passing the exact byte count sends a fixed-length response, not a chunked one.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing ends the exchange; without it the client would keep waiting for the response
            // to finish.
            exchange.close();
        });
        server.start();
        return server;
    }

    @Before
    public void startPeer() throws Exception {
        peer = peer(received, "ok");
        // The path "/report" is served by the "/" context, which matches every path.
        url = "http://127.0.0.1:" + peer.getAddress().getPort() + "/report";
    }

    @After
    public void stopPeer() {
        // stop(0) returns at once without waiting for exchanges still running.
        peer.stop(0);
    }

    @Test
    public void startedDispatcherPostsTheBodyToTheUrl() throws Exception {
        Dispatcher dispatcher = new Dispatcher(RuntimeEnvironment.getApplication());
        dispatcher.start();
        dispatcher.sendRequest(url, new JSONObject().put("event", "shown"), (result, message) -> { });
        // The send happens on another thread, so the poll waits up to ten seconds. The body must
        // match the object's compact JSON text exactly.
        assertEquals("POST {\"event\":\"shown\"}", received.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void requestWaitsUntilTheDeviceIsConnected() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a Wi-Fi network that is present but disconnected, so the dispatcher starts
        // offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Dispatcher dispatcher = new Dispatcher(context);
        dispatcher.start();
        dispatcher.sendRequest(url, new JSONObject().put("n", 1), (result, message) -> { });
        // Nothing arriving within half a second is taken as proof that the request was held back
        // while offline.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
        assertFalse(dispatcher.getTracker().isReady());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast reaches receivers on the main looper, and Robolectric runs those only when
        // the looper is idled, so the next line is what lets the dispatcher see the network
        // return.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("POST {\"n\":1}", received.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void builtConfigChecksLevelsAndLimits() {
        // With minimum 2 and maximum 5, the expectations below are: level 1 fails and 2 passes the
        // minimum check; level 4 gets 0 retries and level 5 gets all 3; 99 is not within a timeout
        // of 100; 10 is within a cache limit of 10; and size 0 passes with the size limit on.
        AdRequestConfig config = new AdRequestConfig.Builder().setMinLevel(2).setMaxLevel(5).setRetryCount(3)
                .setTimeout(100).setCacheLimit(10).setSizeLimitEnabled(true).setCacheEnabled(false)
                .build(new RequestTarget() { }, Arrays.asList("a", "b"), 4);
        assertFalse(config.isAboveMinLevel(1));
        assertTrue(config.isAboveMinLevel(2));
        assertEquals(0, config.getRetryCount(4));
        assertEquals(3, config.getRetryCount(5));
        assertFalse(config.isWithinTimeout(99));
        assertTrue(config.isWithinCache(10));
        assertTrue(config.isWithinSize(0));
        assertFalse(config.isCacheEnabled());

        // With timeout and maximum level turned off and the size limit never set, no value counts
        // as within the timeout, no level gets retries, and size 0 fails the size check.
        AdRequestConfig off = new AdRequestConfig.Builder().setTimeoutEnabled(false).setMaxLevelEnabled(false)
                .setRetryCount(3).build(new RequestTarget() { }, null, 0);
        assertFalse(off.isWithinTimeout(Integer.MAX_VALUE - 1));
        assertEquals(0, off.getRetryCount(Integer.MAX_VALUE - 1));
        assertFalse(off.isWithinSize(0));
    }

    @Test
    public void configsCompareByOptionsAndByTheClassesTheyWereBuiltFor() {
        // Built from equal options, from two different Target instances of one class and from
        // equal lists, these are expected to be equal and to hash alike, so the target's class
        // matters and its identity does not.
        AdRequestConfig.Settings one = options().build(new Target(), Arrays.asList("a"), 2).setResponseClass(String.class);
        AdRequestConfig.Settings same = options().build(new Target(), Arrays.asList("a"), 2).setResponseClass(String.class);
        assertEquals(one, same);
        assertEquals(one.hashCode(), same.hashCode());
        // Adding a listener, building for an anonymous RequestTarget class, or changing the list
        // are each expected to make the settings unequal.
        assertNotEquals(one, options().build(new Target(), new RequestListener() { }, Arrays.asList("a"), 2)
                .setResponseClass(String.class));
        assertNotEquals(one, options().build(new RequestTarget() { }, Arrays.asList("a"), 2).setResponseClass(String.class));
        assertNotEquals(one, options().build(new Target(), Arrays.asList("b"), 2).setResponseClass(String.class));
    }

    /**
     * Shared options, so the configs in the equality test differ only in what each assertion
     * changes.
     */
    private static AdRequestConfig.Builder options() {
        return new AdRequestConfig.Builder().setRetryCount(1).setExtra("x");
    }

    /**
     * A named class, so separate instances share one class, while each anonymous new
     * RequestTarget() { } is a class of its own.
     */
    private static final class Target implements RequestTarget {
    }
}
