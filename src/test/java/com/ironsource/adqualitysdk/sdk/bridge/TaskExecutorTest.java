/*
 * Tests TaskExecutor, the shared background worker, through its static entry points: the order and
 * delay of tasks, what happens when a task throws, and how SdkLogger filters messages by level.
 * The tests share process-wide state: the executor's worker, the core log level, the
 * ConnectivityChecker settings and the registered ErrorReporter. tearDown and the finally block
 * put that state back so one test does not change the next.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    /** Waits until the worker has run what was handed to it before. */
    static void drainWorker() throws InterruptedException {
        // A task queued last, so it counts down only after the tasks queued before it, given the
        // in-order running the first test expects.
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(new Task() {
            @Override
            public void perform() {
                done.countDown();
            }
        });
        // The ten-second limit turns a hung worker into a failure instead of a stalled run.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() throws Exception {
        // Restores the log level and clears the logging flag, which the logger test changes.
        AdQualityCore.getInstance().setLogLevel(ISAdQualityLogLevel.INFO);
        ConnectivityChecker.getInstance().update(new JSONObject(), null);
    }

    @Test
    public void tasksRunOnTheWorkerInOrderAndAfterTheirDelay() throws Exception {
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(4);
        // An array so the handler lambda can store the time the delayed task ran.
        long[] lateAt = new long[1];
        ScriptHandler handler = (payload, name, unused) -> {
            order.add((String) name);
            threads.add(Thread.currentThread());
            if ("late".equals(name)) {
                lateAt[0] = System.nanoTime();
            }
            done.countDown();
        };
        long start = System.nanoTime();
        // Queued first but delayed by 1000 ms, so it is expected to run last.
        TaskExecutor.execute(new ScriptCallTask(handler, new JSONObject(), "late", null), 1000);
        // The three entry points without a delay are expected to run in the order they were
        // called.
        TaskExecutor.execute(new ScriptCallTask(handler, new JSONObject(), "first", null));
        TaskExecutor.submit(new ScriptCallTask(handler, new JSONObject(), "second", null));
        TaskExecutor.dispatch(new ScriptCallTask(handler, new JSONObject(), "third", null));

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("first", "second", "third", "late"), order);
        // The start time is taken before queuing, so the delayed task must have run at least 1000
        // ms after it.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(lateAt[0] - start) >= 1000);
        // The tasks ran off the test thread, and all four ran on one thread.
        assertNotEquals(Thread.currentThread(), threads.get(0));
        assertEquals(1, new java.util.HashSet<>(threads).size());
    }

    @Test
    public void whatATaskThrowsIsLoggedAndSentToTheRequestLayer() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        // Reuses the test server from RequestsTest, answering "{}", to capture the reports sent.
        HttpServer server = RequestsTest.peer(received, "{}");
        RuntimeException failure = new IllegalStateException("listener failed");
        // The listener throws on pause, so the pause task fails inside its own code.
        ActivityResumeWatcher watcher = new ActivityResumeWatcher(new ResumeListener() {
            @Override
            public void onResume(android.app.Activity activity) {
            }

            @Override
            public void onPause(android.app.Activity activity) {
                throw failure;
            }
        });
        try {
            // Sends error reports through a RequestManager to the local server, so each report
            // body lands in received.
            ErrorReporter.register(new RequestManager(TaskExecutor.getDefault(),
                    new SettingsSource("http://127.0.0.1:" + server.getAddress().getPort() + "/")));
            TaskExecutor.execute(new PauseNotifyTask(watcher, null));
            // ScriptCallTask overrides run() itself, so only the executor can catch what it throws.
            RuntimeException handlerFailure = new IllegalStateException("handler failed");
            TaskExecutor.execute(new ScriptCallTask((payload, name, unused) -> {
                throw handlerFailure;
            }, new JSONObject(), "call", null));

            // One report is expected per failure, in either order, so both bodies are joined
            // before searching them.
            String reports = received.poll(10, TimeUnit.SECONDS) + received.poll(10, TimeUnit.SECONDS);
            assertTrue(reports, reports.contains("listener failed") && reports.contains("handler failed"));
            // Each failure must be logged at error level with the very throwable that was thrown.
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR && l.throwable == failure));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR && l.throwable == handlerFailure));
            // The watcher is still marked paused although its listener threw.
            assertTrue(watcher.paused);
        } finally {
            // Unregisters the reporter so later failures are not sent to a server that is about to
            // stop.
            ErrorReporter.register(null);
            watcher.stop();
            server.stop(0);
        }
    }

    @Test
    public void loggerPrintsByTheLevelHandedInUnlessLoggingIsEnabled() throws Exception {
        // At ERROR level an error is printed and a debug message is dropped.
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.ERROR);
        SdkLogger.logError("LevelError", "e");
        SdkLogger.logDebug("LevelDebug", "d");
        SdkLogger.logWarning("LevelWarning", "w");
        assertEquals(1, ShadowLog.getLogsForTag("LevelError").size());
        assertEquals(0, ShadowLog.getLogsForTag("LevelDebug").size());

        // At DEBUG level debug is printed but verbose is not, and the warning logged under ERROR
        // level is still absent.
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.DEBUG);
        SdkLogger.logDebug("LevelDebug", "d");
        SdkLogger.logVerbose("LevelVerbose", "v");
        assertEquals(1, ShadowLog.getLogsForTag("LevelDebug").size());
        assertEquals(0, ShadowLog.getLogsForTag("LevelVerbose").size());
        assertEquals(0, ShadowLog.getLogsForTag("LevelWarning").size());

        // With logging turned on in the connectivity settings, verbose is printed with VERBOSE
        // priority and the warning with ERROR priority.
        ConnectivityChecker.getInstance().update(new JSONObject().put("logging", true), null);
        SdkLogger.logVerbose("LevelVerbose", "v");
        SdkLogger.logWarning("LevelWarning", "w");
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("LevelVerbose").get(0).type);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("LevelWarning").get(0).type);
    }
}
