/*
 * Robolectric tests for the bridge's Android hooks: activity lifecycle tracking with a delayed
 * background signal, the touch overlay on an activity, click and touch listener wrappers,
 * MediaPlayer listener hooks, reflective object proxies and per-frame bindings. Each test drives a
 * real or shadowed Android object and then checks the shared seen list. Scripts and app listeners
 * both append to that list, so the order of its entries shows which handler ran first. Script
 * entries are three-element lists of name, arguments and thread; app listeners add plain strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ViewsActivitiesTest {
    /**
     * JUnit builds a new test instance for each test method, so these fields, and seen in
     * particular, start fresh in every test.
     */
    private final BridgeContext ctx = new BridgeContext(RuntimeEnvironment.getApplication(), null, "test", null);
    private final Callback scope = new Callback(null);
    private final ViewEventBridge bridge = new ViewEventBridge();
    /**
     * Synchronized because some scripts append from the worker thread while the test thread reads
     * the list.
     */
    private final List<Object> seen = Collections.synchronizedList(new ArrayList<>());

    /** A script function that records its name, its arguments and the thread it ran on. */
    private Expression script(String name) {
        // Each call records one entry and returns a true Result, so the hooks always see the
        // script succeed.
        return new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext context) {
                seen.add(Arrays.asList(name, callback.getArgs(), Thread.currentThread()));
                return new Result(true);
            }
        };
    }

    /**
     * Returns a growable ArrayList rather than Arrays.asList's fixed-size view; List.equals still
     * lets it match recorded argument lists in assertions.
     */
    private static List<Object> args(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due in that
     * time, including delayed posts.
     */
    private static void idleMain(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Only valid for indexes where a script, not an app listener, added the entry.
     */
    private List<?> call(int i) {
        return (List<?>) seen.get(i);
    }

    @Test
    public void activityEventsAndTheAppGoingToTheBackgroundAreSeen() {
        // ActivityTracker is a singleton, so the recorder and watcher are removed at the end to
        // keep them out of later tests.
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.start(RuntimeEnvironment.getApplication());
        ActivityCallbacks recorder = new ActivityCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                seen.add("created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                seen.add("started");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                seen.add("resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                seen.add("paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                seen.add("stopped");
            }
        };
        tracker.register(recorder);
        ActivityResumeWatcher watcher = new ActivityResumeWatcher(new ResumeListener() {
            @Override
            public void onResume(Activity activity) {
                seen.add("foreground");
            }

            @Override
            public void onPause(Activity activity) {
                seen.add("background");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // After setup() the created activity is the one the tracker reports as current.
        assertSame(controller.get(), tracker.getActivity());
        controller.pause();
        idleMain(400);
        // 400 ms after the pause there is still no "background", so the watcher waits longer than
        // that before reporting.
        assertEquals(Arrays.asList("created", "started", "resumed", "paused"), seen);
        idleMain(100);
        controller.resume();
        controller.pause().stop();
        idleMain(1000);
        // Worked timeline: the extra 100 ms (500 ms after the first pause) brings "background". On
        // resume the tracker's "resumed" comes before the watcher's "foreground". The final pause
        // and stop, followed by a 1000 ms idle, bring a second "background".
        assertEquals(Arrays.asList("created", "started", "resumed", "paused", "background", "resumed", "foreground",
                "paused", "stopped", "background"), seen);
        controller.destroy();
        // Once the only activity is destroyed, the tracker reports none.
        assertNull(tracker.getActivity());
        watcher.stop();
        tracker.unregister(recorder);
    }

    @Test
    public void theOverlayOnAnActivityRecordsTheLastTouchForTheScripts() throws Exception {
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        TouchStateTracker.getInstance().startTracking();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Runs tasks already posted during setup so the overlay is in place before the touch is
        // dispatched.
        idleMain(0);
        View decor = controller.get().getWindow().getDecorView();
        // Arguments are downTime, eventTime, action, x, y and meta state, so the expected downTime
        // and start time are both 100.
        MotionEvent down = MotionEvent.obtain(100L, 100L, MotionEvent.ACTION_DOWN, 30f, 40f, 0);
        decor.dispatchTouchEvent(down);
        // The touch is recorded on the worker thread, so the worker must be drained before the
        // device info is read.
        TaskExecutorTest.drainWorker();
        JSONObject info = BridgeFunctions.getDeviceInfo();
        assertEquals(30, info.getInt("x"));
        assertEquals(40, info.getInt("y"));
        assertEquals(100L, info.getLong("downTime"));
        // Only ACTION_DOWN was dispatched, so upTime keeps -1.
        assertEquals(-1L, info.getLong("upTime"));
        assertEquals(100L, BridgeFunctions.getStartTime());
        TouchStateTracker.getInstance().stopTracking();
        controller.destroy();
    }

    @Test
    public void clickAndTouchHooksReachTheScriptAndTheAppListener() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(v -> seen.add("app click"));
        view.setOnTouchListener((v, e) -> seen.add("app touch"));
        Object click = bridge.createClickListener(ctx, args(script("click"), args("extra")), scope);
        bridge.setClickListener(args(view, click, true));
        Object touch = bridge.createTouchListener(ctx, args(script("touch")), scope);
        bridge.setTouchListener(args(view, touch, false));
        // The view's click listener is now the bridge's wrapper, with the app's listener still
        // called behind it.
        assertTrue(ViewEventBridge.getClickListener(args(view)) instanceof ClickListenerWrapper);

        view.performClick();
        assertEquals("click", call(0).get(0));
        List<?> clickArgs = (List<?>) call(0).get(1);
        // The script receives the click listener object, the installed wrapper and the view,
        // followed by the extra arguments given when the listener was created.
        assertEquals(Arrays.asList(click, ViewEventBridge.getClickListener(args(view)), view, "extra"), clickArgs);
        // The app's own click listener runs after the script.
        assertEquals("app click", seen.get(1));

        // Blocking the worker holds the touch script back until the event has been recycled and
        // reused below, so the script can see x=7, y=8 only if the hook kept its own copy.
        CountDownLatch hold = new CountDownLatch(1);
        TaskExecutor.execute(new Task() {
            @Override
            public void perform() throws Exception {
                hold.await();
            }
        });
        MotionEvent down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 7f, 8f, 0);
        // True because the app's touch listener returns the result of List.add, which is true.
        assertTrue(view.dispatchTouchEvent(down));
        // As Android does after dispatch: the event is recycled and the next one reuses it.
        down.recycle();
        MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_MOVE, 99f, 98f, 0);
        hold.countDown();
        TaskExecutorTest.drainWorker();
        assertTrue(seen.contains("app touch"));
        // The app listener runs during dispatch and the script later on the worker, so the
        // script's entry is read at index 2 or 3, whichever is not the app's.
        List<?> touched = (List<?>) seen.get(seen.indexOf("app touch") == 2 ? 3 : 2);
        assertEquals("touch", touched.get(0));
        // The script ran off the test thread, that is, on the worker.
        assertTrue(touched.get(2) != Thread.currentThread());
        // The MotionEvent is the fourth argument the script received.
        MotionEvent scriptEvent = (MotionEvent) ((List<?>) touched.get(1)).get(3);
        assertEquals(7f, scriptEvent.getX(), 0f);
        assertEquals(8f, scriptEvent.getY(), 0f);
    }

    @Test
    public void playerHooksReachTheScriptAndTheAppListeners() {
        // The app listeners are set through MediaPlayer's real setters, so they are in place
        // before the bridge installs its own.
        MediaPlayer player = new MediaPlayer();
        // The app's own listeners, set through MediaPlayer's real setters.
        Shadow.directlyOn(player, MediaPlayer.class, "setOnCompletionListener",
                ClassParameter.from(MediaPlayer.OnCompletionListener.class, (MediaPlayer.OnCompletionListener) p -> seen.add("app completion")));
        Shadow.directlyOn(player, MediaPlayer.class, "setOnInfoListener",
                ClassParameter.from(MediaPlayer.OnInfoListener.class, (MediaPlayer.OnInfoListener) (p, what, extra) -> seen.add("app info")));
        Shadow.directlyOn(player, MediaPlayer.class, "setOnPreparedListener",
                ClassParameter.from(MediaPlayer.OnPreparedListener.class, (MediaPlayer.OnPreparedListener) p -> seen.add("app prepared")));
        Shadow.directlyOn(player, MediaPlayer.class, "setOnSeekCompleteListener",
                ClassParameter.from(MediaPlayer.OnSeekCompleteListener.class, (MediaPlayer.OnSeekCompleteListener) p -> seen.add("app seek")));
        bridge.setPlayerStateListener(args(player, bridge.createMediaStateListener(ctx, args(script("completion")), scope), true));
        bridge.setPlayerErrorListener(args(player, bridge.createMediaErrorListener(ctx, args(script("info")), scope), true));
        bridge.setPlayerPreparedListener(args(player, bridge.createMediaPreparedListener(ctx, args(script("prepared")), scope), true));
        bridge.setPlayerListener(args(player, bridge.createSeekListener(ctx, args(script("seek")), scope), true));

        // The shadow's getters now return the bridge's listeners, so calling them fires the hooks.
        shadowOf(player).getOnCompletionListener().onCompletion(player);
        shadowOf(player).invokeInfoListener(701, 2);
        shadowOf(player).getOnPreparedListener().onPrepared(player);
        // The shadow keeps the seek listener in a field, so it is read by reflection.
        ReflectionHelpers.<MediaPlayer.OnSeekCompleteListener>getField(shadowOf(player), "seekCompleteListener").onSeekComplete(player);
        // Every script entry comes just before the matching app entry, giving the alternating
        // indexes 0 to 7.
        assertEquals("completion", call(0).get(0));
        assertEquals("app completion", seen.get(1));
        assertEquals("info", call(2).get(0));
        // Elements 2 to 4 of the info script's arguments are the player and the what and extra
        // codes, 701 and 2.
        assertEquals(Arrays.asList(player, 701, 2), ((List<?>) call(2).get(1)).subList(2, 5));
        assertEquals("app info", seen.get(3));
        assertEquals("prepared", call(4).get(0));
        assertEquals("app prepared", seen.get(5));
        assertEquals("seek", call(6).get(0));
        assertEquals("app seek", seen.get(7));
    }

    @Test
    public void anObjectBridgeReportsEachCallToTheScriptAndForwardsItToTheTarget() {
        ctx.addListener("Runnable", script("bridge"), true, false);
        Runnable target = () -> seen.add("target");
        Object proxy = bridge.createObjectBridge(ctx, args(Runnable.class, target, true));
        ((Runnable) proxy).run();
        // The listener registered under "Runnable" gets the proxy and the method name, on the
        // calling thread, before the target runs.
        assertEquals(Arrays.asList("bridge", args(proxy, "run"), Thread.currentThread()), seen.get(0));
        assertEquals("target", seen.get(1));
        assertTrue(ViewEventBridge.isBridgeObject(args(proxy)));
        // Only the proxy counts as a bridge object; the wrapped target does not.
        assertFalse(ViewEventBridge.isBridgeObject(args(target)));
    }

    @Test
    public void aRegisteredKeyRunsOnTheMainThreadEachFrameUntilRemoved() {
        FrameBinding key = bridge.createBinding(ctx, args(script("frame")), scope);
        ViewEventBridge.registerListener(args(key));
        // The frame loop keeps the main looper busy, so a fixed number of tasks is run instead of
        // idling.
        runMainTasks(60);
        assertTrue(seen.size() > 2);
        // The newest entry comes from the binding, with the binding itself as its argument, and
        // ran on the test thread, which runs the main looper under Robolectric.
        assertEquals(Arrays.asList("frame", args(key), Thread.currentThread()), seen.get(seen.size() - 1));
        ViewEventBridge.unregisterListener(args(key));
        // The first batch after unregistering lets any frame already queued run out; only the
        // count after that must stay the same.
        runMainTasks(60);
        int stopped = seen.size();
        runMainTasks(60);
        assertEquals(stopped, seen.size());
        // Once the binding is removed, no frame task stays queued.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main thread's next tasks one by one (a running frame loop never lets it go idle). */
    private static void runMainTasks(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
