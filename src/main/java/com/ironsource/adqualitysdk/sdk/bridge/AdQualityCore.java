/*
 * Keeps the SDK state that outlives any one session. AdQualityCoreInit registers itself and the
 * init listener through start, installs a new EventSender for each session, and reports the
 * outcome through onInitSuccess or onInitError, which set ready and disabled and then notify the
 * init listener. reconnect clears both flags and asks the stored init to start a new session.
 * Every field is read and written under the instance's monitor, and the static helpers take the
 * core as an argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

/**
 * The SDK's central runtime object: it holds the log level, the user's listeners and the channel to the
 * running configs, takes the init's result and can start the session again.
 */
public final class AdQualityCore {
    private static final AdQualityCore INSTANCE = new AdQualityCore();

    /**
     * INFO until the host calls setLogLevel.
     */
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private EventListener eventListener;
    private EventSender eventSender;
    private AdQualityCoreInit init;
    private boolean ready;
    private boolean disabled;

    private AdQualityCore() {
    }

    public static AdQualityCore getInstance() {
        return INSTANCE;
    }

    synchronized void start(AdQualityCoreInit coreInit, ISAdQualityInitListener listener, EventListener events) {
        init = coreInit;
        initListener = listener;
        eventListener = events;
    }

    synchronized void setEventSender(EventSender sender) {
        eventSender = sender;
    }

    public synchronized void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }

    public synchronized void setLogLevel(ISAdQualityLogLevel level) {
        logLevel = level;
    }

    /** Hands the segment to the running configs once the init has succeeded. */
    public void setSegment(ISAdQualitySegment segment) {
        // The segment is not stored on the core: the queued SegmentTask holds it, and this call
        // takes no lock.
        TaskExecutor.execute(new SegmentTask(this, segment));
    }

    public synchronized ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    /** The settings can turn every log on, whatever the level. */
    public boolean isLoggingEnabled() {
        return ConnectivityChecker.getInstance().isLoggingEnabled();
    }

    /** True once the init has failed, until the session starts again. */
    public synchronized boolean isDisabled() {
        return disabled;
    }

    synchronized EventListener getEventListener() {
        return eventListener;
    }

    static void reconnect(AdQualityCore core) {
        AdQualityCoreInit coreInit;
        synchronized (core) {
            coreInit = core.init;
            core.ready = false;
            core.disabled = false;
        }
        // Null before initialize has run; in that case the flags are reset but no session starts.
        if (coreInit != null) {
            // Called outside the synchronized block, so the core's monitor is not held while the
            // new session is queued.
            coreInit.connect();
        }
    }

    static ISAdQualityAdListener getAdListener(AdQualityCore core) {
        synchronized (core) {
            return core.adListener;
        }
    }

    static void onInitSuccess(AdQualityCore core) {
        ISAdQualityInitListener listener;
        synchronized (core) {
            core.ready = true;
            core.disabled = false;
            listener = core.initListener;
        }
        // The listener is captured under the lock but called outside it, so host code in the
        // callback never runs while the core's monitor is held; a null listener is skipped.
        if (listener != null) {
            listener.adQualitySdkInitSuccess();
        }
    }

    static void onInitError(AdQualityCore core, ISAdQualityInitError error, String message) {
        ISAdQualityInitListener listener;
        synchronized (core) {
            core.ready = false;
            core.disabled = true;
            listener = core.initListener;
        }
        // Same pattern as onInitSuccess: disabled is already true by the time the host hears of
        // the failure.
        if (listener != null) {
            listener.adQualitySdkInitFailed(error, message);
        }
    }

    static EventSender getEventSender(AdQualityCore core) {
        synchronized (core) {
            return core.eventSender;
        }
    }

    static boolean isReady(AdQualityCore core) {
        synchronized (core) {
            return core.ready;
        }
    }

    /**
     * Returns the same EventSender as getEventSender and getReporter.
     */
    static EventSender getSegmentListener(AdQualityCore core) {
        return getEventSender(core);
    }

    static EventSender getReporter(AdQualityCore core) {
        return getEventSender(core);
    }
}
